/*
 * Shows, inside a WebView, the civil engineering question page for the topic tapped in MyList.
 * onCreate reads the position string that MyList puts in the pos extra and sets up the WebView. It
 * then picks the page address for that position in the switch and shows a loading dialog, which
 * the chrome client closes as progress rises. The connection check at the end decides between
 * loading that address and closing the screen with a toast; isNetworkAvailable is the helper it
 * calls for this.
 */
package coders.developer.mitz.indiabixcivil;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class WebDisplay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_display);
        // Assumes the activity's theme supplies an action bar, since the result is used without a
        // check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The intent comes from MyList's click listener, which always puts the pos extra, so
        // extras holds at least that key.
        Bundle extras =getIntent().getExtras();
        // pos is the tapped list position as a string. Only "0" to "28" assign url below, in the
        // same order as MyList.titles.
        String pos=extras.getString("pos");
        String url=null;
        WebView browser = findViewById(R.id.webview);
        WebSettings webSettings = browser.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Zoom controls let the user enlarge the page. Overview mode with a wide viewport opens
        // the page zoomed out so its width fits the screen.
        browser.getSettings().setBuiltInZoomControls(true);
        browser.getSettings().setLoadWithOverviewMode(true);
        browser.getSettings().setUseWideViewPort(true);
        browser.setWebViewClient(new WebViewClient());

        // A switch on a String compares with equals, so pos must not be null here or the switch
        // throws. A tap on the fifth row gives "4" and selects the hydraulics page.
        switch (pos) {
            case "0":
                url="http://www.indiabix.com/civil-engineering/building-materials/";
                break;
            case "1":
                url="http://www.indiabix.com/civil-engineering/surveying/";
                break;

            case "2":
                url="http://www.indiabix.com/civil-engineering/soil-mechanics-and-foundation-engineering/";
                break;


            case "3":
                url="http://www.indiabix.com/civil-engineering/applied-mechanics/";
                break;
            case "4":
                url="http://www.indiabix.com/civil-engineering/hydraulics/";
                break;
            case "5":
                url="http://www.indiabix.com/civil-engineering/waste-water-engineering/";
                break;
            case "6":
                url="http://www.indiabix.com/civil-engineering/rcc-structures-design/";
                break;
            case "7":
                url="http://www.indiabix.com/civil-engineering/irrigation/";
                break;
            case "8":
                url="http://www.indiabix.com/civil-engineering/railways/";
                break;


            case "9":
                url="http://www.indiabix.com/civil-engineering/construction-management/";
                break;
            case "10":
                url="http://www.indiabix.com/civil-engineering/theory-of-structures/";
                break;
            case "11":
                url="http://www.indiabix.com/civil-engineering/estimating-and-costing/";
                break;
            case "12":
                url="http://www.indiabix.com/civil-engineering/docks-and-harbours/";
                break;
            case "13":
                url="http://www.indiabix.com/civil-engineering/elements-of-remote-sensing/";
                break;
            case "14":
                url="http://www.indiabix.com/civil-engineering/building-construction/";
                break;


            case "15":
                url="http://www.indiabix.com/civil-engineering/concrete-technology/";
                break;
            case "16":
                url="http://www.indiabix.com/civil-engineering/advanced-surveying/";
                break;
            case "17":
                url="http://www.indiabix.com/civil-engineering/strength-of-materials/";
                break;


            case "18":
                url="http://www.indiabix.com/civil-engineering/water-resources-engineering/";
                break;


            case "19":
                url="http://www.indiabix.com/civil-engineering/water-supply-engineering/";
                break;

            case "20":
                url="http://www.indiabix.com/civil-engineering/steel-structure-design/";
                break;


            case "21":
                url="http://www.indiabix.com/civil-engineering/highway-engineering/";
                break;
            case "22":
                url="http://www.indiabix.com/civil-engineering/airport-engineering/";
                break;
            case "23":
                url="http://www.indiabix.com/civil-engineering/si-units/";
                break;
            case "24":
                url="http://www.indiabix.com/civil-engineering/structural-design-specifications/";
                break;

            case "25":
                url="http://www.indiabix.com/civil-engineering/tunnelling/";
                break;
            case "26":
                url="http://www.indiabix.com/civil-engineering/engineering-economy/";
                break;
            case "27":
                url="http://www.indiabix.com/civil-engineering/gate-exam-questions/";
                break;
            case "28":
                url="http://www.indiabix.com/civil-engineering/upsc-civil-service-exam-questions/";
                break;



        }

        // Shown before loading starts. It is dismissed from onProgressChanged once progress passes
        // 30, not when the page finishes, or at once below when there is no connection.
        final ProgressDialog mProgress = ProgressDialog.show(WebDisplay.this, "Loading", "Please wait for a moment...");


        // Replaces the client set earlier, so only this one handles navigation for the rest of the
        // screen's life.
        browser.setWebViewClient(new WebViewClient() {
            // Loads every followed link in this same WebView. Returning true tells the WebView the
            // load has been handled, so the link is not passed to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {

            }
        });

        browser.setWebChromeClient(new WebChromeClient() {
            // progress runs from 0 to 100 and may be reported many times for one page.
            public void onProgressChanged(WebView view, int progress) {
                System.out.println(progress);

                // The first report above 30, for example 31, closes the dialog. The isShowing
                // check makes later reports such as 60 or 100 do nothing.
                if (progress >30) {
                    if(mProgress.isShowing()){
                        mProgress.dismiss();
                    }
                }

            }
        });

        // With no connection the screen closes the loading dialog, shows the toast and closes at
        // once, so no page load is attempted.
        if (!isNetworkAvailable()) {
            mProgress.dismiss();
            Toast.makeText(getApplicationContext(), "Please turn on your Interet",Toast.LENGTH_LONG).show();
            // finish only schedules the close: onCreate still runs to its end, and the else branch
            // is skipped, so nothing is loaded.
            finish();

        } else {
            // url holds the address chosen by the switch for this position.
            browser.loadUrl(url);
        }
    }
    /**
     * Checks only the device's connection state, not whether the site answers.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager  = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null and so false; an active network counts only when it reports
        // itself connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
