// Stand-in for Glide's BitmapResource: a decoded Bitmap.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class BitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;

    private BitmapResource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Null when nothing was decoded. */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new BitmapResource(bitmap);
    }
}
