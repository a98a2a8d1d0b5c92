// Stand-in for PRDownloader's DownloadRunnable: downloads one request over HTTP into its temp file,
// then renames it into place, telling the listeners on the main thread.
package com.downloader.internal;

import androidx.recyclerview.R$dimen;

import com.downloader.Error;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.downloader.core.Core;
import com.downloader.core.DefaultExecutorSupplier;
import com.downloader.request.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

public class DownloadRunnable implements Runnable {
    private final DownloadRequest request;

    public DownloadRunnable(DownloadRequest request) {
        this.request = request;
    }

    private boolean cancelled() {
        return request.r == 5 || Thread.currentThread().isInterrupted();
    }

    @Override
    public void run() {
        DownloadRequest req = request;
        if (cancelled()) {
            return;
        }
        req.r = 2;
        Executor main = ((DefaultExecutorSupplier) Core.a().b).d;
        if (req.n != null) {
            main.execute(req.n::onStartOrResume);
        }
        File temp = new File(R$dimen.k(req.c, req.d));
        HttpURLConnection connection = null;
        try {
            PRDownloaderConfig config = PRDownloader.config;
            connection = (HttpURLConnection) new URL(req.b).openConnection();
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + req.b);
            }
            long total = connection.getContentLengthLong();
            new File(req.c).mkdirs();
            long current = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while (!cancelled() && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    Progress progress = new Progress(current, total);
                    main.execute(() -> {
                        if (req.l != null && req.r != 5) {
                            req.l.onProgress(progress);
                        }
                    });
                }
            }
            if (cancelled()) {
                temp.delete();
                return;
            }
            if (!temp.renameTo(new File(req.c, req.d))) {
                throw new IOException("cannot rename " + temp);
            }
            req.r = 3;
            DownloadRequestQueue.a().b.remove(req.q, req);
            main.execute(() -> {
                if (req.m != null) {
                    req.m.onDownloadComplete();
                }
            });
        } catch (IOException e) {
            temp.delete();
            if (cancelled()) {
                return;
            }
            req.r = 6;
            DownloadRequestQueue.a().b.remove(req.q, req);
            main.execute(() -> {
                if (req.m != null) {
                    req.m.onError(new Error(e));
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
