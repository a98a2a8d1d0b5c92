package com.zendaria.genshin.wallpaper.ads.unity;

import com.zendaria.genshin.wallpaper.ads.callback.PopupAdsListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * Load listener that shows the ad as soon as it loads and maps show results to PopupAdsListener.
 */
public class UnityAdsManager$4 implements IUnityAdsLoadListener {

    public final UnityAdsManager manager;

    public UnityAdsManager$4(UnityAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // Shows manager.placementId, not the loaded placementId argument; these must match or a
        // different placement is shown.
        UnityAds.show(this.manager.activity, this.manager.placementId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowClick(String placementId) {
                String tag = UnityAdsManager$4.this.manager.simpleName;
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                String logTag = UnityAdsManager$4.this.manager.simpleName;
                // Listener may be null; completion is then dropped. Any completion state, skipped
                // included, counts as completed.
                if (UnityAdsManager$4.this.manager.listener != null) {
                    UnityAdsManager$4.this.manager.listener.onAdCompleted();
                }
            }

            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                String logTag = UnityAdsManager$4.this.manager.simpleName;
                // Show failure and load failure both map to onAdFailed, so callers cannot tell
                // them apart.
                if (UnityAdsManager$4.this.manager.listener != null) {
                    UnityAdsManager$4.this.manager.listener.onAdFailed();
                }
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                String tag = UnityAdsManager$4.this.manager.simpleName;
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        String tag = this.manager.simpleName;
        // Null check lets loads run without a listener, silently dropping the failure.
        if (this.manager.listener != null) {
            this.manager.listener.onAdFailed();
        }
    }

}
