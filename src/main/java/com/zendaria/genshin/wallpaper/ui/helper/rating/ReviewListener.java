/*
 * Receives the star rating truncated to an int after review.
 */
package com.zendaria.genshin.wallpaper.ui.helper.rating;

public interface ReviewListener {
    void onReview(int rating);
}
