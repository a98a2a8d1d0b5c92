// Stand-in for AdMob's InitializationStatus: the stand-in SDK has no adapters to report on.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
