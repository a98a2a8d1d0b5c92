/*
 * Drives the rate prompt that MainActivity shows on a back press, under Robolectric. Most tests go
 * through rate(), which sets the preference flags so the prompt is due, builds a fresh activity,
 * presses back and returns the dialog. They then work its rating bar and buttons and read the
 * result as the next started activity, the activity's finishing state and the keys in the file
 * stars() opens. The first test starts from launch() instead, where the first back press finishes
 * the activity and shows no new dialog.
 */
package com.zendaria.genshin.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.zendaria.genshin.wallpaper.ui.activity.MainActivity;
import com.zendaria.genshin.wallpaper.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class RateDialogTest extends AppTest {

    /**
     * The address the prompt tries first; WEB is used when nothing resolves it.
     */
    private static final String MARKET = "market://details?id=com.zendaria.genshin.wallpaper";
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.zendaria.genshin.wallpaper";

    private MainActivity main;

    @Test
    public void firstBackFinishesThenHighRatingOpensStoreAndDisablesPrompt() throws Exception {
        MainActivity first = launch();
        // Kept so the test can show the back press below opens no new dialog: the latest dialog
        // stays this same object.
        Dialog question = ShadowDialog.getLatestDialog();
        first.onBackPressed();
        assertTrue(first.isFinishing());
        // The first back press records first_time, the flag rate() also sets before its own
        // launch.
        assertTrue(SharedPreferenceUtil.getInstance().preferences.getBoolean("first_time", false));
        assertSame(question, ShadowDialog.getLatestDialog());

        AlertDialog dialog = rate();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.btn_never).getVisibility());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        // This intent was started by the setRating call above, before any button was clicked.
        assertEquals(MARKET, shadowOf(main).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.btn_ok).performClick();
        // OK after a store visit turns the prompt off and finishes the activity.
        assertTrue(stars().getBoolean("disabled", false));
        assertTrue(main.isFinishing());
    }

    @Test
    public void storeFallsBackToWebPageWithoutMarketApp() {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, Robolectric throws for intents no activity resolves; only WEB
        // gets a resolver here, so the market intent fails and the web address must be opened
        // instead.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        ((RatingBar) rate().findViewById(R.id.ratingBar)).setRating(5);
        assertEquals(WEB, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void fourStarsArePositiveThreeNegativeZeroKeepsPrompt() {
        AlertDialog dialog = rate();
        RatingBar stars = dialog.findViewById(R.id.ratingBar);
        // Three stars starts nothing; four is the lowest rating that opens the store.
        stars.setRating(3);
        assertNull(shadowOf(main).getNextStartedActivity());
        stars.setRating(4);
        assertEquals(MARKET, shadowOf(main).getNextStartedActivity().getDataString());
        // Going back to three and pressing OK opens nothing but still disables the prompt.
        stars.setRating(3);
        dialog.findViewById(R.id.btn_ok).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(stars().getBoolean("disabled", false));

        // Clearing the file puts the prompt back to its unrated state, so the next dialog has zero
        // stars, and OK at zero leaves the prompt enabled.
        stars().edit().clear().commit();
        rate().findViewById(R.id.btn_ok).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(stars().getBoolean("disabled", false));
    }

    @Test
    public void notNowResetsCountAndNeverDisables() {
        rate().findViewById(R.id.btn_not_now).performClick();
        // The default of -1 makes the check fail if the count was never written.
        assertEquals(0, stars().getInt("numOfAccess", -1));
        assertFalse(stars().getBoolean("disabled", false));
        assertTrue(main.isFinishing());
        // A second prompt in the same test: Never disables the prompt and also finishes.
        rate().findViewById(R.id.btn_never).performClick();
        assertTrue(stars().getBoolean("disabled", false));
        assertTrue(main.isFinishing());
    }

    private AlertDialog rate() {
        // Both flags are written before the activity is built so its back press shows the rate
        // dialog instead of finishing, as the first test's first back does.
        SharedPreferenceUtil.getInstance().editor.putBoolean("first_time", true)
                .putBoolean("never_show_rate_app", false).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // Idling runs the work the back press queued before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the preference file named after the package, where the prompt keeps disabled and
     * numOfAccess.
     */
    private static SharedPreferences stars() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }
}
