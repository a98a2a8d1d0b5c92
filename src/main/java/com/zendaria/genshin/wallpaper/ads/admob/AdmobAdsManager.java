/*
 * Wraps one interstitial ad whose state lives in the static currentModel. The constructor builds
 * the ad and attaches a listener that reloads after a close and retries a failed load once. showAd
 * either shows a loaded ad or reloads and reports the result through the PopupAdsListener it
 * stores.
 */
package com.zendaria.genshin.wallpaper.ads.admob;

import android.content.Context;
import android.os.RemoteException;

import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.ads.callback.PopupAdsListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.base.R$string;
import com.google.android.gms.internal.ads.zzlw;
import com.google.android.gms.internal.ads.zzlx;
import com.google.android.gms.internal.ads.zzma;

import java.util.Objects;

public class AdmobAdsManager {
    public final String tag = AdmobAdsManager.class.getSimpleName();
    public static InterstitialModel currentModel;
    public boolean alternate = false;
    /**
     * Set by every showAd call and read by onAdClosed, so a close event reports to the listener of
     * the latest showAd call.
     */
    public PopupAdsListener listener;
    public final Context context;

    /**
     * The ad SDK needs nothing done once it has started.
     */
    public static final OnInitializationCompleteListener initCallback = status -> {
    };

    public AdmobAdsManager(Context context) {
        this.context = context;
        PublisherInterstitialAd popupAd = new PublisherInterstitialAd(context);
        String adUnitId = context.getString(R.string.admob_popup_id);
        zzma internalAd = popupAd.a;
        if (internalAd.f != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        internalAd.f = adUnitId;
        internalAd.b(new AdListener() {
            @Override
            public void onAdClosed() {
                // The closed ad is reloaded before the caller hears completion.
                loadAd(currentModel);
                listener.onAdCompleted();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Retry loading only once after a failure
                if (!currentModel.failed) {
                    // failed stays true until showAd displays an ad and clears it, so at most one
                    // retry runs between displays.
                    currentModel.failed = true;
                    loadAd(currentModel);
                }
            }
        });
        InterstitialModel model = new InterstitialModel();
        model.ad = popupAd;
        model.available = true;
        currentModel = model;
    }

    /**
     * Starts the ad SDK.
     */
    public void init(OnInitializationCompleteListener listener) {
        MobileAds.initialize(context, listener);
    }

    public final void loadAd(InterstitialModel model) {
        model.ad.a.d(new zzlw(new zzlx()));
    }

    public void showAd(InterstitialModel model, PopupAdsListener listener) {
        this.listener = listener;
        if (model.available) {
            long now = System.currentTimeMillis();
            // This test fails only if the clock now reads earlier than lastRequestTime, and that
            // case reports completion without touching the ad.
            if (now - model.lastRequestTime >= 0) {
                model.lastRequestTime = now;
                boolean ready = model.ad != null && model.ad.a.a();
                // A loaded ad is shown only every other time
                if (ready) {
                    // Each ready call flips alternate, and only a flip to true shows the ad: ready
                    // calls 1, 3 and 5 show it, while calls 2 and 4 take the reload branch. Calls
                    // that are not ready leave alternate unchanged.
                    if (!alternate) {
                        alternate = true;
                    } else {
                        alternate = false;
                    }
                }
                if (alternate && ready) {
                    model.failed = false;
                    zzma internalAd = model.ad.a;
                    Objects.requireNonNull(internalAd);
                    // A RemoteException is only passed to R$string.Z0, so the listener gets no
                    // callback from this call.
                    try {
                        internalAd.e("show");
                        internalAd.e.showInterstitial();
                    } catch (RemoteException e) {
                        R$string.Z0("#008 Must be called on the main UI thread.", e);
                    }
                } else {
                    loadAd(model);
                    if (model.ad != null && model.ad.a.a()) {
                        // A still-ready ad that the alternation skipped counts as completion;
                        // otherwise failure is reported, and AdsManager turns that into its Unity
                        // fallback.
                        listener.onAdCompleted();
                    } else {
                        listener.onAdFailed();
                    }
                }
            } else {
                listener.onAdCompleted();
            }
        } else {
            // A model marked unavailable is never shown and reports completion at once.
            listener.onAdCompleted();
        }
    }
}
