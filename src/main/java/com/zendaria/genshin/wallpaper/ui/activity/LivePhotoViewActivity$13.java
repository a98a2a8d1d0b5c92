package com.zendaria.genshin.wallpaper.ui.activity;

import com.zendaria.genshin.wallpaper.util.FileSaver;

/**
 * Save-finished listener. It hands the saved path over to the UI thread; on an error it only
 * closes the progress dialog.
 */
public class LivePhotoViewActivity$13 implements FileSaver.GifSaverListener {
    public final LivePhotoViewActivity activity;

    public LivePhotoViewActivity$13(LivePhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaved(String path) {
        activity.runOnUiThread(new LivePhotoViewActivity$13$1(this, path));
    }

    @Override
    public void onError(String path, String errorMessage) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissProgressDialog();
            }
        });
    }
}
