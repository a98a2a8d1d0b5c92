/*
 * Re-schedules the weekly alarms after a boot, creating the shared AlarmUtil on first use.
 */
package com.zendaria.genshin.wallpaper.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DeviceBootReceiver extends BroadcastReceiver {

    /**
     * 부팅후 알람 설정
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        //알람 예약
        if (AlarmUtil.instance == null) {
            AlarmUtil.instance = new AlarmUtil();
        }
        // Alarms whose PendingIntent still exists are skipped, so repeated calls do not book them
        // twice.
        AlarmUtil.instance.scheduleWeeklyAlarms(context);

    }

}
