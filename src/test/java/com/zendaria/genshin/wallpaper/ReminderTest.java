/*
 * Checks the reminder chain: a boot broadcast must leave two alarms set within the next seven
 * days, and firing one must post notification 1 with the app's title and message and a tap intent
 * that opens SplashActivity. The default locale is set first so the week boundary falls at a known
 * place relative to now.
 */
package com.zendaria.genshin.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.zendaria.genshin.wallpaper.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.Calendar;
import java.util.Locale;

public class ReminderTest extends AppTest {

    @Test
    public void bootReschedulesAlarmsAndAlarmPostsReminder() {
        // The week ends today, so at least one of its two slots is already past.
        String[] days = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};
        // Calendar numbers Sunday as 1, so the index picks tomorrow as first day of the week: on a
        // Wednesday DAY_OF_WEEK is 4 and days[4] is thu, giving a Thursday-to-Wednesday week.
        Locale.setDefault(Locale.forLanguageTag("en-US-u-fw-" + days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7]));
        // Read before the broadcast, so every trigger time must be at or after it.
        long now = System.currentTimeMillis();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling lets the receiver's queued work finish before the alarms are read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(2, alarms.getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            assertTrue(alarm.getTriggerAtMs() >= now && alarm.getTriggerAtMs() < now + AlarmManager.INTERVAL_DAY * 7);
        }

        // Only the first alarm is fired; either slot is expected to post the same reminder.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals(app.getString(R.string.noti_title), reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.noti_msg), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ShadowPendingIntent open = shadowOf(reminder.contentIntent);
        assertTrue(open.isActivityIntent());
        assertEquals(SplashActivity.class.getName(), open.getSavedIntent().getComponent().getClassName());
    }
}
