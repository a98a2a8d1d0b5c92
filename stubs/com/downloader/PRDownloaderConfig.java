// Stand-in for PRDownloader's PRDownloaderConfig: the connect and read timeouts of downloads.
package com.downloader;

/**
 * Only timeouts here; PRDownloader's config also sets user agent, HTTP client and database use.
 */
public class PRDownloaderConfig {
    public final int readTimeout;
    public final int connectTimeout;

    PRDownloaderConfig(Builder builder) {
        readTimeout = builder.readTimeout;
        connectTimeout = builder.connectTimeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        int readTimeout = 30000;
        int connectTimeout = 30000;

        // ms
        public Builder setReadTimeout(int millis) {
            readTimeout = millis;
            return this;
        }

        // ms
        public Builder setConnectTimeout(int millis) {
            connectTimeout = millis;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
