/*
 * Exercises the main screen. The tests cover the photo fetch and the rows it stores, the home grid
 * and opening a photo from it, and the bottom tabs with their titles, pages and tints. They also
 * cover the community link. Tests that need photos start the local feed first, while the tab tests
 * do not. Helpers read the database directly, encode paths as Protector does and walk the view
 * tree by id.
 */
package com.zendaria.genshin.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendaria.genshin.wallpaper.db.DBHelper;
import com.zendaria.genshin.wallpaper.model.Photo;
import com.zendaria.genshin.wallpaper.observables.DataFetchObservable;
import com.zendaria.genshin.wallpaper.ui.activity.LivePhotoViewActivity;
import com.zendaria.genshin.wallpaper.ui.activity.MainActivity;
import com.zendaria.genshin.wallpaper.ui.activity.SplashActivity;
import com.zendaria.genshin.wallpaper.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MainScreenTest extends AppTest {

    /**
     * Base URL of the locally served feed; every stored thumb and opath is resolved against it.
     */
    private static final String FEED = "http://127.0.0.1:8910/";

    @Test
    public void photoUpdateStoresEncodedPathsOnceAndHomeShowsThem() throws Exception {
        startFeed();
        AtomicInteger updates = new AtomicInteger();
        // Counts each notifyDataChanged, so the test can tell when a fetch has finished.
        DataFetchObservable.getInstance().addObserver((o, arg) -> updates.incrementAndGet());
        MainActivity main = launch();
        waitUntil(() -> updates.get() > 0 && rows().size() == 3);
        // Rows come back newest first; thumb and opath are Base64 of the absolute URL, while
        // created and duration are stored as in the feed.
        assertEquals(List.of("2026-12-04 09:00:00|" + encode("thumbs/3.png") + "|" + encode("videos/3.mp4") + "|00:01",
                "2026-11-27 09:00:00|" + encode("thumbs/2.png") + "|" + encode("videos/2.mp4") + "|00:01",
                "2026-11-20 09:00:00|" + encode("thumbs/1.png") + "|" + encode("videos/1.mp4") + "|00:01"), rows());

        int before = updates.get();
        // A new splash starts another fetch; the count staying at three shows that repeated thumbs
        // are ignored rather than duplicated.
        Robolectric.buildActivity(SplashActivity.class).create();
        waitUntil(() -> updates.get() > before);
        assertEquals(3, rows().size());
        // Home shows one duration view per stored photo, each with the feed's value.
        List<View> durations = find(main.findViewById(R.id.lv_photos), R.id.tv_duration);
        assertEquals(3, durations.size());
        for (View duration : durations) {
            assertEquals("00:01", ((TextView) duration).getText().toString());
        }
    }

    @Test
    public void tappingHomePhotoOpensItNewestFirst() throws Exception {
        startFeed();
        MainActivity main = launch();
        View grid = main.findViewById(R.id.lv_photos);
        // The grid fills only after the fetch, so the test waits until three images exist.
        waitUntil(() -> find(grid, R.id.image).size() == 3);
        List<View> tiles = find(grid, R.id.image);
        ((View) tiles.get(0).getParent()).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LivePhotoViewActivity.class.getName(), open.getComponent().getClassName());
        Photo photo = open.getParcelableExtra("extra_photo");
        assertEquals("2026-12-04 09:00:00", photo.created);
        // The parcelled Photo carries decoded absolute URLs, not the encoded text stored in the
        // table.
        assertEquals(FEED + "thumbs/3.png", photo.thumbnail);
        assertEquals(FEED + "videos/3.mp4", photo.path);
        assertEquals("00:01", photo.duration);
        ((View) tiles.get(2).getParent()).performClick();
        photo = shadowOf(main).getNextStartedActivity().getParcelableExtra("extra_photo");
        assertEquals(FEED + "thumbs/1.png", photo.thumbnail);
    }

    @Test
    public void tabsSwitchPageAndTitleAndCommunityOpensLink() throws Exception {
        MainActivity main = launch();
        // The favorite page is located through its empty label's parent and the settings page
        // through its theme switch; isShown then tells which page is active.
        View favorite = (View) main.findViewById(R.id.tv_no_favorite).getParent();
        View settings = main.findViewById(R.id.swt_theme);
        tab(main, 1);
        assertEquals(main.getString(R.string.favorite), main.tvTitle.getText().toString());
        assertTrue(favorite.isShown());
        assertFalse(settings.isShown());
        tab(main, 2);
        assertEquals(main.getString(R.string.settings), main.tvTitle.getText().toString());
        assertTrue(settings.isShown());
        assertFalse(favorite.isShown());

        View community = main.findViewById(R.id.btn_fb);
        // The community button sits on the settings page and opens an ACTION_VIEW intent whose
        // data is the community string.
        assertEquals(View.VISIBLE, community.getVisibility());
        community.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(main.getString(R.string.community), open.getDataString());
    }

    @Test
    public void activeTabShowsIndicatorInThemeTint() throws Exception {
        MainActivity main = launch();
        tab(main, 1);
        assertTabs(main, 1, 0xFF000000);
        // The preference is committed directly; the next tab change must pick it up, turning the
        // active tint from black to white.
        SharedPreferenceUtil.getInstance().editor.putBoolean("theme_dark", true).commit();
        tab(main, 2);
        assertTabs(main, 2, 0xFFFFFFFF);
    }

    private static void tab(MainActivity main, int index) {
        find(main.findViewById(R.id.recyclerView), R.id.bottom_item_parent).get(index).performClick();
    }

    /**
     * For each of the three tabs, only the active one shows its indicator; its icon is tinted with
     * the theme color using SRC_ATOP, and the others with the fixed inactive color.
     */
    private static void assertTabs(MainActivity main, int active, int tint) {
        View bar = main.findViewById(R.id.recyclerView);
        List<View> icons = find(bar, R.id.bottom_icon);
        List<View> marks = find(bar, R.id.bottom_notification);
        assertEquals(3, icons.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(i == active ? View.VISIBLE : View.GONE, marks.get(i).getVisibility());
            assertEquals(new PorterDuffColorFilter(i == active ? tint : 0xFFA3A4A7, PorterDuff.Mode.SRC_ATOP),
                    ((ImageView) icons.get(i)).getColorFilter());
        }
    }

    private static String encode(String path) {
        // Repeats Protector.encode on FEED plus path, so expected rows are built without app code.
        return Base64.encodeToString((FEED + path).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static List<String> rows() {
        List<String> rows = new ArrayList<>();
        try (Cursor c = DBHelper.getInstance().impl.getReadableDatabase().rawQuery(
                "SELECT created, thumb, opath, duration FROM tb_photos ORDER BY created DESC", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
            }
        }
        return rows;
    }

    /**
     * Searches depth-first, parent before children, including the view itself, so matches come
     * back in layout order.
     */
    static List<View> find(View view, int id) {
        List<View> found = new ArrayList<>();
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }
}
