/*
 * Delayed step that leaves the splash: run starts MainActivity with a fade transition and finishes
 * the splash, so back does not return to it.
 */
package com.zendaria.genshin.wallpaper.ui.activity;

import android.content.Intent;

public class SplashLaunchRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashLaunchRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent mainIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(mainIntent);
        // overridePendingTransition is called right after startActivity so the fades apply to that
        // transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        activity.finish();
    }
}
