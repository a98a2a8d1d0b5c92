package com.zendaria.genshin.wallpaper.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler that sends the share button tap to onBtnShareClick; the debouncing base drops
 * rapid repeat taps.
 */
public class LivePhotoViewActivity$$ViewBinder$4 extends DebouncingOnClickListener {
    public final LivePhotoViewActivity activity;

    public LivePhotoViewActivity$$ViewBinder$4(LivePhotoViewActivity$$ViewBinder binder, LivePhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnShareClick();
    }
}
