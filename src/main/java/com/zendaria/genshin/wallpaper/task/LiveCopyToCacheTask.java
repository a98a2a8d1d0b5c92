/*
 * Copies the first file given to execute over the one cache file the wallpaper service plays, on a
 * background thread. The listener gets the copy's path, or null on failure, on the main thread.
 * Every run writes the same file, so the last finished copy is what the service opens next.
 */
package com.zendaria.genshin.wallpaper.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.io.File;

/**
 * Copies the live file to the one cache file that the live wallpaper plays.
 */
public class LiveCopyToCacheTask extends AsyncTask<File, Void, String> {

    public final Activity activity;
    public final CopyToCacheListener listener;

    public LiveCopyToCacheTask(Activity activity, CopyToCacheListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The file the wallpaper service plays.
     */
    public static File wallpaperFile(Context context) {
        // VideoLiveWallpaperService opens this same path when its surface is created, so both
        // sides depend on this one name.
        return new File(context.getCacheDir(), "live_wallpaper.mp4");
    }

    @Override
    public void onPreExecute() {
        listener.onPreExecute();
    }

    @Override
    public String doInBackground(File... files) {
        File target = wallpaperFile(activity);
        // Only files[0] is read, so execute needs at least one file.
        return LiveCopyFileTask.copy(files[0], target) ? target.getAbsolutePath() : null;
    }

    @Override
    public void onPostExecute(String path) {
        listener.onPostExecute(path);
    }

    public interface CopyToCacheListener {
        void onPreExecute();

        void onPostExecute(String path);
    }
}
