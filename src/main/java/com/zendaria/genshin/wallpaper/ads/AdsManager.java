/*
 * Coordinates two ad managers behind a time window kept in lastShownTime, using a singleton
 * created lazily. When preferAdmob is true, it asks the AdMob manager first and loads a Unity Ads
 * placement only if AdMob reports failure; otherwise it goes straight to Unity. Callers learn the
 * outcome only through their PopupAdsListener.
 */
package com.zendaria.genshin.wallpaper.ads;

import com.zendaria.genshin.wallpaper.ads.admob.AdmobAdsManager;
import com.zendaria.genshin.wallpaper.ads.callback.PopupAdsListener;
import com.zendaria.genshin.wallpaper.ads.unity.UnityAdsManager;
import com.unity3d.ads.UnityAds;

public class AdsManager {
    public final String tag = AdsManager.class.getSimpleName();
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static AdsManager instance = null;
    public AdmobAdsManager admobManager;
    public UnityAdsManager unityManager;
    /**
     * Starting at 0 lets the first call pass the time check, since the current epoch time far
     * exceeds 40000 ms.
     */
    public long lastShownTime = 0;
    public boolean preferAdmob = true;

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public void showPopup(PopupAdsListener listener) {
        try {
            long now = System.currentTimeMillis();
            // Popups are shown at most once every 40 seconds
            if (now - lastShownTime >= 40000) {
                if (preferAdmob) {
                    // The wrapper passes completion straight through and turns an AdMob failure
                    // into a Unity Ads attempt, whose own outcome then goes to the caller.
                    admobManager.showAd(AdmobAdsManager.currentModel, new PopupAdsListener() {
                        @Override
                        public void onAdCompleted() {
                            listener.onAdCompleted();
                        }

                        @Override
                        public void onAdFailed() {
                            // Fall back to Unity Ads when AdMob has nothing to show
                            UnityAdsManager unity = unityManager;
                            unity.listener = new PopupAdsListener() {
                                @Override
                                public void onAdCompleted() {
                                    listener.onAdCompleted();
                                }

                                @Override
                                public void onAdFailed() {
                                    listener.onAdFailed();
                                }
                            };
                            UnityAds.load(unity.placementId, new UnityAdsManager.LoadListener(unity));
                        }
                    });
                } else {
                    // Without the AdMob preference, Unity's result is forwarded unchanged.
                    UnityAdsManager unity = unityManager;
                    unity.listener = new PopupAdsListener() {
                        @Override
                        public void onAdCompleted() {
                            listener.onAdCompleted();
                        }

                        @Override
                        public void onAdFailed() {
                            listener.onAdFailed();
                        }
                    };
                    UnityAds.load(unity.placementId, new UnityAdsManager.LoadListener(unity));
                }
                // The time is recorded when the attempt starts, not when the ad ends, so failed or
                // fallback attempts also open a new window; for example, a call at t=100000 blocks
                // further popups until t=140000.
                lastShownTime = System.currentTimeMillis();
            } else {
                // Within the 40 seconds no popup is shown, which is reported as completion.
                listener.onAdCompleted();
            }
        } catch (Exception e) {
            // Any exception thrown while starting the attempt is reported as onAdFailed, including
            // one from a listener callback run synchronously inside it.
            listener.onAdFailed();
        }
    }
}
