/*
 * Covers saving and sharing the downloaded video from LivePhotoViewActivity. saving() grants
 * storage, gives the content resolver an output stream for the MediaStore row the save inserts,
 * clicks save and waits for the progress dialog to close. The save tests then check the written
 * bytes, the insert values and the toast. The permission test clicks save without the grant and
 * answers the request by hand; the share test checks the chooser and its FileProvider copy, then a
 * share before any download.
 */
package com.zendaria.genshin.wallpaper.live;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.ui.activity.LivePhotoViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

public class SaveShareTest extends LiveViewBase {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private static LivePhotoViewActivity saving(OutputStream out) throws Exception {
        LivePhotoViewActivity activity = downloaded();
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // Registered for id 1 under the video collection, the URI the save's first insert is
        // expected to get.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        activity.findViewById(R.id.btn_save).performClick();
        // The dialog must be open right after the click; the wait then ends when it closes,
        // whether the save worked or failed.
        assertTrue(activity.progressDialog.mDialog.isShowing());
        waitUntil(() -> !activity.progressDialog.mDialog.isShowing());
        return activity;
    }

    @Test
    public void saveWritesVideoThroughMediaStore() throws Exception {
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        LivePhotoViewActivity activity = saving(saved);
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Movies/Live-Wallpaper", values.getAsString(MediaStore.Video.Media.RELATIVE_PATH));
        assertEquals("video/mp4", values.getAsString(MediaStore.Video.Media.MIME_TYPE));
        assertArrayEquals(bytes(activity.liveFile), saved.toByteArray());
        // A relative File resolves against the working directory, so the expected path is built
        // the same way.
        assertEquals("Saved to " + new File("Movies/Live-Wallpaper").getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveErrorOnlyClosesProgress() throws Exception {
        // Every write throws, so the copy fails on its first byte; saving() still returns because
        // the dialog closes, and no toast may follow.
        saving(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("full");
            }
        });
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void saveAsksPermissionThenSettings() throws Exception {
        LivePhotoViewActivity activity = view(feedPhoto()).setup().get();
        activity.findViewById(R.id.btn_save).performClick();
        // Robolectric records the permission request as a started activity carrying request code
        // 1.
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        String[] perms = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{STORAGE}, perms);

        int[] denied = {PackageManager.PERMISSION_DENIED};
        // With no rationale reported, the denial counts as permanent and the settings dialog's
        // holder activity must start.
        activity.onRequestPermissionsResult(1, perms, denied);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(16061, settings.requestCode);
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settings.intent.getComponent().getClassName());

        // Once a rationale would be shown, the same denial must not start the settings dialog;
        // peek leaves the queue as it is.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        activity.onRequestPermissionsResult(1, perms, denied);
        assertNotEquals(16061, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
    }

    @Test
    public void shareSendsCopyThroughFileProvider() throws Exception {
        LivePhotoViewActivity activity = downloaded();
        activity.findViewById(R.id.img_share).performClick();
        // The chooser is started only after the copy is made, so the test polls for it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream's authority is the package name, which the FileProvider is registered under.
        assertEquals("com.zendaria.genshin.wallpaper", stream.getAuthority());
        // The copy goes to share under the cache directory, keeping the downloaded file's name.
        assertTrue(new File(activity.getCacheDir(), "share/" + activity.liveFile.getName()).exists());
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(bytes(activity.liveFile), in.readAllBytes());
        }
        assertFalse(activity.progressDialog.mDialog.isShowing());

        // A stalled photo never finishes downloading, so share must only show the please_wait
        // toast and start nothing.
        try (ServerSocket stall = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            LivePhotoViewActivity waiting = view(stalledPhoto(stall, "v")).setup().get();
            waiting.findViewById(R.id.img_share).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(waiting.getString(R.string.please_wait), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(waiting).getNextStartedActivity());
        }
    }
}
