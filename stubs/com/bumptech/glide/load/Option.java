// Stand-in for Glide's Option: a named decoder option with its default value.
package com.bumptech.glide.load;

import java.security.MessageDigest;

public class Option<T> {
    final String key;
    final T defaultValue;
    final CacheKeyUpdater<T> updater;

    public Option(String key, T defaultValue, CacheKeyUpdater<T> updater) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    /** Adds an option's value to a cache key digest. */
    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest digest);
    }
}
