/*
 * Launch screen. onCreate binds the logo, schedules weekly alarms, loads the logo through Glide
 * with a version-based cache signature and animates it. It then sets up the AdMob and Unity
 * managers inside the AdsManager singleton that MainActivity later reads and starts a background
 * photo update. Finally it either shows an anti-bot dialog or posts a two-second delayed move to
 * MainActivity.
 */
package com.zendaria.genshin.wallpaper.ui.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.Finder;

import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.ads.AdsManager;
import com.zendaria.genshin.wallpaper.ads.admob.AdmobAdsManager;
import com.zendaria.genshin.wallpaper.ads.unity.UnityAdsManager;
import com.zendaria.genshin.wallpaper.alarm.AlarmUtil;
import com.zendaria.genshin.wallpaper.task.UpdatePhotoTask;
import com.zendaria.genshin.wallpaper.ui.dialog.AntiBotDialog;
import com.zendaria.genshin.wallpaper.util.SharedPreferenceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.signature.ObjectKey;
import com.unity3d.ads.UnityAds;

import java.util.UUID;

public class SplashActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public ImageView imgLogo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this, this, Finder.ACTIVITY);

        // Lazily creates the shared AlarmUtil instance; the check and the assignment are
        // unsynchronized and run on the main thread here.
        if (AlarmUtil.instance == null) {
            AlarmUtil.instance = new AlarmUtil();
        }
        AlarmUtil.instance.scheduleWeeklyAlarms(this);


        RequestManager requestManager = Glide.get(this).requestManagerRetriever.get(this);
        Context context = requestManager.context;
        RequestBuilder<Drawable> requestBuilder = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, context);
        // Setting model together with isModelSet marks the drawable resource as what the
        // hand-built builder loads.
        requestBuilder.model = R.drawable.logo;
        requestBuilder.isModelSet = true;
        // signature keyed by the app version, so the cached logo is refreshed after an update
        String packageName = context.getPackageName();
        // Keys are cached per package name. On a miss, the version code becomes the key, or a
        // random UUID if package info cannot be read, which makes that run's key unique.
        // putIfAbsent returns a key that another caller stored first, so all loads share one key;
        // null means this key was stored.
        Key signatureKey = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.get(packageName);
        if (signatureKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            ObjectKey versionKey = new ObjectKey(version);
            signatureKey = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.putIfAbsent(packageName, versionKey);
            if (signatureKey == null) {
                signatureKey = versionKey;
            }
        }
        requestBuilder.apply(new RequestOptions().signature(signatureKey));
        requestBuilder.into(imgLogo);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.logo_animation);
        imgLogo.startAnimation(animation);


        AdsManager adsManager = AdsManager.getInstance();
        // MainActivity checks admobManager on this same singleton before its banner setup.
        adsManager.admobManager = new AdmobAdsManager(this);
        adsManager.admobManager.init(AdmobAdsManager.initCallback);
        UnityAdsManager unityAdsManager = new UnityAdsManager();
        adsManager.unityManager = unityAdsManager;
        unityAdsManager.activity = this;
        unityAdsManager.gameId = getString(R.string.unity_app_id);
        unityAdsManager.placementId = getString(R.string.unity_popup_id);
        // Initializes Unity with the manager's stored activity and ids; the false argument is
        // UnityAds' testMode flag.
        UnityAds.initialize(unityAdsManager.activity, unityAdsManager.gameId, false, new UnityAdsManager.InitializationListener(unityAdsManager));
        String admobAppId = getString(R.string.admob_app_id);
        // An empty AdMob app id clears preferAdmob; otherwise its current value is kept.
        if (admobAppId == null || admobAppId.length() == 0) {
            adsManager.preferAdmob = false;
        }


        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // queueing on the default serial executor; the listener overrides nothing.
        new UpdatePhotoTask(getApplicationContext(), new UpdatePhotoTask.Listener() {
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        String category = getString(R.string.category);
        boolean show = SharedPreferenceUtil.getInstance().preferences.getBoolean("anti_bot", true);
        // "anti_bot" reads as true when missing, so the dialog appears for the "sensitive"
        // category until the preference is stored as false; its listener holds this activity.
        if (show && "sensitive".equals(category)) {
            new AntiBotDialog(new SplashExitListener(this)).show(getSupportFragmentManager(), "antibot");
        } else {
            // The Handler is created on the main thread, so the runnable runs there after 2000 ms.
            new Handler().postDelayed(new SplashLaunchRunnable(this), 2000);
        }
    }
}
