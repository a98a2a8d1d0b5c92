/*
 * Holds the game id, placement id, host activity and popup listener that the nested Unity Ads
 * callbacks read through their manager reference. When a load succeeds, LoadListener shows the
 * stored placement on the stored activity and reports completion or failure to the stored
 * PopupAdsListener; a failed load reports failure the same way. The initialization callback does
 * nothing, and no load is started here, so activity, placementId and listener must be set before
 * the load callback fires.
 */
package com.zendaria.genshin.wallpaper.ads.unity;

import android.app.Activity;

import com.zendaria.genshin.wallpaper.ads.callback.PopupAdsListener;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * Shared state read by the nested listener classes; fields are public so they can reach them
 * directly.
 */
public class UnityAdsManager {

    public final String simpleName = UnityAdsManager.class.getSimpleName();  //TAG

    public String gameId = "";
    public String placementId = "";

    public Activity activity;
    /**
     * May be null; every callback checks it first, so with no listener the outcome is simply
     * dropped.
     */
    public PopupAdsListener listener;

    /**
     * Initialization callback; both outcomes do nothing.
     */
    public static class InitializationListener implements IUnityAdsInitializationListener {

        public final UnityAdsManager manager;

        public InitializationListener(UnityAdsManager manager) {
            this.manager = manager;
        }

        @Override
        public void onInitializationComplete() {
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        }

    }

    public static class LoadListener implements IUnityAdsLoadListener {

        public final UnityAdsManager manager;

        public LoadListener(UnityAdsManager manager) {
            this.manager = manager;
        }

        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            // Shows manager.placementId, not the placementId passed to this callback, so the two
            // must match for the loaded ad to be the one shown.
            UnityAds.show(manager.activity, manager.placementId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowClick(String placementId) {
                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    // The completion state is not examined, so every completion state reports
                    // onAdCompleted.
                    if (manager.listener != null) {
                        manager.listener.onAdCompleted();
                    }
                }

                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    if (manager.listener != null) {
                        manager.listener.onAdFailed();
                    }
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                }
            });
        }

        /**
         * Reported through the same onAdFailed as a show failure, so the listener cannot tell
         * which step failed.
         */
        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            if (manager.listener != null) {
                manager.listener.onAdFailed();
            }
        }

    }
}
