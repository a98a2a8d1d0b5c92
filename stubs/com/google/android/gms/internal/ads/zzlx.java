// Stand-in for AdMob's ad request builder (shrunk name).
package com.google.android.gms.internal.ads;

public class zzlx {
}
