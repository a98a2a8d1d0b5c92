/*
 * Called when not now is tapped, after the counter reset.
 */
package com.zendaria.genshin.wallpaper.ui.helper.rating;

public interface NotNowListener {
    void onNotNow();
}
