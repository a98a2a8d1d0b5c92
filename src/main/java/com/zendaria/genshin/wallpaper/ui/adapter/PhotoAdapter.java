/*
 * Shows photos in a RecyclerView, where each row loads the photo's thumbnail with Glide and shows
 * its duration text. Rows are inflated from the item layout, and Butter Knife binds their views in
 * the view holder. onBindViewHolder builds a fresh Glide request for each row and wires a click
 * that hands the row's photo to the listener, if one is set.
 */
package com.zendaria.genshin.wallpaper.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.Finder;

import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.model.Photo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter {

    public final String tag = PhotoAdapter.class.getSimpleName();
    public ArrayList<Photo> photos;
    public Listener listener;

    public PhotoAdapter(ArrayList<Photo> photos, Listener listener) {
        this.photos = photos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared photo list directly, so whoever changes that list must
        // notify the adapter.
        return photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder tempHolder = (ViewHolder) holder;
        // Shows the placeholder while loading, then downsamples so the image covers the target and
        // center-crops the overflow.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder)
                .transform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop())
                .diskCacheStrategy(DiskCacheStrategy.c);
        RequestManager manager = Glide.with(tempHolder.itemView.getContext());
        // Loads the photo as a drawable with a 300 ms cross-fade
        RequestBuilder builder = new RequestBuilder<>(manager.glide, manager, Drawable.class, manager.context);
        // Each photo's thumbnail is used as the load source, read fresh for this position.
        builder.model = photos.get(position).thumbnail;
        // The model is set by field rather than through load(), so the flag is set by hand; into()
        // rejects a builder whose model is not marked as set.
        builder.isModelSet = true;
        TransitionOptions transition = new DrawableTransitionOptions();
        transition.transitionFactory = new DrawableCrossFadeFactory(300, false);
        builder.transitionOptions = transition;
        builder.isDefaultTransitionOptionsSet = false;
        builder.apply(options);
        builder.into(tempHolder.imageView);
        tempHolder.tvDuration.setText(photos.get(position).duration);
        // The click reads the photo at the position captured when the row was bound, and does
        // nothing while no listener is set.
        tempHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(photos.get(position));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(view);
    }

    public interface Listener {
        void onItemClick(Photo photo);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView tvDuration;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills imageView and tvDuration from itemView by id, so both are set before any bind
            // call.
            ButterKnife.bind(this, itemView, Finder.VIEW);
        }
    }
}
