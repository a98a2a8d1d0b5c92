package com.zendaria.genshin.wallpaper.ads.callback;

/**
 * popup 광고창 콜백
 */
public interface PopupAdsListener {

    /**
     * Called when a load or show fails; the Unity load listener calls this only when a listener is
     * set.
     */
    void onAdFailed();  // 실패

    void onAdCompleted();   // 완료

}
