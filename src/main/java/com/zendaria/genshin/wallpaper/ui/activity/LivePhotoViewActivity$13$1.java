package com.zendaria.genshin.wallpaper.ui.activity;

import android.widget.Toast;

import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.ads.AdsManager;
import com.zendaria.genshin.wallpaper.ads.callback.PopupAdsListener;

import java.io.File;

/**
 * UI-thread step after a save: it closes the progress dialog, shows the folder the file went to,
 * and then shows a popup ad.
 */
public class LivePhotoViewActivity$13$1 implements Runnable {
    public final LivePhotoViewActivity$13 saveListener;
    public final String path;

    public LivePhotoViewActivity$13$1(LivePhotoViewActivity$13 saveListener, String path) {
        this.saveListener = saveListener;
        this.path = path;
    }

    @Override
    public void run() {
        saveListener.activity.dismissProgressDialog();
        // The toast shows the parent directory of the saved file, not the full path.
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
