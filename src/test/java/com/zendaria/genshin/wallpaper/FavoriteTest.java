/*
 * Checks that liking a photo in its live view adds it to the favorite tab and unliking removes it.
 * The like icon and the favorite tab's empty label must follow each change. The test drives the
 * real screens in turn: the home grid, the live view activity, the bottom bar and the favorite
 * grid, with the photo feed served locally.
 */
package com.zendaria.genshin.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zendaria.genshin.wallpaper.model.Photo;
import com.zendaria.genshin.wallpaper.ui.activity.LivePhotoViewActivity;
import com.zendaria.genshin.wallpaper.ui.activity.MainActivity;
import com.zendaria.genshin.wallpaper.ui.fragment.FavoriteFragment;
import com.zendaria.genshin.wallpaper.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class FavoriteTest extends AppTest {

    /**
     * Cells are counted by their tv_duration views, as gathered by Start.collect.
     */
    private static List<View> cells(View grid) {
        List<View> found = new ArrayList<>();
        Start.collect(grid, R.id.tv_duration, found);
        return found;
    }

    private static int icon(LivePhotoViewActivity live) {
        // Icons are compared by the resource each drawable was created from, because the drawable
        // objects themselves differ.
        return shadowOf(live.imgLike.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void likeAndUnlikeFillAndEmptyTheFavoriteTab() throws Exception {
        startFeed();
        MainActivity main = launch();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        FavoriteFragment favorites = (FavoriteFragment) main.fragments.get(1);
        // The home grid fills only after the background fetch, so the test waits for it; the
        // favorite tab starts empty with its label visible.
        waitUntil(() -> !cells(home.lvPhotos).isEmpty());
        assertEquals(View.VISIBLE, favorites.tvFavorite.getVisibility());
        assertEquals(0, cells(favorites.lvPhotos).size());

        View cell = cells(home.lvPhotos).get(0);
        ((View) cell.getParent()).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        Photo photo = open.getParcelableExtra("extra_photo");
        LivePhotoViewActivity live = Robolectric.buildActivity(LivePhotoViewActivity.class, open).setup().get();
        assertEquals(R.drawable.ic_feature_not_like_black, icon(live));

        live.btnLike.performClick();
        assertEquals(R.drawable.ic_feature_like, icon(live));
        // The favorite fragment must update while the live view is still open, without reopening
        // the tab.
        assertEquals(View.GONE, favorites.tvFavorite.getVisibility());
        List<View> tabs = new ArrayList<>();
        Start.collect(main.bottomBar.recyclerView, R.id.bottom_item_parent, tabs);
        // Tab 1 in the bottom bar is the same page as fragments.get(1).
        tabs.get(1).performClick();
        List<View> liked = cells(favorites.lvPhotos);
        assertEquals(1, liked.size());
        assertTrue(liked.get(0).isShown());
        ((View) liked.get(0).getParent()).performClick();
        Photo shown = shadowOf(main).getNextStartedActivity().getParcelableExtra("extra_photo");
        // Opening the liked cell must give the same photo, matched by thumbnail.
        assertEquals(photo.thumbnail, shown.thumbnail);

        live.btnLike.performClick();
        assertEquals(R.drawable.ic_feature_not_like_black, icon(live));
        assertEquals(View.VISIBLE, favorites.tvFavorite.getVisibility());
        assertEquals(0, cells(favorites.lvPhotos).size());
        // The test ends only after live.liveFile exists on disk.
        waitUntil(live.liveFile::exists);
    }
}
