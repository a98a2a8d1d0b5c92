// Stand-in for Glide's RequestBuilder: loads a drawable id, URL or file path off the main thread
// into an ImageView or a target. Only the members this app calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.function.Consumer;

public class RequestBuilder<TranscodeType> {
    private final Glide glide;
    private final Context context;

    /** The options the builder starts with, and the ones it loads with (copied before a change). */
    public RequestOptions defaultRequestOptions;
    public RequestOptions requestOptions;
    public TransitionOptions transitionOptions;
    /** The model: an Integer drawable id, an http(s) URL or a file path. */
    public Object model;
    public boolean isDefaultTransitionOptionsSet;
    public boolean isModelSet;

    public RequestBuilder(Glide glide, RequestManager manager, Class<TranscodeType> transcodeClass, Context context) {
        this.glide = glide;
        this.context = context;
        this.defaultRequestOptions = new RequestOptions();
        this.requestOptions = defaultRequestOptions;
    }

    public void apply(RequestOptions options) {
        if (requestOptions == defaultRequestOptions) {
            requestOptions = defaultRequestOptions.clone();
        }
        if (options.placeholder != 0) {
            requestOptions.placeholder = options.placeholder;
        }
        if (options.transform != null) {
            requestOptions.downsample = options.downsample;
            requestOptions.transform = options.transform;
        }
        if (options.signature != null) {
            requestOptions.signature = options.signature;
        }
        if (options.diskCache != null) {
            requestOptions.diskCache = options.diskCache;
        }
    }

    /** Shows the placeholder, then the loaded image; a later load into the same view wins. */
    public void into(ImageView view) {
        if (requestOptions.transform != null) {
            // Sets the view's scale type; Glide's CenterCrop crops the bitmap itself.
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setImageResource(requestOptions.placeholder); // 0 clears the view
        Object request = new Object();
        glide.latest.put(view, request);
        load(bitmap -> {
            if (glide.latest.get(view) == request) {
                glide.latest.remove(view);
                view.setImageBitmap(bitmap);
            }
        });
    }

    /** Hands the loaded Bitmap to the target; the request listener (always null here) is unused. */
    public void into(SimpleTarget target, Object listener, RequestOptions options) {
        // The options argument is ignored; loads use this builder's own options.
        load(bitmap -> target.onResourceReady(bitmap, null));
    }

    /** Decodes the model on the executor and passes a successful result to onMain on the main thread. */
    private void load(Consumer<Bitmap> onMain) {
        Object model = this.model;
        Handler main = new Handler(Looper.getMainLooper());
        glide.executor.execute(() -> {
            Bitmap bitmap = decode(model);
            if (bitmap != null) {
                main.post(() -> onMain.accept(bitmap));
            }
        });
    }

    private Bitmap decode(Object model) {
        if (model instanceof Integer) {
            return BitmapFactory.decodeResource(context.getResources(), (Integer) model);
        }
        if (!(model instanceof String)) {
            return null;
        }
        String source = (String) model;
        boolean web = source.startsWith("http://") || source.startsWith("https://");
        try (InputStream in = web ? new URL(source).openStream() : new FileInputStream(source)) {
            // Always decodes at full size; Glide downsamples to a sized target's dimensions.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
