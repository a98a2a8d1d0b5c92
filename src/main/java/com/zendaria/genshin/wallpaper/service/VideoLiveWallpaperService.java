/*
 * Plays the file named by LiveCopyToCacheTask.wallpaperFile on a loop as the live wallpaper. Each
 * engine registers its mute receiver once in onCreate and unregisters it in onDestroy. Its
 * MediaPlayer exists only from surface creation to surface destruction. setMuted acts on whichever
 * player exists and does nothing between surfaces. The starting volume comes from the "mute"
 * preference; later changes come from the broadcast.
 */
package com.zendaria.genshin.wallpaper.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.zendaria.genshin.wallpaper.task.LiveCopyToCacheTask;
import com.zendaria.genshin.wallpaper.util.SharedPreferenceUtil;

/**
 * Live wallpaper that loops the cached live file on the wallpaper surface, muted or not as the
 * "mute" preference and the "com.action.live.wallpaper" broadcast say.
 */
public class VideoLiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public class VideoEngine extends Engine {
        /**
         * Null while no surface exists or after playback setup failed, so every use checks for
         * null first.
         */
        public MediaPlayer mediaPlayer;

        /**
         * The broadcast's "music" extra is true when the sound is muted.
         */
        public final BroadcastReceiver muteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setMuted(intent.getBooleanExtra("music", false));
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            IntentFilter filter = new IntentFilter("com.action.live.wallpaper");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 a receiver registered at run time must say whether it is
                // exported; NOT_EXPORTED lets only this app and the system deliver the mute
                // broadcast.
                registerReceiver(muteReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(muteReceiver, filter);
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // Frees any player left from an earlier surface, so one engine never holds two
            // players.
            release();
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setSurface(holder.getSurface());
                mediaPlayer.setDataSource(LiveCopyToCacheTask.wallpaperFile(VideoLiveWallpaperService.this).getAbsolutePath());
                mediaPlayer.setLooping(true);
                // The volume is set before prepare and start, so sound follows the stored
                // preference from the first frame.
                setMuted(SharedPreferenceUtil.getInstance().preferences.getBoolean("mute", false));
                // prepare blocks until the cached file is readable; if that file is missing it
                // throws, and the catch frees the player, leaving the wallpaper without video.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
                release();
            }
        }

        public void setMuted(boolean muted) {
            if (mediaPlayer != null) {
                // 0 silences both channels and 1 plays them at full level; no level in between is
                // used.
                float volume = muted ? 0f : 1f;
                mediaPlayer.setVolume(volume, volume);
            }
        }

        public void release() {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                // Clearing the field after release keeps setMuted and a second release from
                // touching a freed player.
                mediaPlayer = null;
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            release();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Pairs with the single registration in onCreate; the player may already be gone if
            // the surface was destroyed first.
            unregisterReceiver(muteReceiver);
            release();
        }
    }
}
