package com.zendaria.genshin.wallpaper.ads.unity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/**
 * Initialization callback; both outcomes only read the tag and do nothing else.
 */
public class UnityAdsManager$1 implements IUnityAdsInitializationListener {

    public final UnityAdsManager manager;

    public UnityAdsManager$1(UnityAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInitializationComplete() {
        // Completion is not forwarded to the popup listener, so callers get no signal that init
        // finished.
        String tag = this.manager.simpleName;
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // Init failure is not reported to the popup listener either; later load failure is the
        // only signal.
        String tag = this.manager.simpleName;
    }

}
