/*
 * Posts a notification whose tap opens SplashActivity each time the alarm broadcast arrives. On
 * Android O and later it first registers the high-importance channel "alarm", which the builder
 * targets by the same id.
 */
package com.zendaria.genshin.wallpaper.alarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.ui.activity.SplashActivity;

/**
 * Receives the broadcasts AlarmUtil schedules under request codes 1 and 2; the intent carries no
 * extras, so both alarms produce the same notification.
 */
public class AlarmReceiver extends BroadcastReceiver {

    public final String className = getClass().getName();  //TAG

    /**
     * 알람 수신
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        //노티피케이션 타이틀
        String title = context.getString(R.string.noti_title);
        String msg = context.getString(R.string.noti_msg);

        //노티피케이션 클릭시 스플래시 액티비티 실행하도록
        PendingIntent appIntent =
                PendingIntent.getActivity(
                        context,
                        0,
                        new Intent(context, SplashActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );

        //매니저 객체 참조
        NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //오레오 대응
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every receive; creating a channel whose id already exists does not add a
            // second one, and the channel must exist before notify on O or later.
            mgr.createNotificationChannel(new NotificationChannel("alarm", "channel",
                    NotificationManager.IMPORTANCE_HIGH));
        }

        //노티피케이션 빌더 설정
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "alarm")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(msg)
                .setContentIntent(appIntent)
                .setAutoCancel(true);

        //노티피케이션 실행
        mgr.notify(1, builder.build());

    }

}
