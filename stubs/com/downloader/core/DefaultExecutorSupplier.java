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

    private final ExecutorService downloads = Executors.newFixedThreadPool(3, THREADS);
    // background work (file clean-up)
    private final Executor background = Executors.newSingleThreadExecutor(THREADS);
    private final Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);

    @Override
    public ExecutorService forDownloadTasks() {
        return downloads;
    }

    @Override
    public Executor forBackgroundTasks() {
        return background;
    }

    @Override
    public Executor forMainThreadTasks() {
        return mainThread;
    }
}
