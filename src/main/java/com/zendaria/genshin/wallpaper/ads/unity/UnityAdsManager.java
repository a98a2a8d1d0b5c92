package com.zendaria.genshin.wallpaper.ads.unity;

import android.app.Activity;

import com.zendaria.genshin.wallpaper.ads.callback.PopupAdsListener;

/**
 * Shared state read by the numbered listener classes; fields are public so they can reach them
 * directly.
 */
public class UnityAdsManager {

    public final String simpleName = UnityAdsManager.class.getSimpleName();  //TAG

    /**
     * Empty defaults; callers must set both ids before loading or showing.
     */
    public String gameId = "";
    public String placementId = "";

    public Activity activity;
    public PopupAdsListener listener;

}
