package com.zendaria.genshin.wallpaper.ui.activity;

import com.zendaria.genshin.wallpaper.ui.dialog.AntiBotDialog;

/**
 * The anti-bot dialog's listener: both of its buttons reach the splash screen through it.
 */
public class SplashExitListener implements AntiBotDialog.Listener {

    /**
     * The splash screen that the dialog's buttons act on.
     */
    public final SplashActivity activity;

    public SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }
}
