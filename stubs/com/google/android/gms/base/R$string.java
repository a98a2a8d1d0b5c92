// Stand-in for the shrunk Google Play services logging helpers the app reaches through this class.
package com.google.android.gms.base;

import android.util.Log;

public final class R$string {
    private static final String TAG = "Ads";

    private R$string() {
    }

    public static void Q0(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void Z0(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
