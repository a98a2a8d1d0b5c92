/*
 * Decodes one frame of a video, read from a ParcelFileDescriptor, into a Bitmap resource. Two
 * options steer it: TARGET_FRAME is a time in microseconds, where -1 lets the retriever pick the
 * frame, and FRAME_OPTION is passed on to getFrameAtTime. The cache-key updaters add each option's
 * key bytes and value bytes to the digest, so different frame requests produce different keys.
 * handles accepts every descriptor, so decode does all the checking.
 */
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
     * The default of -1 means no particular time. The updater hashes the key bytes, then the value
     * as 8 big-endian bytes; for example 1000000 µs adds 00 00 00 00 00 0F 42 40.
     */
    public static final Option<Long> TARGET_FRAME = new Option<>("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame", -1L, new Option.CacheKeyUpdater<Long>() {
        public final ByteBuffer buffer = ByteBuffer.allocate(8);

        @Override
        public void update(byte[] keyBytes, Long value, MessageDigest messageDigest) {
            messageDigest.update(keyBytes);
            // One buffer is shared by every call, so it is locked and rewound to 0 before each
            // putLong. Without the rewind, a second put would run past the 8-byte capacity.
            synchronized (this.buffer) {
                ((Buffer) this.buffer).position(0);
                messageDigest.update(this.buffer.putLong(value).array());
            }
        }
    });
    /**
     * With the default of null nothing at all is added to the digest, so keys for requests that
     * don't set this option stay unchanged.
     */
    public static final Option<Integer> FRAME_OPTION = new Option<>("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.FrameOption", null, new Option.CacheKeyUpdater<Integer>() {
        public final ByteBuffer buffer = ByteBuffer.allocate(4);

        @Override
        public void update(byte[] keyBytes, Integer value, MessageDigest messageDigest) {
            if (value != null) {
                messageDigest.update(keyBytes);
                synchronized (this.buffer) {
                    ((Buffer) this.buffer).position(0);
                    messageDigest.update(this.buffer.putInt(value).array());
                }
            }
        }
    });
    public static final MediaMetadataRetrieverFactory DEFAULT_FACTORY = new MediaMetadataRetrieverFactory();
    public final BitmapPool bitmapPool;
    public final MediaMetadataRetrieverFactory factory;

    public static class MediaMetadataRetrieverFactory {
    }

    public VideoBitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
        this.factory = DEFAULT_FACTORY;
    }

    @Override
    public Resource<Bitmap> decode(ParcelFileDescriptor fileDescriptor, int outWidth, int outHeight, Options options) throws IOException {
        // Only -1 or values of 0 and above pass: -5 throws, while 0 asks for the frame at the very
        // start.
        long frameTimeMicros = options.get(TARGET_FRAME);
        if (frameTimeMicros < 0 && frameTimeMicros != -1) {
            throw new IllegalArgumentException("Requested frame must be non-negative, or DEFAULT_FRAME, given: " + frameTimeMicros);
        }
        Integer frameOption = options.get(FRAME_OPTION);
        Objects.requireNonNull(factory);
        // A new retriever is made for each decode and released in the finally block, whether or
        // not the frame was read.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            mediaMetadataRetriever.setDataSource(fileDescriptor.getFileDescriptor());
            // Without a target time the retriever chooses the frame itself. Without a frame
            // option, only the time is passed.
            if (frameTimeMicros == -1) {
                bitmap = mediaMetadataRetriever.getFrameAtTime();
            } else if (frameOption == null) {
                bitmap = mediaMetadataRetriever.getFrameAtTime(frameTimeMicros);
            } else {
                bitmap = mediaMetadataRetriever.getFrameAtTime(frameTimeMicros, frameOption);
            }
        } catch (RuntimeException e) {
            // Runtime failures from setDataSource or getFrameAtTime reach callers as IOException,
            // the exception this method declares.
            throw new IOException(e);
        } finally {
            mediaMetadataRetriever.release();
        }
        // The descriptor is closed only after a frame was read and the retriever released.
        fileDescriptor.close();
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public boolean handles(ParcelFileDescriptor fileDescriptor, Options options) {
        return true;
    }
}
