/*
 * Checks MyList under Robolectric: the topic rows, the intent a tap sends to WebDisplay, the
 * interstitial shown after it loads, and the rate prompt over repeated launches. All launches in
 * one test share the application's preferences, so AppRater's launch count builds up from launch
 * to launch. passRateDays moves the stored first launch back instead of waiting. launch resets the
 * recorded dialogs first, so a null result means that launch asked nothing.
 */
package coders.developer.mitz.indiabixcivil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyListTest {

    @Test
    public void listShowsTheTopicsAndATapOpensWebDisplay() {
        MyList activity = Robolectric.buildActivity(MyList.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        assertEquals(29, list.getAdapter().getCount());
        for (int i = 0; i < 29; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(activity.titles[i], ((TextView) row.findViewById(R.id.txt)).getText().toString());
            ImageView image = row.findViewById(R.id.img);
            // Every one of the 29 rows is expected to carry the same drawable.
            assertEquals(R.drawable.reasoning, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        list.performItemClick(null, 7, 7);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDisplay.class.getName(), started.getComponent().getClassName());
        // The tapped position travels as the string extra "pos", here "7" for position 7.
        assertEquals("7", started.getStringExtra("pos"));
        // Resolving the intent shows that WebDisplay is declared in the manifest, not merely named
        // in the intent.
        assertNotNull(activity.getPackageManager().resolveActivity(started, 0));
    }

    @Test
    public void interstitialIsShownOnceItHasLoaded() {
        Robolectric.buildActivity(MyList.class).setup();
        // Running the main looper delivers the posted load callback; a single log entry means show
        // ran exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    /** Launches MyList as often as the rate prompt waits for, then once more after its days. */
    private AlertDialog launchUntilRatePrompt() {
        // Launches 1 to 5 all fall inside the three days after the first one, so none prompts even
        // though the fifth reaches the launch threshold.
        for (int i = 0; i < 5; i++) {
            assertNull(launch());
        }
        passRateDays();
        // The sixth launch has count 6 and the days passed, so it is the first to prompt.
        return launch();
    }

    /** Moves the remembered first launch back by the days that the rate prompt waits for. */
    private void passRateDays() {
        SharedPreferences prefs =
                RuntimeEnvironment.getApplication().getSharedPreferences(AppRater.PREFS, 0);
        // Subtracting exactly 3 × 86,400,000 ms is enough because the next launch's now is at or
        // after the time first recorded.
        long firstLaunch = prefs.getLong(AppRater.FIRST_LAUNCH, 0) - 3 * DateUtils.DAY_IN_MILLIS;
        // commit writes synchronously, so the next launch reads the shifted time.
        prefs.edit().putLong(AppRater.FIRST_LAUNCH, firstLaunch).commit();
    }

    private AlertDialog launch() {
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MyList.class).setup();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs whatever the click posted to the main looper before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratePromptComesOnceLaunchesAndDaysHavePassed() {
        assertNull(launch());
        // Days pass after launch 1, so from here only the launch count holds the prompt back;
        // launches 2 to 4 stay below five and the fifth prompts.
        passRateDays();
        for (int i = 2; i < 5; i++) {
            assertNull(launch());
        }
        assertTrue(launch().isShowing());
    }

    @Test
    public void rateOpensTheStorePageAndEndsThePrompts() {
        click(launchUntilRatePrompt(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=coders.developer.mitz.indiabixcivil", store.getDataString());
        assertNull(launch());
    }

    @Test
    public void noThanksEndsThePromptsAndLaterAsksAgain() {
        // Later leaves the flag unset, so launch 7 prompts again; No thanks then stops launch 8.
        click(launchUntilRatePrompt(), DialogInterface.BUTTON_NEUTRAL);
        AlertDialog again = launch();
        assertTrue(again.isShowing());
        click(again, DialogInterface.BUTTON_NEGATIVE);
        assertNull(launch());
    }
}
