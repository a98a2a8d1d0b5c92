package com.zendaria.genshin.wallpaper.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Schedules two weekly reminders (Saturday and Wednesday, 20:00) using request codes 1 and 2 to
 * keep their PendingIntents distinct.
 */
public class AlarmUtil {

    //TAG
    public final String className = AlarmUtil.class.getName();

    /**
     * 매주 설정된 요일/시간으로 2개의 알람을 예약한다.
     */
    public void scheduleWeeklyAlarms(Context context) {

        // Request code is what separates the two alarms, since both use the same intent; reusing
        // an id would merge them.
        int id = 1;
        int dayOfWeek = Calendar.SATURDAY;
        int hour = 20;
        int min = 0;

        //AlarmManager 참조
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        //알람 intent 설정
        Intent intent = new Intent(context, AlarmReceiver.class);

        //기존 PendingIntent 검색
        PendingIntent prevIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        //중복 예약 방지
        if (prevIntent == null) {

            //새 PendingIntent 생성
            PendingIntent newIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            //알람 설정
            Calendar c = Calendar.getInstance();
            // Seconds and milliseconds are kept from now, so the first trigger is not exactly on
            // the minute.
            c.setTimeInMillis(System.currentTimeMillis());
            // Setting DAY_OF_WEEK moves within the current week, so a time already past is moved
            // to the next week's slot.
            c.set(Calendar.DAY_OF_WEEK, dayOfWeek); //요일 고정
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, min);
            if (c.getTimeInMillis() < System.currentTimeMillis()) {
                c.add(Calendar.WEEK_OF_YEAR, 1);
            }
            // Inexact repeating lets the system batch delivery, so it may fire later than 20:00.
            // Interval is 7 × 24 h.
            mgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, newIntent);  //1주 간격

        }

        // Same steps as above for the second alarm, request code 2.
        id = 2;
        dayOfWeek = Calendar.WEDNESDAY;
        hour = 20;
        min = 0;

        //AlarmManager 참조
        mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        //알람 intent 설정
        intent = new Intent(context, AlarmReceiver.class);

        //기존 PendingIntent 검색
        prevIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        //중복 예약 방지
        if (prevIntent == null) {

            //새 PendingIntent 생성
            PendingIntent newIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            //알람 설정
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());
            c.set(Calendar.DAY_OF_WEEK, dayOfWeek); //요일 고정
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, min);
            if (c.getTimeInMillis() < System.currentTimeMillis()) {
                c.add(Calendar.WEEK_OF_YEAR, 1);
            }
            mgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, newIntent);

        }

    }

    /**
     * Lazily created by DeviceBootReceiver; holds no state, so sharing one instance is harmless.
     */
    public static AlarmUtil instance;

}
