package com.zendaria.genshin.wallpaper.ui.activity;

import com.zendaria.genshin.wallpaper.task.LiveCopyFileTask;

/**
 * Copy-finished listener for sharing. It hands the copied path over to the UI thread.
 */
public class LivePhotoViewActivity$12 implements LiveCopyFileTask.OnCopyFileListener {
    public final LivePhotoViewActivity activity;

    public LivePhotoViewActivity$12(LivePhotoViewActivity activity) {
        this.activity = activity;
    }

    public void onPreExecute() {
    }

    public void onPostExecute(String path) {
        activity.runOnUiThread(new LivePhotoViewActivity$12$1(this, path));

    }
}
