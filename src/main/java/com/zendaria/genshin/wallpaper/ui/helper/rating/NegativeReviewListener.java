/*
 * Gets the exact float rating when OK is tapped below threshold.
 */
package com.zendaria.genshin.wallpaper.ui.helper.rating;

public interface NegativeReviewListener {
    void onNegativeReview(float rating);

}
