/*
 * Drives LivePhotoViewActivity through its Robolectric controller: downloading the feed video with
 * progress, playback, the like and mute buttons, the progress colour bands, and the id and
 * cancellation of downloads. Playback is checked only after the main looper has advanced one
 * second, which is when the video path gets set. Photos come from LiveViewBase, either from the
 * served feed or from a local socket that never answers. Where a player is needed, one is built
 * with a set video size and handed to the view's prepared listener.
 */
package com.zendaria.genshin.wallpaper.live;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.downloader.internal.DownloadRequestQueue;
import com.downloader.request.DownloadRequest;
import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.db.DBHelper;
import com.zendaria.genshin.wallpaper.model.Photo;
import com.zendaria.genshin.wallpaper.ui.activity.LivePhotoViewActivity;
import com.zendaria.genshin.wallpaper.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class LiveViewTest extends LiveViewBase {

    @Test
    public void downloadsWithProgressThenPlays() throws Exception {
        Photo photo = feedPhoto();
        // Only create() runs here so the progress listener is in place before start and resume
        // begin the download.
        ActivityController<LivePhotoViewActivity> controller = view(photo).create();
        LivePhotoViewActivity activity = controller.get();
        float[] progress = {0};
        activity.prgBar.onProgressChangeListener = value -> progress[0] = value;
        controller.start().resume().visible();
        waitDownload(activity);
        assertEquals(new File(activity.getFilesDir(), "lives"), activity.liveFile.getParentFile());
        // The downloaded file must equal, byte for byte, the stub served for the URL's path.
        assertArrayEquals(bytes(new File("stubs/server", Uri.parse(photo.path).getPath())), bytes(activity.liveFile));
        // Download done but no video path yet; playback waits for the looper to advance.
        assertNull(shadowOf(activity.videoView).getVideoPath());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The listener's last value must be exactly 100 once download and idle have run.
        assertEquals(100, progress[0], 0);
        assertPlaying(activity);

        // A player with a 1080 by 1920 video size in STARTED state is handed to the prepared
        // listener so the pause below has a running player to act on.
        MediaPlayer player = new MediaPlayer();
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", 1080);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", 1920);
        shadowOf(player).setState(ShadowMediaPlayer.State.STARTED);
        shadowOf(activity.videoView).getOnPreparedListener().onPrepared(player);
        // Pausing must return that player to IDLE; resuming must resume the video view and start
        // it again.
        controller.pause().resume();
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player).getState());
        assertEquals(ShadowVideoView.RESUME, shadowOf(activity.videoView).getPrevVideoState());
        assertPlaying(activity);

        // With every photo row deleted, a second view of the same photo still plays at once from
        // the file already on disk, and its photo comes from the intent.
        DBHelper.getInstance().impl.getWritableDatabase().delete("tb_photos", null, null);
        LivePhotoViewActivity again = view(photo).setup().get();
        assertEquals(photo.thumbnail, again.photo.thumbnail);
        assertPlaying(again);
    }

    /**
     * Playing means the video path is the downloaded file, the video view started, and the
     * thumbnail and progress bar hidden.
     */
    private static void assertPlaying(LivePhotoViewActivity activity) {
        assertEquals(activity.liveFile.getAbsolutePath(), shadowOf(activity.videoView).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(activity.videoView).getCurrentVideoState());
        assertEquals(View.GONE, activity.imageView.getVisibility());
        assertEquals(View.GONE, activity.prgBar.getVisibility());
    }

    @Test
    public void likeAndMuteToggle() throws Exception {
        LivePhotoViewActivity activity = downloaded();
        String thumbnail = activity.photo.thumbnail;
        activity.btnLike.performClick();
        assertTrue(DBHelper.getInstance().isFavorite(thumbnail));
        // getCreatedFromResId tells which drawable the icon was last set from.
        assertEquals(R.drawable.ic_feature_like, shadowOf(activity.imgLike.getDrawable()).getCreatedFromResId());
        activity.btnLike.performClick();
        assertFalse(DBHelper.getInstance().isFavorite(thumbnail));
        assertEquals(R.drawable.ic_feature_not_like_black, shadowOf(activity.imgLike.getDrawable()).getCreatedFromResId());

        // Advancing one second starts playback, as in the first test, before the prepared listener
        // is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MediaPlayer player = new MediaPlayer();
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", 1080);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", 1920);
        shadowOf(activity.videoView).getOnPreparedListener().onPrepared(player);
        // Volume 1 before any click shows mute is off at the start.
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0);
        // The first click mutes and the second unmutes; each checks the preference, icon, volume
        // and last broadcast, with defaults set opposite so a missing key or extra fails.
        boolean[] muted = {true, false};
        int[] icons = {R.drawable.ic_feature_mute, R.drawable.ic_feature_audio};
        for (int i = 0; i < 2; i++) {
            activity.btnAudio.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(muted[i], SharedPreferenceUtil.getInstance().preferences.getBoolean("mute", !muted[i]));
            assertEquals(icons[i], shadowOf(activity.btnAudio.getDrawable()).getCreatedFromResId());
            assertEquals(muted[i] ? 0f : 1f, shadowOf(player).getLeftVolume(), 0);
            List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            Intent last = sent.get(sent.size() - 1);
            assertEquals("com.action.live.wallpaper", last.getAction());
            assertEquals(muted[i], last.getBooleanExtra("music", !muted[i]));
        }
    }

    @Test
    public void progressColoursByQuarter() {
        int normal = Color.parseColor("#F44336");
        int low = Color.parseColor("#FFEA00");
        int mid = Color.parseColor("#03A9F4");
        int high = Color.parseColor("#00E676");
        LivePhotoViewActivity.ProgressColorProvider colours = new LivePhotoViewActivity.ProgressColorProvider(normal, low, mid, high);
        // Each boundary belongs to the lower band: 25 is still the normal colour and 25.5 the low
        // one, and the same holds at 50 and 75.
        float[] at = {0, 25, 25.5f, 50, 50.5f, 75, 75.5f, 100};
        int[] want = {normal, normal, low, low, mid, mid, high, high};
        for (int i = 0; i < at.length; i++) {
            assertEquals(want[i], colours.provideProgressColor(at[i]));
            // Background is the band colour blended halfway to black, text 80 percent of the way.
            assertEquals(ColorUtils.blendARGB(want[i], Color.BLACK, 0.5f), colours.provideBackgroundColor(at[i]));
            assertEquals(ColorUtils.blendARGB(want[i], Color.BLACK, 0.8f), colours.provideTextColor(at[i]));
        }
    }

    @Test
    public void downloadIdAndCancelOnDestroy() throws Exception {
        // A loopback socket with backlog 50 that is never accepted from, so each download connects
        // and then waits with no reply.
        try (ServerSocket stall = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            List<DownloadRequest> requests = new ArrayList<>();
            boolean padded = false;
            // Views are opened until a digest holds a byte below 16; about 64 percent of digests
            // do, since 1 - (15/16)^16 is near 0.64.
            for (int i = 0; !padded; i++) {
                ActivityController<LivePhotoViewActivity> controller = view(stalledPhoto(stall, "v" + i)).setup();
                String url = controller.get().photo.path;
                DownloadRequest request = DownloadRequestQueue.getInstance().currentRequestMap.values().stream()
                        .filter(r -> r.url.equals(url)).findFirst().get();
                // Expected id: hashCode of the 32-digit lowercase hex MD5 of url, dirPath and
                // fileName joined by the file separator.
                byte[] md5 = MessageDigest.getInstance("MD5").digest(
                        (request.url + File.separator + request.dirPath + File.separator + request.fileName).getBytes(StandardCharsets.UTF_8));
                assertEquals(String.format("%032x", new BigInteger(1, md5)).hashCode(), request.downloadId);
                requests.add(request);
                for (byte b : md5) {
                    // A byte under 16 is where hex built per byte without padding would drop a
                    // digit and give an id different from the %032x form.
                    padded |= (b & 0xff) < 16;
                }
                if (padded) {
                    // Only the last view is destroyed, yet every request from the loop must end
                    // cancelled and gone from the queue.
                    controller.destroy();
                }
            }
            for (DownloadRequest request : requests) {
                assertEquals(5, request.status);
                assertTrue(request.future.isCancelled());
                assertFalse(DownloadRequestQueue.getInstance().currentRequestMap.containsKey(request.downloadId));
            }
        }
    }
}
