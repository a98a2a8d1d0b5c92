/*
 * Drives the set-wallpaper flow from a downloaded live photo screen through to the wallpaper
 * service's player. The activity must start the wallpaper service and open the system
 * live-wallpaper picker aimed at it. The file the service plays must hold the same bytes as the
 * activity's live file. The engine is then built by hand on a fake surface, and the test checks
 * that its player loops that copy and follows the activity's audio button.
 */
package com.zendaria.genshin.wallpaper.live;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.service.VideoLiveWallpaperService;
import com.zendaria.genshin.wallpaper.task.LiveCopyToCacheTask;
import com.zendaria.genshin.wallpaper.ui.activity.LivePhotoViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

public class WallpaperTest extends LiveViewBase {

    @Test
    public void setWallpaperPlaysCopyInService() throws Exception {
        LivePhotoViewActivity activity = downloaded();
        activity.btnAudio.performClick();
        activity.findViewById(R.id.btn_set_wallpaper).performClick();
        // Wait until the click has queued a started service, since getNextStartedService below
        // reads and consumes that entry.
        waitUntil(() -> shadowOf(activity).peekNextStartedService() != null);
        ComponentName service = new ComponentName(activity, VideoLiveWallpaperService.class);
        assertEquals(service, shadowOf(activity).getNextStartedService().getComponent());
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(service, picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        File played = LiveCopyToCacheTask.wallpaperFile(activity);
        assertArrayEquals(bytes(activity.liveFile), bytes(played));

        // ShadowMediaPlayer must have media info registered for a data source before setDataSource
        // accepts it; this gives the copy's path a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(played.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoLiveWallpaperService.VideoEngine engine = (VideoLiveWallpaperService.VideoEngine)
                Robolectric.setupService(VideoLiveWallpaperService.class).onCreateEngine();
        SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder();
        // The engine gets the same fake holder in both callbacks, in the order the wallpaper
        // system calls them, and its mediaPlayer is read only after both.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        MediaPlayer player = engine.mediaPlayer;
        assertEquals(DataSource.toDataSource(played.getAbsolutePath()), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(0, shadowOf(player).getLeftVolume(), 0);
        // Each click on the activity's audio button must reach the running player once the main
        // looper has idled: volume 1 after the first click, 0 after the second.
        for (float volume : new float[]{1, 0}) {
            activity.btnAudio.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(volume, shadowOf(player).getLeftVolume(), 0);
        }
    }
}
