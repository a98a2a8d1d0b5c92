// Stand-in for PRDownloader's DownloadRequest: one download, its listeners and its state.
package com.downloader.request;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;

import java.util.concurrent.Future;

public class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public int sequenceNumber;
    public Future<?> future;
    public OnProgressListener onProgressListener;
    public OnDownloadListener onDownloadListener;
    public OnStartOrResumeListener onStartOrResumeListener;
    public OnPauseListener onPauseListener;
    public OnCancelListener onCancelListener;
    public int downloadId;
    /**
     * PRDownloader uses a Status enum with a paused state; no value here marks a paused request.
     */
    public volatile int status;  // 1 queued, 2 running, 3 completed, 5 cancelled, 6 failed

    public DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    /** Tells a cancelled request's cancel listener. */
    public static class CancelEvent implements Runnable {
        private final DownloadRequest request;

        public CancelEvent(DownloadRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            if (request.onCancelListener != null) {
                request.onCancelListener.onCancel();
            }
        }
    }
}
