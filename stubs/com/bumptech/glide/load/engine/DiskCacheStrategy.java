// Stand-in for Glide's DiskCacheStrategy: there is no disk cache here, the strategy is a plain value.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy c = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
