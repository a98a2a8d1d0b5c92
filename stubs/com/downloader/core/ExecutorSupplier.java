// Stand-in for PRDownloader's ExecutorSupplier: the executors downloads and their callbacks run on.
package com.downloader.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public interface ExecutorSupplier {
    ExecutorService forDownloadTasks();

    Executor forBackgroundTasks();

    Executor forMainThreadTasks();
}
