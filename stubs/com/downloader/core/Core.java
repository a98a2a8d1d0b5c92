// Stand-in for PRDownloader's Core: the singleton holding the executors.
package com.downloader.core;

public class Core {
    private static final Core INSTANCE = new Core();

    public final ExecutorSupplier b = new DefaultExecutorSupplier();

    public static Core a() {
        return INSTANCE;
    }
}
