// Stand-in for PRDownloader's Utils$1: deletes a cancelled download's temp file.
package com.downloader.utils;

import java.io.File;

public class Utils$1 implements Runnable {
    private final String tempPath;

    // downloadId is unused: this stand-in keeps no download records besides the temp file.
    public Utils$1(int downloadId, String tempPath) {
        this.tempPath = tempPath;
    }

    @Override
    public void run() {
        new File(tempPath).delete();
    }
}
