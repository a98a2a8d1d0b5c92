/*
 * Copies a file into a "share" folder under the app cache on a background thread, keeping its file
 * name. The listener hears onPreExecute before the copy and then onPostExecute with the copy's
 * absolute path, or null when copying failed, both on the main thread. The static copy method is
 * also used by LiveCopyToCacheTask.
 */
package com.zendaria.genshin.wallpaper.task;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the live file into the cache's share folder, from where it is shared, and hands the
 * copy's path to the listener.
 */
public class LiveCopyFileTask extends AsyncTask<Void, Void, String> {

    public final Context context;
    public final File source;
    public final OnCopyFileListener listener;

    public LiveCopyFileTask(Context context, File source, OnCopyFileListener listener) {
        this.context = context;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        listener.onPreExecute();
    }

    @Override
    public String doInBackground(Void... voids) {
        // Keeping the source's name means copying the same source again overwrites the earlier
        // copy.
        File target = new File(new File(context.getCacheDir(), "share"), source.getName());
        return copy(source, target) ? target.getAbsolutePath() : null;
    }

    @Override
    public void onPostExecute(String path) {
        listener.onPostExecute(path);
    }

    /**
     * Copies source over target, making target's folder when missing; false when it failed.
     */
    public static boolean copy(File source, File target) {
        // The mkdirs result is ignored; if the folder cannot be made, opening the output throws
        // and copy returns false.
        target.getParentFile().mkdirs();
        // Both streams are closed on success and on failure; a copy that fails midway can leave a
        // partly written target.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the file, which ends the loop; with a non-empty buffer
            // it never returns 0 before then.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public interface OnCopyFileListener {
        void onPreExecute();

        void onPostExecute(String path);
    }
}
