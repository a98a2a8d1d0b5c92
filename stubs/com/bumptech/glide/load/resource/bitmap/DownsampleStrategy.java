// Stand-in for Glide's DownsampleStrategy: images are decoded at full size here, the strategy is a plain value.
package com.bumptech.glide.load.resource.bitmap;

public final class DownsampleStrategy {
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy();

    private DownsampleStrategy() {
    }
}
