// Stand-in for PRDownloader's Utils: the temp path of a download and the clean-up of a cancelled one.
package com.downloader.utils;

import java.io.File;

public class Utils {
    // The temp file a download writes before it is renamed to dir/name.
    public static String getTempPath(String dirPath, String fileName) {
        return new File(dirPath, fileName + ".temp").getPath();
    }

    /** Deletes a cancelled download's temp file. */
    public static class TempFileDeletion implements Runnable {
        private final String tempPath;

        // downloadId is unused: this stand-in keeps no download records besides the temp file.
        public TempFileDeletion(int downloadId, String tempPath) {
            this.tempPath = tempPath;
        }

        @Override
        public void run() {
            new File(tempPath).delete();
        }
    }
}
