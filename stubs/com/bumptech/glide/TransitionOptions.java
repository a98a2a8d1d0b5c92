// Stand-in for Glide's TransitionOptions: kept as a plain value.
package com.bumptech.glide;

public class TransitionOptions {
    /** The transition factory, e.g. a DrawableCrossFadeFactory. */
    public Object transitionFactory;
}
