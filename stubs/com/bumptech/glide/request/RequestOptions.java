// Stand-in for Glide's RequestOptions: only the members this app calls.
package com.bumptech.glide.request;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class RequestOptions implements Cloneable {
    /** Drawable id shown while loading; 0 for none. */
    public int placeholder;
    /** Non-null when the image should fill its view (centre crop). */
    public CenterCrop transform;
    public DownsampleStrategy downsample;
    public Key signature;
    public DiskCacheStrategy diskCache;

    public RequestOptions signature(Key signature) {
        this.signature = signature;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        this.diskCache = strategy;
        return this;
    }

    public RequestOptions placeholder(int placeholderId) {
        this.placeholder = placeholderId;
        return this;
    }

    public RequestOptions transform(DownsampleStrategy downsample, CenterCrop transform) {
        this.downsample = downsample;
        this.transform = transform;
        return this;
    }

    @Override
    public RequestOptions clone() {
        try {
            return (RequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
