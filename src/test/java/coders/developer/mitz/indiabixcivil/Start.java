/*
 * Starts the launcher activity the manifest declares and prints each row's index and trimmed
 * title. With a topic given, it taps that row and starts the activity named by the tap's intent.
 * It then reports either the toast and finishing state, which WebDisplay produces when offline, or
 * the URL its WebView last loaded.
 */
package coders.developer.mitz.indiabixcivil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, the host's part under Robolectric: starts the manifest's launcher activity, prints
 * its rows and, with -Dtopic=N, taps row N and prints what the screen it opens did. -Doffline
 * takes the network away. The README's start command runs it, the normal test run doesn't.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only whether the property is present matters; its value is ignored.
        if (System.getProperty("offline") != null) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        // The launch intent comes from the manifest's launcher entry, so this follows whichever
        // activity is declared there.
        Activity home = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ListView list = home.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.txt);
            System.out.println(i + " " + title.getText().toString().trim());
        }
        String topic = System.getProperty("topic");
        if (topic == null) {
            return;
        }
        // A non-numeric topic throws NumberFormatException, and a row at or beyond the adapter's
        // count fails in getView below.
        int row = Integer.parseInt(topic);
        // Unlike the tests, this passes a real row view as the clicked view.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Activity screen = start(shadowOf(home).getNextStartedActivity());
        // A toast is read as WebDisplay's offline path, which shows one and finishes instead of
        // loading a page.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println(screen.getLocalClassName() + " shows the toast \""
                    + ShadowToast.getTextOfLatestToast() + "\" and closes: " + screen.isFinishing());
        } else {
            WebView page = screen.findViewById(R.id.webview);
            System.out.println(screen.getLocalClassName() + " loads " + shadowOf(page).getLastLoadedUrl());
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class named by the intent's component is loaded reflectively; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
