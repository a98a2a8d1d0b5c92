package com.zendaria.genshin.wallpaper.ui.activity;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Switches the screen from the thumbnail to playing the freshly downloaded file, with the same
 * playback setup as onCreate.
 */
public class LivePhotoViewActivity$7$1 implements Runnable {
    public final LivePhotoViewActivity$7 downloadListener;

    public LivePhotoViewActivity$7$1(LivePhotoViewActivity$7 downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void run() {
        downloadListener.activity.imageView.setVisibility(View.GONE);
        downloadListener.activity.prgBar.setVisibility(View.GONE);
        downloadListener.activity.videoView.setVideoPath(downloadListener.activity.liveFile.getAbsolutePath());
        downloadListener.activity.videoView.requestFocus();
        downloadListener.activity.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.setLooping(true);
                mp.start();
            }
        });
        downloadListener.activity.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                downloadListener.activity.mediaPlayer = mp;
                downloadListener.activity.applyVolume();

                // The view is stretched along the longer axis to fill it. For example, a 0.5625
                // view showing a 1.78 video gives scaleX 3.16.
                float screenRatio = (float) downloadListener.activity.videoView.getWidth() / (float) downloadListener.activity.videoView.getHeight();
                float videoRatio = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();

                float scale = (videoRatio / screenRatio);
                if (scale >= 1f) {
                    downloadListener.activity.videoView.setScaleX(scale);
                } else {
                    downloadListener.activity.videoView.setScaleY(1f / scale);
                }
            }
        });
        downloadListener.activity.videoView.start();
    }
}
