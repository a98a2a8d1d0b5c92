// Stand-in for Glide's DrawableCrossFadeFactory: kept as a plain value.
package com.bumptech.glide.request.transition;

public class DrawableCrossFadeFactory {
    private final int duration;
    private final boolean crossFadeEnabled;

    public DrawableCrossFadeFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }
}
