package com.zendaria.genshin.wallpaper.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler that sends the back button tap to onBtnBackClick; the debouncing base drops rapid
 * repeat taps.
 */
public class LivePhotoViewActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    public final LivePhotoViewActivity activity;

    public LivePhotoViewActivity$$ViewBinder$2(LivePhotoViewActivity$$ViewBinder binder, LivePhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnBackClick();
    }
}
