package com.zendaria.genshin.wallpaper.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler that sends the audio button tap to onBtnAudioClick; the debouncing base drops
 * rapid repeat taps.
 */
public class LivePhotoViewActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    public final LivePhotoViewActivity activity;

    public LivePhotoViewActivity$$ViewBinder$1(LivePhotoViewActivity$$ViewBinder binder, LivePhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnAudioClick();
    }
}
