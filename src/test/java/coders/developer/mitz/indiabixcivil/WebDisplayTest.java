/*
 * Tests WebDisplay as reached from a real tap in MyList: the page loaded for a topic, the loading
 * dialog's progress threshold, links followed inside the same WebView, up navigation to MyList,
 * and the offline case. openTopic passes the intent MyList actually started, so WebDisplay sees
 * the same extras a user's tap would give it.
 */
package coders.developer.mitz.indiabixcivil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebDisplayTest {

    /** Taps the row in MyList and starts the screen that the tap asks for. */
    private WebDisplay openTopic(int row) {
        MyList list = Robolectric.buildActivity(MyList.class).setup().get();
        ((ListView) list.findViewById(R.id.list)).performItemClick(null, row, row);
        return Robolectric.buildActivity(WebDisplay.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
    }

    private static WebView webView(WebDisplay activity) {
        return activity.findViewById(R.id.webview);
    }

    @Test
    public void tappedTopicLoadsItsPage() {
        String url = shadowOf(webView(openTopic(4))).getLastLoadedUrl();
        // Row 4's page is checked only by its path ending, so the host part of the URL may change
        // freely.
        assertTrue(url, url.endsWith("/civil-engineering/hydraulics/"));
    }

    @Test
    public void loadingDialogClosesOnlyOnceProgressPassesThirty() {
        WebView browser = webView(openTopic(0));
        // The latest dialog right after setup is the loading dialog that WebDisplay opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        WebChromeClient chrome = shadowOf(browser).getWebChromeClient();
        assertTrue(loading.isShowing());
        // Progress 30 keeps the dialog and 31 dismisses it, so the dialog closes only above 30,
        // not at it.
        chrome.onProgressChanged(browser, 30);
        assertTrue(loading.isShowing());
        chrome.onProgressChanged(browser, 31);
        assertFalse(loading.isShowing());
    }

    @Test
    public void followedLinkLoadsInTheSameWebView() {
        WebView browser = webView(openTopic(0));
        String link = "http://localhost/civil-engineering/next/";
        // Returning true means the WebView handled the URL itself, and the same view recording it
        // as last loaded shows the link did not leave the app.
        assertTrue(shadowOf(browser).getWebViewClient().shouldOverrideUrlLoading(browser, link));
        assertEquals(link, shadowOf(browser).getLastLoadedUrl());
    }

    @Test
    public void upReturnsToMyList() {
        WebDisplay activity = openTopic(0);
        // Robolectric carries out no navigateUpTo: the arrow is handled and leads to the parent.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // The parent intent comes from the manifest's parent declaration for WebDisplay.
        assertEquals(MyList.class.getName(),
                activity.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void offlineShowsTheToastAndClosesWithoutLoading() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info is what WebDisplay's connectivity check reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WebDisplay activity = openTopic(0);
        assertEquals("Please turn on your Interet", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The loading dialog is expected to be opened and then dismissed on the offline path, not
        // left on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A null last URL shows that nothing was loaded before the activity finished.
        assertNull(shadowOf(webView(activity)).getLastLoadedUrl());
    }
}
