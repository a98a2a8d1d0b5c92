/*
 * Application entry point that, once per process and before any activity runs, initialises
 * protection, preferences, the database, the file downloader and push messaging.
 */
package com.zendaria.genshin.wallpaper;

import androidx.multidex.MultiDexApplication;

import com.zendaria.genshin.wallpaper.db.DBHelper;
import com.zendaria.genshin.wallpaper.protect.Protector;
import com.zendaria.genshin.wallpaper.util.SharedPreferenceUtil;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.onesignal.OneSignal;

public class App extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Protector.getInstance().init(this);
        SharedPreferenceUtil.getInstance().initPreferences(this);
        DBHelper.getInstance().initDatabase(this);

        PRDownloaderConfig.Builder builder = PRDownloaderConfig.newBuilder();
        // Both download timeouts are 30000 ms, that is, 30 seconds.
        builder.setReadTimeout(30000);
        builder.setConnectTimeout(30000);
        PRDownloaderConfig config = builder.build();
        PRDownloader.initialize(getApplicationContext(), config);

        // The push SDK receives the context before its app id, which is read from string
        // resources, and the pkg_name tag is sent after both.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.one_signal_app));
        OneSignal.sendTag("pkg_name", "com.example.wallpaper");
    }
}
