package com.zendaria.genshin.wallpaper.ui.activity;

import android.os.Handler;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

/**
 * Download listener. On completion it starts playback after a delay; errors are ignored.
 */
public class LivePhotoViewActivity$7 implements OnDownloadListener {
    public final LivePhotoViewActivity activity;

    public LivePhotoViewActivity$7(LivePhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete() {
        // The handler binds to the calling thread's looper, so this must be called on a looper
        // thread. Playback starts 1000 ms later.
        Handler handler = new android.os.Handler();
        handler.postDelayed(new LivePhotoViewActivity$7$1(this), 1000);

    }

    @Override
    public void onError(Error error) {

    }
}
