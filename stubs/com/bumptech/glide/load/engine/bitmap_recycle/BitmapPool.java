// Stand-in for Glide's BitmapPool: only the type this app names (bitmaps are not recycled here).
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface BitmapPool {
}
