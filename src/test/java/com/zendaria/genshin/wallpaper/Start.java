/*
 * Waits on the home grid by counting duration labels against the photos in DBHelper, then reads
 * each item's image by the same position and draws the decor view into a bitmap for the saved
 * picture. collect() is the depth-first lookup used for both, and other tests call it to find
 * views by id.
 */
package com.zendaria.genshin.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendaria.genshin.wallpaper.db.DBHelper;
import com.zendaria.genshin.wallpaper.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric: serves the feed, launches the app as a new user would and
 * prints the main screen; a picture of it goes to target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        startFeed();
        MainActivity main = launch();
        View grid = main.findViewById(R.id.lv_photos);
        List<View> durations = new ArrayList<>();
        waitUntil(() -> {
            durations.clear();
            collect(grid, R.id.tv_duration, durations);
            // The non-empty check keeps an empty table from passing at once with zero labels and
            // zero photos.
            return durations.size() == DBHelper.getInstance().getPhotos().size() && !durations.isEmpty();
        });
        // The pause and one more waitUntil pass come before the image drawables are read below.
        Thread.sleep(1000);
        waitUntil(() -> true);
        System.out.println("Title: " + main.tvTitle.getText());
        System.out.println("Tabs: " + String.join(" | ", main.tabTitles));
        List<View> images = new ArrayList<>();
        collect(grid, R.id.image, images);
        // Images are paired with labels by position, so the grid must hold at least as many image
        // views as labels, in the same order.
        for (int i = 0; i < durations.size(); i++) {
            ImageView image = (ImageView) images.get(i);
            System.out.println("Home item " + (i + 1) + ": " + DBHelper.getInstance().getPhotos().get(i).thumbnail
                    + ", duration " + ((TextView) durations.get(i)).getText()
                    + ", image " + image.getDrawable().getIntrinsicWidth() + "x" + image.getDrawable().getIntrinsicHeight());
        }
        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/main-screen.png");
    }

    /**
     * Pre-order walk: a matching view is added before its children, and found is appended to,
     * never cleared, so callers clear it between passes.
     */
    public static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
