/*
 * Shared steps for the live view tests. feedPhoto() gets a real photo row from the served feed,
 * view() wraps a photo in the launch intent without running the lifecycle, and downloaded() chains
 * them with a full setup and waitDownload(). stalledPhoto() instead inserts its own row so the
 * view's download starts and then hangs, which the cancel and share tests rely on. bytes() reads a
 * whole file for byte-for-byte checks.
 */
package com.zendaria.genshin.wallpaper.live;

import android.content.ContentValues;
import android.content.Intent;

import com.downloader.core.Core;
import com.zendaria.genshin.wallpaper.AppTest;
import com.zendaria.genshin.wallpaper.db.DBHelper;
import com.zendaria.genshin.wallpaper.model.Photo;
import com.zendaria.genshin.wallpaper.protect.Protector;
import com.zendaria.genshin.wallpaper.ui.activity.LivePhotoViewActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Opens the live view as a Home tap does, on a feed photo or on one whose server never answers.
 */
public abstract class LiveViewBase extends AppTest {

    public static Photo feedPhoto() throws Exception {
        startFeed();
        launch();
        // Rows arrive from the feed in the background, so the first is read only once the table is
        // non-empty.
        waitUntil(() -> !DBHelper.getInstance().getPhotos().isEmpty());
        return DBHelper.getInstance().getPhotos().get(0);
    }

    /**
     * Callers decide how far to drive the controller, create() alone or setup().
     */
    public static ActivityController<LivePhotoViewActivity> view(Photo photo) {
        return Robolectric.buildActivity(LivePhotoViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivePhotoViewActivity.class).putExtra("extra_photo", photo));
    }

    /** Waits until the download has ended and its completion has run on the main thread. */
    public static void waitDownload(LivePhotoViewActivity activity) throws InterruptedException {
        ThreadPoolExecutor downloads = (ThreadPoolExecutor) Core.getInstance().getExecutorSupplier().forDownloadTasks();
        // The file existing does not show the task has ended, so the pool's active count must also
        // be zero.
        waitUntil(() -> activity.liveFile.exists() && downloads.getActiveCount() == 0);
    }

    public static LivePhotoViewActivity downloaded() throws Exception {
        LivePhotoViewActivity activity = view(feedPhoto()).setup().get();
        waitDownload(activity);
        return activity;
    }

    /** A photo row whose thumbnail and video are on a server that accepts and never answers. */
    public static Photo stalledPhoto(ServerSocket stall, String name) {
        Photo photo = new Photo();
        photo.created = "2026-01-01 00:00:00";
        photo.thumbnail = "http://127.0.0.1:" + stall.getLocalPort() + "/" + name + ".png";
        photo.path = "http://127.0.0.1:" + stall.getLocalPort() + "/" + name + ".mp4";
        ContentValues row = new ContentValues();
        row.put("created", photo.created);
        // The table holds the URLs encoded by Protector, while the returned Photo keeps them plain
        // for the intent.
        row.put("thumb", Protector.getInstance().encode(photo.thumbnail));
        row.put("opath", Protector.getInstance().encode(photo.path));
        DBHelper.getInstance().impl.getWritableDatabase().insert("tb_photos", null, row);
        return photo;
    }

    public static byte[] bytes(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }
}
