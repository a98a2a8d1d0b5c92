/*
 * Copies a local file into the device's shared Movies directory on a background thread and reports
 * the outcome to a Listener. From Android Q on, it inserts a MediaStore video row with name,
 * relative path and MIME type, then streams the bytes into the returned Uri. Older versions write
 * straight to an external-storage path and later ask the media scanner to index it. A failure
 * records errorMessage and cancels the task, which routes the result to onCancelled and onError
 * instead of onPostExecute and onSaved. doInBackground rewrites directory, so each instance is run
 * once.
 */
package com.zendaria.genshin.wallpaper.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class FileSaver extends AsyncTask<Void, Void, Void> {

    /**
     * Held weakly so a pending task doesn't keep the Context alive.
     */
    public final WeakReference<Context> contextRef;
    public File sourceFile;
    public File outputFile;
    public String directory;
    public String fileName;
    public Handler handler = new Handler(Looper.getMainLooper());
    public FileSaver.Listener listener;
    /**
     * Set before every cancel call, and read by onCancelled.
     */
    public String errorMessage;


    public FileSaver(Context context, File sourceFile, String directory, String fileName, FileSaver.Listener listener) {

        contextRef = new WeakReference<>(context);

        this.sourceFile = sourceFile;
        this.directory = directory;
        this.fileName = fileName;
        this.listener = listener;

    }

    @Override
    public Void doInBackground(final Void... args) {
        final boolean scopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

        if (scopedStorage) {

            // The directory is relative here; for example "Genshin" becomes "Movies/Genshin".
            if (directory != null)
                directory = Environment.DIRECTORY_MOVIES + File.separator + directory;
            else
                directory = Environment.DIRECTORY_MOVIES;

            final ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Video.Media.RELATIVE_PATH, directory);

            // The extension keeps its dot; for example "/cache/clip.mp4" gives ".mp4", and that
            // string is the lookup key into MimeUtils.
            String extension = sourceFile.getAbsolutePath().substring(sourceFile.getAbsolutePath().lastIndexOf("."));
            String MimeType = extension != null && !extension.isEmpty() ? MimeUtils.extensionToMimeType.get(extension) : null;
            values.put(MediaStore.Video.Media.MIME_TYPE, MimeType);

            final ContentResolver contentResolver = contextRef.get().getContentResolver();
            final Uri videoUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

            // When insert returns null no row exists to write into. The task cancels with
            // outputFile still null.
            if (videoUri == null) {
                errorMessage = String.format("Couldn't insert ContentValues with data: [%s] into the ContentResolver",values.toString());
                cancel(true);
                return null;
            }

            try {

                InputStream in = new FileInputStream(sourceFile);

                try {

                    OutputStream out = contentResolver.openOutputStream(videoUri);

                    try {

                        // Copies in 1 KB chunks until read stops returning bytes.
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = in.read(buffer)) > 0) {
                            out.write(buffer, 0, len);
                        }

                    } finally {
                        out.close();
                    }

                    // Built from the relative MediaStore directory, so it names the new entry
                    // rather than a file written directly.
                    outputFile = new File(directory,fileName + sourceFile.getAbsolutePath().substring(sourceFile.getAbsolutePath().lastIndexOf(".")) );

                } finally {
                    in.close();
                }


            } catch (final Exception e) {

                // Any open, read, write or close failure is logged, recorded and turned into
                // cancellation.
                e.printStackTrace();
                errorMessage = e.toString();
                cancel(true);

            }

        } else {

            // Here the path is absolute: the external storage root, then Movies, then the optional
            // subdirectory.
            if (directory == null)
                directory = Environment.getExternalStorageDirectory() + (File.separator) + Environment.DIRECTORY_MOVIES;
            else
                directory = Environment.getExternalStorageDirectory() + (File.separator) + Environment.DIRECTORY_MOVIES + (File.separator) + directory;

            final File dir = new File(directory);
            // The result is ignored: an existing directory returns false without harm.
            dir.mkdirs();

            // Set before copying, so a failed copy still reports the intended path to onError.
            outputFile = new File(dir, fileName + sourceFile.getAbsolutePath().substring(sourceFile.getAbsolutePath().lastIndexOf(".")));

            try {

                InputStream in = new FileInputStream(sourceFile);

                try {

                    OutputStream out = new FileOutputStream(outputFile);

                    try {

                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = in.read(buffer)) > 0) {
                            out.write(buffer, 0, len);
                        }

                    } finally {
                        out.close();
                    }

                } finally {
                    in.close();
                }

            } catch (final Exception e) {

                e.printStackTrace();
                errorMessage = e.toString();
                cancel(true);

            }


        }

        // Success or failure is signalled only by whether cancel was called.
        return null;

    }

    @Override
    public void onCancelled() {

        // onCancelled already runs on the main thread; posting just delays the listener call to a
        // later pass of the main loop.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The output file is not set when saving failed before the copy finished
                listener.onError(outputFile != null ? outputFile.getAbsolutePath() : null, errorMessage);
            }
        });

    }

    @Override
    public void onPostExecute(final Void result) {

        // Reached only when the task was not cancelled.
        listener.onSaved(outputFile.getAbsolutePath());

        final boolean scopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        // Only the legacy path needs scanning; on Q and later the MediaStore insert already
        // registered the video.
        if (!scopedStorage)
            MediaScannerConnection.scanFile(contextRef.get(), new String[]{outputFile.getAbsolutePath()}, null, null);

    }

    public interface Listener {

        void onSaved(String savedFilePath);

        void onError(String savedFilePath, String errorMessage);

    }

}
