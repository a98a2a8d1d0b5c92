// Stand-in for AdMob's PublisherInterstitialAd: a holder of the internal interstitial `a`.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.internal.ads.zzma;

public class PublisherInterstitialAd {
    public final zzma a = new zzma();

    public PublisherInterstitialAd(Context context) {
    }
}
