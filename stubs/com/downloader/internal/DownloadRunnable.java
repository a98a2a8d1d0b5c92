// Stand-in for PRDownloader's DownloadRunnable: downloads one request over HTTP into its temp file,
// then renames it into place, telling the listeners on the main thread.
package com.downloader.internal;

import com.downloader.Error;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.downloader.core.Core;
import com.downloader.request.DownloadRequest;
import com.downloader.utils.Utils;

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
        return request.status == 5 || Thread.currentThread().isInterrupted();
    }

    @Override
    public void run() {
        DownloadRequest req = request;
        if (cancelled()) {
            return;
        }
        req.status = 2;
        Executor main = Core.getInstance().getExecutorSupplier().forMainThreadTasks();
        if (req.onStartOrResumeListener != null) {
            main.execute(req.onStartOrResumeListener::onStartOrResume);
        }
        File temp = new File(Utils.getTempPath(req.dirPath, req.fileName));
        HttpURLConnection connection = null;
        try {
            PRDownloaderConfig config = PRDownloader.config;
            connection = (HttpURLConnection) new URL(req.url).openConnection();
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + req.url);
            }
            long total = connection.getContentLengthLong();
            new File(req.dirPath).mkdirs();
            long current = 0;
            // Unlike PRDownloader, which resumes from the temp file with a Range request, this
            // stub always rewrites the temp file from byte 0 and never pauses.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while (!cancelled() && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    Progress progress = new Progress(current, total);
                    main.execute(() -> {
                        if (req.onProgressListener != null && req.status != 5) {
                            req.onProgressListener.onProgress(progress);
                        }
                    });
                }
            }
            if (cancelled()) {
                temp.delete();
                return;
            }
            if (!temp.renameTo(new File(req.dirPath, req.fileName))) {
                throw new IOException("cannot rename " + temp);
            }
            req.status = 3;
            DownloadRequestQueue.getInstance().currentRequestMap.remove(req.downloadId, req);
            main.execute(() -> {
                if (req.onDownloadListener != null) {
                    req.onDownloadListener.onDownloadComplete();
                }
            });
        } catch (IOException e) {
            temp.delete();
            if (cancelled()) {
                return;
            }
            req.status = 6;
            DownloadRequestQueue.getInstance().currentRequestMap.remove(req.downloadId, req);
            main.execute(() -> {
                if (req.onDownloadListener != null) {
                    req.onDownloadListener.onError(new Error(e));
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
