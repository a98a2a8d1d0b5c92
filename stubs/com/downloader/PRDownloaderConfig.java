// Stand-in for PRDownloader's PRDownloaderConfig: the connect and read timeouts of downloads.
package com.downloader;

public class PRDownloaderConfig {
    public final int readTimeout;
    public final int connectTimeout;

    PRDownloaderConfig(Builder builder) {
        readTimeout = builder.readTimeout;
        connectTimeout = builder.connectTimeout;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        int readTimeout = 30000;
        int connectTimeout = 30000;

        // read timeout, ms
        public Builder c(int millis) {
            readTimeout = millis;
            return this;
        }

        // connect timeout, ms
        public Builder b(int millis) {
            connectTimeout = millis;
            return this;
        }

        public PRDownloaderConfig a() {
            return new PRDownloaderConfig(this);
        }
    }
}
