// Stand-in for PRDownloader's OnPauseListener: the caller sets one; this stand-in never pauses.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
