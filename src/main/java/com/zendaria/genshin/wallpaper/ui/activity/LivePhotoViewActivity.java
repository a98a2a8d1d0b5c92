/*
 * Shows one live wallpaper video and lets the user like, mute, save, share or apply it. onCreate
 * resolves the photo from the intent and the local database, then derives a local file name from a
 * hash of its remote path. If that file is missing, it shows the thumbnail and starts a download
 * whose progress drives prgBar; DownloadListener later starts playback through
 * StartPlaybackRunnable. If the file already exists, it plays the file straight away. The save,
 * share and set-wallpaper actions all work on that same liveFile. The muted state lives in the
 * shared "mute" preference, which applyVolume reads each time it sets the player volume.
 */
package com.zendaria.genshin.wallpaper.ui.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import app.util.TextHelper;

import butterknife.ButterKnife;
import butterknife.internal.Finder;

import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.ads.AdsManager;
import com.zendaria.genshin.wallpaper.ads.callback.PopupAdsListener;
import com.zendaria.genshin.wallpaper.db.DBHelper;
import com.zendaria.genshin.wallpaper.model.Photo;
import com.zendaria.genshin.wallpaper.observables.FavoriteChangeObservable;
import com.zendaria.genshin.wallpaper.protect.Protector;
import com.zendaria.genshin.wallpaper.service.VideoLiveWallpaperService;
import com.zendaria.genshin.wallpaper.task.LiveCopyFileTask;
import com.zendaria.genshin.wallpaper.task.LiveCopyToCacheTask;
import com.zendaria.genshin.wallpaper.util.FileSaver;
import com.zendaria.genshin.wallpaper.util.SharedPreferenceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.core.Core;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.internal.DownloadRunnable;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.downloader.utils.Utils;
import com.google.android.material.card.MaterialCardView;
import com.ramijemli.percentagechartview.PercentageChartView;
import com.ramijemli.percentagechartview.callback.AdaptiveColorProvider;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

