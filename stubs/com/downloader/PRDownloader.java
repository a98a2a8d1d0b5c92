// Stand-in for PRDownloader's entry point: keeps the config the downloads connect with.
package com.downloader;

import android.content.Context;

public class PRDownloader {
    // Read by DownloadRunnable; defaults until the app's config arrives.
    public static volatile PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    public static void initialize(Context context, PRDownloaderConfig config) {
        PRDownloader.config = config;
    }
}
