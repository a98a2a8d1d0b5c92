/*
 * Covers app start from the splash screen: the anti-bot question, the two-second delay before the
 * main screen, and what a first full launch sets up. That setup is two weekly reminder alarms, the
 * ad managers and the first photo fetch. A right answer is stored in anti_bot, so the next splash
 * shows no dialog. A wrong or empty answer shows a toast, clears the field and keeps the dialog
 * open, and cancel finishes the splash.
 */
package com.zendaria.genshin.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zendaria.genshin.wallpaper.ads.AdsManager;
import com.zendaria.genshin.wallpaper.alarm.AlarmReceiver;
import com.zendaria.genshin.wallpaper.db.DBHelper;
import com.zendaria.genshin.wallpaper.ui.activity.MainActivity;
import com.zendaria.genshin.wallpaper.ui.activity.SplashActivity;
import com.zendaria.genshin.wallpaper.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LaunchTest extends AppTest {

    @Test
    public void launchSchedulesRemindersStartsAdsAndPhotosAndOpensMain() throws Exception {
        startFeed();
        MainActivity main = launch();
        // Robolectric's shadow AlarmManager records each scheduled alarm, so the test can inspect
        // their times, intervals and intents.
        List<ScheduledAlarm> alarms = shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(AlarmManager.class)).getScheduledAlarms();
        Set<Integer> codes = new HashSet<>();
        for (ScheduledAlarm alarm : alarms) {
            // Request codes tell the two alarms apart: code 1 must fall on Saturday and the other
            // on Wednesday, both at 20:00 and repeating every seven days.
            int code = shadowOf(alarm.operation).getRequestCode();
            codes.add(code);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            assertEquals(code == 1 ? Calendar.SATURDAY : Calendar.WEDNESDAY, at.get(Calendar.DAY_OF_WEEK));
            assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
            assertEquals(0, at.get(Calendar.MINUTE));
            assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.interval);
            assertEquals(AlarmReceiver.class.getName(),
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
        // The set check catches a wrong code and the size check catches two alarms with the same
        // code.
        assertEquals(Set.of(1, 2), codes);
        assertEquals(2, alarms.size());
        AdsManager ads = AdsManager.instance;
        assertNotNull(ads.admobManager);
        // Unity gets the popup placement id from resources, and AdMob starts as the preferred
        // network.
        assertEquals(main.getString(R.string.unity_popup_id), ads.unityManager.placementId);
        assertTrue(ads.preferAdmob);
        // The locally served feed lists three photos; the fetch runs in the background, so the
        // test waits for all three rows.
        waitUntil(() -> DBHelper.getInstance().getPhotos().size() == 3);
        assertEquals(main.getString(R.string.home), main.tvTitle.getText().toString());
    }

    @Test
    public void rightAnswerIsStoredAndOpensMainAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = answer(true);
        // The default passed here is true, so reading false proves the right answer was written.
        assertFalse(SharedPreferenceUtil.getInstance().preferences.getBoolean("anti_bot", true));
        assertFalse(dialog.isShowing());
        assertOpensMainAfterTwoSeconds(splash);

        // Only create runs here; with anti_bot already false no new dialog may appear, so the
        // latest dialog is still the first one.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertOpensMainAfterTwoSeconds(again);
    }

    @Test
    public void wrongOrEmptyAnswerAsksAgainAndCancelLeaves() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // answer(false) enters the correct sum plus one.
        AlertDialog dialog = answer(false);
        EditText field = dialog.findViewById(R.id.edt_answer);
        assertEquals(splash.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
        assertEquals("", field.getText().toString());
        // Submitting the now empty field is also rejected, giving a second toast while the dialog
        // stays open.
        dialog.mAlert.mButtonPositive.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(dialog.isShowing());
        // Three seconds is past the two-second delay, yet nothing may start while the question is
        // unanswered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(SharedPreferenceUtil.getInstance().preferences.getBoolean("anti_bot", true));

        // Cancel is found as the first child of the positive button's parent, which depends on the
        // dialog's button bar order.
        Button cancel = (Button) ((ViewGroup) dialog.mAlert.mButtonPositive.getParent()).getChildAt(0);
        assertEquals(splash.getString(R.string.cancel), cancel.getText().toString());
        cancel.performClick();
        assertTrue(splash.isFinishing());
    }

    private static void assertOpensMainAfterTwoSeconds(SplashActivity splash) {
        // Checking at 1900 ms and then at 2000 ms brackets the delay: nothing has started just
        // before two seconds, and the main screen has started at two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
