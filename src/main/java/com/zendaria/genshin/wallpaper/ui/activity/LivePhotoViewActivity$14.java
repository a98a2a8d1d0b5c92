package com.zendaria.genshin.wallpaper.ui.activity;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.ramijemli.percentagechartview.callback.AdaptiveColorProvider;

/**
 * Picks the progress bar colour by quarter: 25 or below, 50 or below, 75 or below, and above 75.
 * The values a and b darken that colour toward black by 50% and 80%.
 */
public class LivePhotoViewActivity$14 implements AdaptiveColorProvider {
    public final int colorHigh;
    public final int colorLow;
    public final int colorMid;
    public final int colorNormal;

    public LivePhotoViewActivity$14(LivePhotoViewActivity activity, int colorNormal, int colorLow, int colorMid, int colorHigh) {
        this.colorNormal = colorNormal;
        this.colorLow = colorLow;
        this.colorMid = colorMid;
        this.colorHigh = colorHigh;
    }

    public int c(float progress) {
        int colorToDraw = colorHigh;
        // The bounds are inclusive, so exactly 25 still gets colorNormal.
        if (progress <= 25) {
            colorToDraw = colorNormal;
        } else if (progress <= 50) {
            colorToDraw = colorLow;
        } else if (progress <= 75) {
            colorToDraw = colorMid;
        }
        return colorToDraw;
    }

    public int a(float progress) {
        return ColorUtils.a(c(progress), Color.BLACK, 0.5f);
    }

    public int b(float progress) {
        return ColorUtils.a(c(progress), Color.BLACK, 0.8f);
    }
}
