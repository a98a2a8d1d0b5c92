// Stand-in for PRDownloader's DownloadRequest: one download, its listeners and its state.
package com.downloader.request;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;

import java.util.concurrent.Future;

public class DownloadRequest {
    public final String b;  // url
    public final String c;  // directory
    public final String d;  // file name
    public int e;           // sequence number
    public Future<?> f;
    public OnProgressListener l;
    public OnDownloadListener m;
    public OnStartOrResumeListener n;
    public OnPauseListener o;
    public OnCancelListener p;
    public int q;           // download id
    public volatile int r;  // status: 1 queued, 2 running, 3 completed, 5 cancelled, 6 failed

    public DownloadRequest(DownloadRequestBuilder builder) {
        b = builder.url;
        c = builder.dirPath;
        d = builder.fileName;
    }
}
