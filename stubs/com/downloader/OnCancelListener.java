// Stand-in for PRDownloader's OnCancelListener: told on the main thread when a download is cancelled.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
