// Stand-in for PRDownloader's DefaultExecutorSupplier: download, background and main-thread executors.
package com.downloader.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DefaultExecutorSupplier implements ExecutorSupplier {
    // Daemon threads, so idle executors never hold the process open.
    private static final ThreadFactory THREADS = r -> {
        Thread t = new Thread(r, "downloader");
        t.setDaemon(true);
        return t;
    };

    // downloads
    public final ExecutorService b = Executors.newFixedThreadPool(3, THREADS);
    // background work (file clean-up)
    public final Executor c = Executors.newSingleThreadExecutor(THREADS);
    // the main thread
    public final Executor d = command -> new Handler(Looper.getMainLooper()).post(command);
}
