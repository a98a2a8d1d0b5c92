// Stand-in for AndroidX MultiDexApplication: a plain Application (minSdk 21 loads every dex natively).
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
