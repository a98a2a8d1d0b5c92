// Stand-in for PRDownloader's DownloadRequest$5: tells a cancelled request's cancel listener.
package com.downloader.request;

public class DownloadRequest$5 implements Runnable {
    private final DownloadRequest request;

    public DownloadRequest$5(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (request.p != null) {
            request.p.onCancel();
        }
    }
}
