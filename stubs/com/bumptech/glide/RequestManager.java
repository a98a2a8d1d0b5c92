// Stand-in for Glide's RequestManager: only the members this app calls.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    /** Options for loads decoded as a Bitmap; every load here decodes to a Bitmap, so they add nothing. */
    public static final RequestOptions DECODE_TYPE_BITMAP = new RequestOptions();

    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
