/*
 * Connects the views of the live photo screen to fields and click handlers on
 * LivePhotoViewActivity. bind looks up each required view in the source by id, casts it, and
 * stores it in the matching activity field. Five of those views also get a debouncing click
 * listener that calls one activity method, and the unbinder object keeps a reference to each of
 * those clickable views. The field-bound views are available only after bind has run, so the
 * activity calls it right after setting its layout.
 */
package com.zendaria.genshin.wallpaper.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zendaria.genshin.wallpaper.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.card.MaterialCardView;
import com.ramijemli.percentagechartview.PercentageChartView;

public class LivePhotoViewActivity$$ViewBinder<T extends LivePhotoViewActivity> implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        LivePhotoViewActivity activity = (LivePhotoViewActivity) target;
        InnerUnbinder<LivePhotoViewActivity> unbinder = new InnerUnbinder<>(activity);
        View view;
        // The description string names the field or method in the error Butter Knife raises when
        // the id is missing from the layout, so every id here must exist in the layout the
        // activity inflates.
        view = finder.findRequiredView(source, R.id.btn_like, "field 'btnLike'");
        activity.btnLike = (MaterialCardView) view;
        view = finder.findRequiredView(source, R.id.img_like, "field 'imgLike'");
        activity.imgLike = (ImageView) view;
        // This view both fills the btnAudio field and receives clicks, so its description names
        // the field and the method.
        view = finder.findRequiredView(source, R.id.img_audio, "field 'btnAudio' and method 'onBtnAudioClick'");
        activity.btnAudio = (ImageView) view;
        unbinder.audioButton = view;
        view.setOnClickListener(new AudioClickListener(activity));
        view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
        activity.videoView = (VideoView) view;
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        activity.imageView = (SubsamplingScaleImageView) view;
        view = finder.findRequiredView(source, R.id.prgBar, "field 'prgBar'");
        activity.prgBar = (PercentageChartView) view;
        // The back button gets only a click handler and no activity field, so the unbinder holds
        // the only reference to it.
        view = finder.findRequiredView(source, R.id.btn_tool_back, "method 'onBtnBackClick'");
        unbinder.backButton = view;
        view.setOnClickListener(new BackClickListener(activity));
        view = finder.findRequiredView(source, R.id.btn_save, "method 'onBtnSaveClick'");
        unbinder.saveButton = view;
        view.setOnClickListener(new SaveClickListener(activity));
        view = finder.findRequiredView(source, R.id.img_share, "method 'onBtnShareClick'");
        unbinder.shareButton = view;
        view.setOnClickListener(new ShareClickListener(activity));
        view = finder.findRequiredView(source, R.id.btn_set_wallpaper, "method 'onBtnSetWallpaperClick'");
        unbinder.setWallpaperButton = view;
        view.setOnClickListener(new SetWallpaperClickListener(activity));
        return unbinder;
    }

    /**
     * Holds the five views that received click listeners. The constructor ignores its target
     * argument.
     */
    public static class InnerUnbinder<T extends LivePhotoViewActivity> implements Unbinder {
        public View audioButton;
        public View backButton;
        public View saveButton;
        public View shareButton;
        public View setWallpaperButton;

        public InnerUnbinder(T target) {
        }
    }

    /**
     * Butter Knife's debouncing base class drops a second click that arrives in the same frame,
     * and doClick forwards the remaining ones to onBtnAudioClick. The listeners below follow the
     * same pattern for back, save, share and set-wallpaper.
     */
    public static class AudioClickListener extends DebouncingOnClickListener {
        public final LivePhotoViewActivity activity;

        public AudioClickListener(LivePhotoViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onBtnAudioClick();
        }
    }

    public static class BackClickListener extends DebouncingOnClickListener {
        public final LivePhotoViewActivity activity;

        public BackClickListener(LivePhotoViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onBtnBackClick();
        }
    }

    public static class SaveClickListener extends DebouncingOnClickListener {
        public final LivePhotoViewActivity activity;

        public SaveClickListener(LivePhotoViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onBtnSaveClick();
        }
    }

    public static class ShareClickListener extends DebouncingOnClickListener {
        public final LivePhotoViewActivity activity;

        public ShareClickListener(LivePhotoViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onBtnShareClick();
        }
    }

    public static class SetWallpaperClickListener extends DebouncingOnClickListener {
        public final LivePhotoViewActivity activity;

        public SetWallpaperClickListener(LivePhotoViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onBtnSetWallpaperClick();
        }
    }
}
