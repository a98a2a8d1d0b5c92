// Stand-in for Glide's RequestManager: only the members this app calls.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    /** Options for loads decoded as a Bitmap; every load here decodes to a Bitmap, so they add nothing. */
    public static final RequestOptions a = new RequestOptions();

    public final Glide b;
    public final Context c;

    public RequestManager(Glide glide, Context context) {
        this.b = glide;
        this.c = context;
    }
}
