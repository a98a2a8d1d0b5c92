// Stand-in for AdMob's PublisherAdView: an empty banner frame whose requests fill at once.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zzlw;

public class PublisherAdView extends FrameLayout {
    public final Banner b = new Banner();

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The banner behind the view. */
    public static final class Banner {
        public boolean loaded;

        /** Requests a banner; it fills at once. */
        public void g(zzlw request) {
            loaded = true;
        }
    }
}
