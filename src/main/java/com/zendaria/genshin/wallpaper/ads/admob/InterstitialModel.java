/*
 * Mutable state for one interstitial ad: its availability, the ad object, the last request time
 * and the load-retry flag.
 */
package com.zendaria.genshin.wallpaper.ads.admob;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class InterstitialModel {
    public boolean available = true;
    public PublisherInterstitialAd ad;
    public long lastRequestTime = 0;
    public boolean failed = false;
}
