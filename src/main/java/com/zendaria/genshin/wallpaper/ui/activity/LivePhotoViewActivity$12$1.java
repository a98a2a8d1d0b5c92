package com.zendaria.genshin.wallpaper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zendaria.genshin.wallpaper.ads.AdsManager;
import com.zendaria.genshin.wallpaper.ads.callback.PopupAdsListener;

import java.io.File;

/**
 * Runs on the UI thread after the copy finishes. It shares the copied file through a content URI
 * with read permission granted.
 */
public class LivePhotoViewActivity$12$1 implements Runnable {
    public final LivePhotoViewActivity$12 copyListener;
    public final String path;

    public LivePhotoViewActivity$12$1(LivePhotoViewActivity$12 copyListener, String path) {
        this.copyListener = copyListener;
        this.path = path;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Context appContext = copyListener.activity.context;
        File file = new File(path);
        // The authority must match the FileProvider declared for this package, otherwise no URI is
        // produced.
        Uri photoUri = FileProvider.a(appContext, "com.zendaria.genshin.wallpaper").b(file);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, photoUri);
        copyListener.activity.context.startActivity(Intent.createChooser(intent, ""));


        AdsManager.getInstance().showPopup(new PopupAdsListener() {
            @Override
            public void onAdCompleted() {

            }

            @Override
            public void onAdFailed() {

            }
        });

        // The progress dialog is dismissed only after the chooser has been started.
        copyListener.activity.dismissProgressDialog();
    }
}
