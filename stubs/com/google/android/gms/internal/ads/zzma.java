// Stand-in for AdMob's internal interstitial (shrunk name): loads fill at once, a shown ad closes at once.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;

public class zzma {
    /** No ad unit id set. */
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    /** Ad unit id. */
    public String f;
    /** The ad object, made by e(String). */
    public Ad e;
    private AdListener listener;
    private boolean loaded;

    public void b(AdListener listener) {
        this.listener = listener;
    }

    /** Requests an ad: it fills at once when an ad unit id is set. */
    public void d(zzlw request) {
        if (f != null) {
            loaded = true;
        } else if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
        }
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Prepares the ad object for the named call. */
    public void e(String method) {
        if (e == null) {
            e = new Ad();
        }
    }

    public final class Ad {
        /** Shows the loaded ad, which closes at once. */
        public void showInterstitial() throws RemoteException {
            if (!loaded) {
                return;
            }
            loaded = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
