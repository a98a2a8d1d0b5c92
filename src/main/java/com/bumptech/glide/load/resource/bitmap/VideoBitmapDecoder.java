package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Objects;

public class VideoBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    /**
     * Target frame time, in microseconds; the default -1 lets the retriever choose the frame.
     */
    public static final Option<Long> a = new Option<>("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame", -1L, new Option.CacheKeyUpdater<Long>() {
        public final ByteBuffer a = ByteBuffer.allocate(8);

        @Override
        public void update(byte[] bArr, Long l, MessageDigest messageDigest) {
            messageDigest.update(bArr);
            // The 8-byte buffer is shared by every key update, so it is locked and rewound to
            // position 0 before each putLong.
            synchronized (this.a) {
                ((Buffer) this.a).position(0);
                messageDigest.update(this.a.putLong(l.longValue()).array());
            }
        }
    });
    /**
     * Retrieval flag passed to getFrameAtTime; null adds nothing to the cache key.
     */
    public static final Option<Integer> b = new Option<>("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.FrameOption", null, new Option.CacheKeyUpdater<Integer>() {
        public final ByteBuffer a = ByteBuffer.allocate(4);

        @Override
        public void update(byte[] bArr, Integer num, MessageDigest messageDigest) {
            if (num != null) {
                messageDigest.update(bArr);
                synchronized (this.a) {
                    ((Buffer) this.a).position(0);
                    messageDigest.update(this.a.putInt(num.intValue()).array());
                }
            }
        }
    });
    public static final MediaMetadataRetrieverFactory c = new MediaMetadataRetrieverFactory();
    public final BitmapPool d;
    public final MediaMetadataRetrieverFactory e;

    public static class MediaMetadataRetrieverFactory {
    }

    public VideoBitmapDecoder(BitmapPool bitmapPool) {
        this.d = bitmapPool;
        this.e = c;
    }

    @Override
    public Resource<Bitmap> decode(ParcelFileDescriptor fileDescriptor, int outWidth, int outHeight, Options options) throws IOException {
        long j = options.get(a).longValue();
        // -1 is the only negative value allowed, as it selects the default frame.
        if (j < 0 && j != -1) {
            throw new IllegalArgumentException("Requested frame must be non-negative, or DEFAULT_FRAME, given: " + j);
        }
        Integer num = options.get(b);
        Objects.requireNonNull(this.e);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            mediaMetadataRetriever.setDataSource(fileDescriptor.getFileDescriptor());
            // The flag is used only with an explicit time; with -1 it is ignored.
            if (j == -1) {
                bitmap = mediaMetadataRetriever.getFrameAtTime();
            } else if (num == null) {
                bitmap = mediaMetadataRetriever.getFrameAtTime(j);
            } else {
                bitmap = mediaMetadataRetriever.getFrameAtTime(j, num.intValue());
            }
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            mediaMetadataRetriever.release();
        }
        fileDescriptor.close();
        return BitmapResource.obtain(bitmap, this.d);
    }

    @Override
    public boolean handles(ParcelFileDescriptor fileDescriptor, Options options) {
        // Accepts every descriptor; unreadable ones fail in decode instead.
        return true;
    }
}
