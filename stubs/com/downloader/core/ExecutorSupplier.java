// Stand-in for PRDownloader's ExecutorSupplier: the type of Core.b; callers cast it to DefaultExecutorSupplier.
package com.downloader.core;

public interface ExecutorSupplier {
}
