// Stand-in for Glide's Options: only the members this app calls.
package com.bumptech.glide.load;

public class Options {
    /** Nothing in this app sets an option, so every option reads as its default. */
    public <T> T get(Option<T> option) {
        return option.defaultValue;
    }
}