public class LivePhotoViewActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * The photo being shown; onCreate may replace the intent's copy with a database row.
     */
    public Photo photo;
    public Context context;
    /**
     * Local copy of the video; every action here checks or uses this file, so it must be set in
     * onCreate before any click can arrive.
     */
    public File liveFile;

    public MaterialCardView btnLike;
    public ImageView imgLike;
    public ImageView btnAudio;
    public VideoView videoView;

    /**
     * Set only in onPrepared; it stays null until the video has been prepared once.
     */
    public MediaPlayer mediaPlayer;
    public SubsamplingScaleImageView imageView;

    public PercentageChartView prgBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_photo_view);
        ButterKnife.bind(this, this, Finder.ACTIVITY);
        context = this;
        AdsManager.getInstance().showPopup(new PopupAdsListener() {
            @Override
            public void onAdCompleted() {

            }

            @Override
            public void onAdFailed() {

            }
        });

        photo = getIntent().getParcelableExtra("extra_photo");
        String oPath = photo.path;
        // Keeps the last dot, the extension and the one character before the dot; for example
        // "videos/abc.mp4" gives "c.mp4".
        String tailName = (oPath.substring(oPath.lastIndexOf(".") - 1));
        // local file name: base-36 SHA-256 of the remote path plus its tail
        String hash;
        try {
            // BigInteger with signum 1 reads the digest as non-negative, so the base-36 text has
            // no minus sign. Leading zero digits are dropped, so the hash length can vary.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(oPath.getBytes(Charset.forName("UTF-8")));
            hash = new BigInteger(1, digest).toString(36);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            hash = null;
        }
        String live = TextHelper.appendTwo(new StringBuilder(), hash, tailName);

        liveFile = new File(getFilesDir() + "/lives/" + live);

        // Looks up the same thumbnail in tb_photos; thumbnails and paths are stored encoded, so
        // the query argument is encoded and the columns read back are decoded.
        SQLiteOpenHelper openHelper = DBHelper.getInstance().impl;
        String thumbnail = photo.thumbnail;
        Photo found = null;
        try {
            Cursor cursor = openHelper.getReadableDatabase()
                    .query("tb_photos", null, "thumb=?", new String[]{Protector.getInstance().encode(thumbnail)},
                            null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // Only the first matching row is used when several share a thumbnail.
                if (cursor.moveToFirst()) {
                    String created = cursor.getString(cursor.getColumnIndex("created"));
                    String thumb = cursor.getString(cursor.getColumnIndex("thumb"));
                    String path = cursor.getString(cursor.getColumnIndex("opath"));
                    String duration = cursor.getString(cursor.getColumnIndex("duration"));
                    Photo item = new Photo();
                    item.created = created;
                    item.thumbnail = Protector.getInstance().decode(thumb);
                    item.path = Protector.getInstance().decode(path);
                    item.duration = duration;
                    found = item;
                }
            }
            // If the query itself fails, cursor is unset and control jumps to the catch, so found
            // stays null.
            cursor.close();
        } catch (Exception ignored) {
        }
        // The intent's photo is replaced by the database row. When no row matches, the intent's
        // photo is kept.
        if (found != null) {
            photo = found;
        }

        int colorNormal = Color.parseColor("#F44336");
        int colorLow = Color.parseColor("#FFEA00");
        int colorMid = Color.parseColor("#03A9F4");
        int colorHigh = Color.parseColor("#00E676");
        // The argument order is normal, low, mid, high, which matches the bands
        // ProgressColorProvider picks from.
        ProgressColorProvider colorProvider = new ProgressColorProvider(colorNormal, colorLow, colorMid,
                colorHigh);
        prgBar.setAdaptiveColorProvider(colorProvider);

        // Sets the starting icon from the favourite table; the click handler below toggles it
        // again on each tap.
        if (DBHelper.getInstance().isFavorite(photo.thumbnail)) {
            imgLike.setImageResource(R.drawable.ic_feature_like);
        } else {
            imgLike.setImageResource(R.drawable.ic_feature_not_like_black);
        }

        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is changed before the database write, and either branch notifies
                // FavoriteChangeObservable so other screens reload their favourites.
                if (DBHelper.getInstance().isFavorite(photo.thumbnail)) {
                    imgLike.setImageResource(R.drawable.ic_feature_not_like_black);
                    // Removes every tb_favorite row with this encoded thumbnail.
                    DBHelper.getInstance().impl.getWritableDatabase()
                            .delete("tb_favorite", "thumb = ?", new String[]{Protector.getInstance().encode(photo.thumbnail)});
                    // notify
                    FavoriteChangeObservable.getInstance().notifyFavoriteChanged();
                } else {
                    imgLike.setImageResource(R.drawable.ic_feature_like);
                    SQLiteDatabase writableDatabase = DBHelper.getInstance().impl.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("created", photo.created);
                    values.put("thumb", Protector.getInstance().encode(photo.thumbnail));
                    values.put("opath", Protector.getInstance().encode(photo.path));
                    values.put("duration", photo.duration);
                    // CONFLICT_REPLACE makes a repeated like overwrite the existing row instead of
                    // failing on a constraint.
                    writableDatabase.insertWithOnConflict("tb_favorite", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    FavoriteChangeObservable.getInstance().notifyFavoriteChanged();
                }
            }
        });

        // mediaPlayer is still null at this point, so the volume takes effect when onPrepared
        // calls applyVolume again; here only the icon matters.
        if (SharedPreferenceUtil.getInstance().preferences.getBoolean("mute", false)) {
            btnAudio.setImageResource(R.drawable.ic_feature_mute);
            applyVolume();
        } else {
            btnAudio.setImageResource(R.drawable.ic_feature_audio);
            applyVolume();
        }

        // Not downloaded yet: show the thumbnail as a placeholder and start downloading the video
        // into the lives folder under liveFile's name.
        if (!liveFile.exists()) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.c);
            // Builds a Glide bitmap request for the thumbnail URL by hand: it decodes to Bitmap,
            // sets the model, then applies the disk cache options.
            RequestManager manager = Glide.get(this).requestManagerRetriever.get(this);
            RequestBuilder<Bitmap> thumbRequest = new RequestBuilder<>(manager.glide, manager, Bitmap.class, manager.context);
            thumbRequest.apply(RequestManager.DECODE_TYPE_BITMAP);
            thumbRequest.model = photo.thumbnail;
            thumbRequest.isModelSet = true;
            thumbRequest.apply(options);

            // The last argument passes a clone of the options only when the builder's options are
            // still the same object as its defaults.
            thumbRequest.into(new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    Bitmap bmThumb = (Bitmap) resource;
                    // The placeholder can zoom up to 16 times and starts center-cropped to fill
                    // the view.
                    imageView.setMaxScale(16f);
                    imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    imageView.setImage(ImageSource.bitmap(bmThumb));
                }
            }, null, thumbRequest.defaultRequestOptions == thumbRequest.requestOptions ? thumbRequest.requestOptions.clone() : thumbRequest.requestOptions);


            // download live to views
            DownloadRequestBuilder builder = new DownloadRequestBuilder(photo.path, getFilesDir() + "/lives", liveFile.getName());
            // The listeners below are set directly on the request; only progress and completion do
            // any work.
            DownloadRequest request = new DownloadRequest(builder);
            request.onStartOrResumeListener = new OnStartOrResumeListener() {
                @Override
                public void onStartOrResume() {
                }
            };
            request.onPauseListener = new OnPauseListener() {
                @Override
                public void onPause() {
                }
            };
            request.onCancelListener = new OnCancelListener() {
                @Override
                public void onCancel() {
                }
            };

            request.onProgressListener = new OnProgressListener() {
                @Override
                public void onProgress(final Progress progress) {
                    final long progressCurrent = progress.currentBytes;
                    // Percent as a float; for example 512 of 2048 bytes gives 25, which
                    // ProgressColorProvider maps to colorNormal.
                    prgBar.setProgress((float) (progressCurrent * 100) / progress.totalBytes, true);
                }
            };

            // Completion hands over to DownloadListener, which starts playback of the finished
            // file.
            request.onDownloadListener = new DownloadListener(this);

            // download id: hash of the hex MD5 of url, directory and file name
            String separator = File.separator;
            // The id input is url, separator, directory, separator, file name, so the same video
            // and target always give the same id.
            String idSource = TextHelper.newBuilder(request.url).append(separator).append(request.dirPath)
                    .append(separator).append(request.fileName).toString();
            byte[] digest;
            try {
                digest = MessageDigest.getInstance("MD5").digest(idSource.getBytes("UTF-8"));
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("NoSuchAlgorithmException", e);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException", e);
            }
            // Each byte becomes two hex characters, and the zero pad keeps values below 16 at two
            // digits (0x0a gives "0a"), so a 16-byte MD5 gives 32 characters.
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte value : digest) {
                int unsigned = value & 0xff;
                if (unsigned < 16) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString(unsigned));
            }
            // String.hashCode folds the 32-character hex into an int. That int is the key in the
            // queue's request map, so a request with the same id replaces the earlier entry.
            request.downloadId = hex.toString().hashCode();
            DownloadRequestQueue instance = DownloadRequestQueue.getInstance();
            // Registers the request in the shared queue map before submitting it, so onDestroy can
            // find it and cancel it. The sequence number comes from the queue's shared counter.
            instance.currentRequestMap.put(request.downloadId, request);
            request.status = 1;
            request.sequenceNumber = DownloadRequestQueue.getInstance().sequenceGenerator.incrementAndGet();
            // The Future is stored on the request so that cancellation can interrupt the running
            // download.
            request.future = Core.getInstance().getExecutorSupplier()
                    .forDownloadTasks()
                    .submit(new DownloadRunnable(request));

        } else {
            // Already downloaded: hide the placeholder and progress bar and play the local file.
            // StartPlaybackRunnable repeats these steps after a download, so changes here need to
            // be made in both places.
            imageView.setVisibility(View.GONE);
            prgBar.setVisibility(View.GONE);
            videoView.setVideoPath(liveFile.getAbsolutePath());
            videoView.requestFocus();
            // Looping is turned on only after the first play ends, then playback restarts; from
            // then on the player loops on its own.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.setLooping(true);
                    mp.start();
                }
            });
            // Keeps the prepared player so applyVolume and the pause and resume handlers can reach
            // it.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer = mp;
                    applyVolume();

                    // Scales the view so the video fills it. With a 1080x1920 view (0.5625) and a
                    // 1920x1080 video (about 1.78), scale is about 3.16 and the width is
                    // stretched. A video narrower than the view stretches the height by 1/scale
                    // instead.
                    float screenRatio = (float) videoView.getWidth() / (float) videoView.getHeight();
                    float videoRatio = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();

                    float scale = (videoRatio / screenRatio);
                    if (scale >= 1f) {
                        videoView.setScaleX(scale);
                    } else {
                        videoView.setScaleY(1f / scale);
                    }
                }
            });
            videoView.start();
        }

    }

    /**
     * Flips the "mute" preference and swaps the icon to match. commit runs before applyVolume so
     * it reads the new value. The broadcast's "music" extra carries the new mute state, true when
     * muting, for the live wallpaper to follow.
     */
    public void onBtnAudioClick() {
        if (SharedPreferenceUtil.getInstance().preferences.getBoolean("mute", false)) {
            btnAudio.setImageResource(R.drawable.ic_feature_audio);
            SharedPreferenceUtil util = SharedPreferenceUtil.getInstance();
            util.editor.putBoolean("mute", false);
            util.editor.commit();
            applyVolume();

            Intent i = new Intent("com.action.live.wallpaper");
            i.putExtra("music", false);
            sendBroadcast(i);

        } else {
            btnAudio.setImageResource(R.drawable.ic_feature_mute);
            SharedPreferenceUtil util = SharedPreferenceUtil.getInstance();
            util.editor.putBoolean("mute", true);
            util.editor.commit();
            applyVolume();
            Intent i = new Intent("com.action.live.wallpaper");
            i.putExtra("music", true);
            sendBroadcast(i);
        }
    }

    public void onBtnBackClick() {
        finish();
    }

    /**
     * Saving needs write access to external storage. When it is missing, the request goes out with
     * request code 1, and the answer comes back through onRequestPermissionsResult to
     * onPermissionsGranted or onPermissionsDenied.
     */
    public void onBtnSaveClick() {
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            saveVideo();
        } else {
            String rationale = getString(R.string.rationale_storage);
            PermissionHelper permissionHelper = PermissionHelper.newInstance(this);
            if (rationale == null) {
                rationale = permissionHelper.getContext().getString(R.string.rationale_ask);
            }
            String positiveButton = permissionHelper.getContext().getString(android.R.string.ok);
            String negativeButton = permissionHelper.getContext().getString(android.R.string.cancel);
            // Checks again through the helper's context; only when the permission is still missing
            // does the user see a rationale dialog or a direct request.
            if (!EasyPermissions.hasPermissions(permissionHelper.getContext(), perms)) {
                boolean shouldShowRationale = false;
                for (String perm : perms) {
                    if (permissionHelper.shouldShowRequestPermissionRationale(perm)) {
                        shouldShowRationale = true;
                        break;
                    }
                }
                // After an earlier denial the rationale dialog comes first; otherwise the system
                // prompt is shown directly.
                if (shouldShowRationale) {
                    permissionHelper.showRequestPermissionRationale(rationale, positiveButton, negativeButton, -1, 1, perms);
                    return;
                }
                permissionHelper.directRequestPermissions(1, perms);
                return;
            }
            // already granted: report every permission as granted
            int[] grantResults = new int[perms.length];
            EasyPermissions.onRequestPermissionsResult(1, perms, grantResults, permissionHelper.getHost());
        }
    }

    /**
     * Until the download has finished the user only sees a wait message. After that, the file is
     * copied, and ShareCopyListener opens the share sheet and closes the progress dialog shown
     * here.
     */
    public void onBtnShareClick() {
        if (!liveFile.exists()) {
            Toast.makeText(context, getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
        } else {
            progressDialog.show(getSupportFragmentManager(), "progress");
            new LiveCopyFileTask(context, liveFile, new ShareCopyListener(this)).execute();
        }
    }

    /**
     * Copies liveFile into the cache, then starts the wallpaper service and opens the system live
     * wallpaper screen with VideoLiveWallpaperService preselected. The copied path handed to
     * onPostExecute is not read here.
     */
    public void onBtnSetWallpaperClick() {
        new LiveCopyToCacheTask(this, new LiveCopyToCacheTask.CopyToCacheListener() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(String path) {
                startService(new Intent(LivePhotoViewActivity.this, VideoLiveWallpaperService.class));
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(LivePhotoViewActivity.this, VideoLiveWallpaperService.class));
                startActivity(intent);
                Log.w(className, className + "onBtnSetWallpaperClick");

                AdsManager.getInstance().showPopup(new PopupAdsListener() {
                    @Override
                    public void onAdCompleted() {

                    }

                    @Override
                    public void onAdFailed() {

                    }
                });
            }
        }).execute(liveFile);
    }

    /**
     * Cancels every request in the shared download queue, not only this screen's. Each one gets
     * its future interrupted, a cancel event posted to the main thread, its partial temp file
     * deleted in the background, and its map entry removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadRequestQueue instance = DownloadRequestQueue.getInstance();
        Iterator<Map.Entry<Integer, DownloadRequest>> iterator = instance.currentRequestMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, DownloadRequest> entry = iterator.next();
            DownloadRequest request = entry.getValue();
            if (request != null) {
                request.status = 5;
                if (request.future != null) {
                    request.future.cancel(true);
                }
                Core.getInstance().getExecutorSupplier()
                        .forMainThreadTasks()
                        .execute(new DownloadRequest.CancelEvent(request));
                String tempPath = Utils.getTempPath(request.dirPath, request.fileName);
                int downloadId = request.downloadId;
                Core.getInstance().getExecutorSupplier()
                        .forBackgroundTasks()
                        .execute(new Utils.TempFileDeletion(downloadId, tempPath));
                instance.currentRequestMap.remove(Integer.valueOf(request.downloadId));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // reset() returns the player to the idle state, so onResume opens the video again.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mediaPlayer is non-null only after a video was prepared once. Because onPause reset the
        // player, resume reopens the video before start.
        if (mediaPlayer != null) {
            videoView.resume();
            videoView.start();
        }
    }

    /**
     * Maps the "mute" flag to a player gain. Unmuted gives playerVolume 0, the log term 0 and gain
     * 1. Muted gives playerVolume 100, 1 - log(100)/log(100), which is gain 0. Before a player
     * exists the call does nothing.
     */
    public final void applyVolume() {
        int playerVolume = 100 - (!SharedPreferenceUtil.getInstance().preferences.getBoolean("mute", false) ? 100 : 0);
        double volume = 1 - ((playerVolume > 0 ? Math.log(playerVolume) : 0) / Math.log(100));
        float value = (float) volume;
        try {
            if (mediaPlayer != null)
                mediaPlayer.setVolume(value, value);
        } catch (Exception e) {
        }
    }

    /**
     * Saving requires the finished download. FileSaver writes it under "Live-Wallpaper" with a
     * timestamp name and reports back to SaveListener, which closes the progress dialog shown
     * here.
     */
    public final void saveVideo() {
        if (!liveFile.exists()) {
            Toast.makeText(context, getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
        } else {
            progressDialog.show(getSupportFragmentManager(), "progress");
            // The file name uses a 24-hour clock, so morning and evening saves at the same clock
            // time get different names.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss");
            FileSaver fileSaver = new FileSaver(context, this.liveFile, "Live-Wallpaper", simpleDateFormat.format(new Date()), new SaveListener(this));
            fileSaver.execute();
        }
    }

    /**
     * Reached after a request made in onBtnSaveClick, or straight from its already-granted branch;
     * the request code is not checked.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        saveVideo();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denied permission that no longer offers a rationale counts as denied for good. In that
        // case the only route left is the app settings screen. Otherwise the denial is accepted
        // silently.
        PermissionHelper<? extends Activity> permissionHelper = PermissionHelper.newInstance(this);
        boolean permanentlyDenied = false;
        for (String perm : perms) {
            if (!permissionHelper.shouldShowRequestPermissionRationale(perm)) {
                permanentlyDenied = true;
                break;
            }
        }
        if (permanentlyDenied) {
            String rationale = getString(R.string.rationale_ask_again);
            String title = getString(R.string.title_settings_dialog);
            String positiveButton = getString(android.R.string.ok);
            String negativeButton = getString(android.R.string.cancel);
            // The settings screen answers with the default request code.
            AppSettingsDialog dialog = new AppSettingsDialog(this, -1, rationale, title, positiveButton, negativeButton, AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE, 0, null);
            // The dialog is shown through the library's holder activity, and the host starts it
            // for a result with the dialog's request code.
            Intent intent = new Intent(dialog.context, AppSettingsDialogHolderActivity.class);
            intent.putExtra("extra_app_settings", dialog);
            Object host = dialog.host;
            if (host instanceof Activity) {
                ((Activity) host).startActivityForResult(intent, dialog.requestCode);
            } else if (host instanceof Fragment) {
                ((Fragment) host).startActivityForResult(intent, dialog.requestCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the permission callbacks above run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Playback starts one second after completion through a Handler on the calling thread's
     * looper; new Handler() needs that thread to have a Looper. Download errors are ignored, so
     * the placeholder and progress bar stay visible.
     */
    public static class DownloadListener implements OnDownloadListener {
        public final LivePhotoViewActivity activity;

        public DownloadListener(LivePhotoViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDownloadComplete() {
            Handler handler = new Handler();
            handler.postDelayed(new StartPlaybackRunnable(this), 1000);

        }

        @Override
        public void onError(Error error) {

        }
    }

    /**
     * Switches from placeholder to video once the download is done, using the same steps as the
     * already-downloaded branch of onCreate: hide the thumbnail and progress bar, loop after the
     * first play, set the volume, and scale to fill.
     */
    public static class StartPlaybackRunnable implements Runnable {
        public final DownloadListener downloadListener;

        public StartPlaybackRunnable(DownloadListener downloadListener) {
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

                    float screenRatio = (float) downloadListener.activity.videoView.getWidth() / (float) downloadListener.activity.videoView.getHeight();
                    float videoRatio = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();

                    // A scale of at least 1 means the video is wider than the view, so the width
                    // is stretched; otherwise the height is stretched by the inverse.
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

    /**
     * The copy task may report on a worker thread, so onPostExecute moves the share step onto the
     * UI thread.
     */
    public static class ShareCopyListener implements LiveCopyFileTask.OnCopyFileListener {
        public final LivePhotoViewActivity activity;

        public ShareCopyListener(LivePhotoViewActivity activity) {
            this.activity = activity;
        }

        public void onPreExecute() {
        }

        public void onPostExecute(String path) {
            activity.runOnUiThread(new ShareRunnable(this, path));

        }
    }

    /**
     * Shares the copied file, shows a popup ad, then closes the progress dialog opened by
     * onBtnShareClick.
     */
    public static class ShareRunnable implements Runnable {
        public final ShareCopyListener copyListener;
        public final String path;

        public ShareRunnable(ShareCopyListener copyListener, String path) {
            this.copyListener = copyListener;
            this.path = path;
        }

        @Override
        public void run() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content Uri without storage
            // permission.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Context appContext = copyListener.activity.context;
            File file = new File(path);
            // FileProvider turns the file path into a content Uri under this authority; the file
            // has to sit in a folder that provider maps.
            Uri photoUri = FileProvider.getPathStrategy(appContext, "com.zendaria.genshin.wallpaper").getUriForFile(file);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, photoUri);
            copyListener.activity.context.startActivity(Intent.createChooser(intent, ""));


            AdsManager.getInstance().showPopup(new PopupAdsListener() {
                @Override
                public void onAdCompleted() {

                }

                @Override
                public void onAdFailed() {

                }
            });

            copyListener.activity.dismissProgressDialog();
        }
    }

    /**
     * Save-finished listener. It hands the saved path over to the UI thread; on an error it only
     * closes the progress dialog.
     */
    public static class SaveListener implements FileSaver.Listener {
        public final LivePhotoViewActivity activity;

        public SaveListener(LivePhotoViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSaved(String path) {
            activity.runOnUiThread(new SavedRunnable(this, path));
        }

        @Override
        public void onError(String path, String errorMessage) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.dismissProgressDialog();
                }
            });
        }
    }

    /**
     * Runs on the UI thread after a successful save. The toast shows the success text followed by
     * the folder that holds the saved file.
     */
    public static class SavedRunnable implements Runnable {
        public final SaveListener saveListener;
        public final String path;

        public SavedRunnable(SaveListener saveListener, String path) {
            this.saveListener = saveListener;
            this.path = path;
        }

        @Override
        public void run() {
            saveListener.activity.dismissProgressDialog();
            Toast.makeText(saveListener.activity.context, saveListener.activity.getString(R.string.save_success) + new File(path).getParent(), Toast.LENGTH_LONG).show();

            AdsManager.getInstance().showPopup(new PopupAdsListener() {
                @Override
                public void onAdCompleted() {

                }

                @Override
                public void onAdFailed() {

                }
            });
        }
    }

    /**
     * Picks the progress bar colour by quarter: 25 or below, 50 or below, 75 or below, and above 75.
     * The background and text colours darken it toward black by 50% and 80%.
     */
    public static class ProgressColorProvider implements AdaptiveColorProvider {
        public final int colorHigh;
        public final int colorLow;
        public final int colorMid;
        public final int colorNormal;

        public ProgressColorProvider(int colorNormal, int colorLow, int colorMid, int colorHigh) {
            this.colorNormal = colorNormal;
            this.colorLow = colorLow;
            this.colorMid = colorMid;
            this.colorHigh = colorHigh;
        }

        /**
         * Each band includes its upper bound: 25 gives colorNormal, 25.5 gives colorLow, 60 gives
         * colorMid and 76 gives colorHigh.
         */
        public int provideProgressColor(float progress) {
            int colorToDraw = colorHigh;
            if (progress <= 25) {
                colorToDraw = colorNormal;
            } else if (progress <= 50) {
                colorToDraw = colorLow;
            } else if (progress <= 75) {
                colorToDraw = colorMid;
            }
            return colorToDraw;
        }

        /**
         * Blends half toward black, so the background is always darker than the progress colour;
         * the text colour below uses 0.8 and is darker still.
         */
        public int provideBackgroundColor(float progress) {
            return ColorUtils.blendARGB(provideProgressColor(progress), Color.BLACK, 0.5f);
        }

        public int provideTextColor(float progress) {
            return ColorUtils.blendARGB(provideProgressColor(progress), Color.BLACK, 0.8f);
        }
    }
}
