// Stand-in for AdMob's ad request (shrunk name): built from zzlx, carries nothing.
package com.google.android.gms.internal.ads;

public class zzlw {
    public zzlw(zzlx builder) {
    }
}
