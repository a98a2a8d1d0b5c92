/*
 * Called when never is tapped, before the prompt is disabled.
 */
package com.zendaria.genshin.wallpaper.ui.helper.rating;

public interface NeverRateAppListener {
    void onNeverRate();
}
