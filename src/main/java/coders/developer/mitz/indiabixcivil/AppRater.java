/*
 * Keeps a launch counter and the first launch time in the private "apprater" preferences, and
 * app_launched updates both on every call until a flag ends the prompts. When the call's count and
 * elapsed time both reach their thresholds, showRateDialog opens a three-button dialog. Rate and
 * No thanks set the flag, so later calls return at once. Later changes nothing, so the next call
 * that still meets both thresholds asks again.
 */
package coders.developer.mitz.indiabixcivil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

/**
 * Counts the app's launches and, once both enough days and enough launches have passed since the
 * first one, asks the user to rate the app.
 */
public class AppRater {

    /**
     * The prompt needs now ≥ firstLaunch + 3 × 86,400,000 ms, that is 259,200,000 ms after the
     * first counted launch; the int is widened to long in that product.
     */
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 5;

    /**
     * Package-visible so tests can open the same preferences and move the stored first launch
     * back.
     */
    static final String PREFS = "apprater";
    private static final String LAUNCH_COUNT = "launch_count";
    static final String FIRST_LAUNCH = "date_firstlaunch";
    private static final String DONT_SHOW_AGAIN = "dontshowagain";

    public static void app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Returning before the counter is touched means the count stops growing once the user has
        // rated or declined.
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
            return;
        }
        long now = System.currentTimeMillis();
        // The stored count is incremented before the check, so the very first call sees 1 and the
        // fifth sees 5.
        long launchCount = prefs.getLong(LAUNCH_COUNT, 0) + 1;
        long firstLaunch = prefs.getLong(FIRST_LAUNCH, 0);
        SharedPreferences.Editor editor = prefs.edit().putLong(LAUNCH_COUNT, launchCount);
        // Zero marks "never stored", so the first call records its own time and later calls keep
        // it.
        if (firstLaunch == 0) {
            firstLaunch = now;
            editor.putLong(FIRST_LAUNCH, firstLaunch);
        }
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new values for the next call.
        editor.apply();

        // Both conditions must hold; after "Later" the count keeps rising past 5 and the days stay
        // passed, so each following launch prompts again.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && now >= firstLaunch + DAYS_UNTIL_PROMPT * DateUtils.DAY_IN_MILLIS) {
            showRateDialog(context, prefs);
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences prefs) {
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                        // The flag is set after the store activity starts, so the prompt ends only
                        // when the user has actually chosen Rate.
                        prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                    }
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                    }
                })
                .show();
    }
}
