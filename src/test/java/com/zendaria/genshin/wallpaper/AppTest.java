package com.zendaria.genshin.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zendaria.genshin.wallpaper.ads.AdsManager;
import com.zendaria.genshin.wallpaper.alarm.AlarmUtil;
import com.zendaria.genshin.wallpaper.observables.DataFetchObservable;
import com.zendaria.genshin.wallpaper.observables.FavoriteChangeObservable;
import com.zendaria.genshin.wallpaper.observables.ThemeChangeObservable;
import com.zendaria.genshin.wallpaper.ui.activity.MainActivity;
import com.zendaria.genshin.wallpaper.ui.activity.SplashActivity;
import com.zendaria.genshin.wallpaper.util.MenuUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric as Android would: a new App for each test, the app's singletons
 * cleared, and the photo feed stand-in served on 127.0.0.1:8910 when a test needs it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static singletons outlive a test in the same JVM. Nulling them makes each one get built
     * again for the new App.
     */
    @Before
    public void clearSingletons() {
        AdsManager.instance = null;
        MenuUtil.instance = null;
        AlarmUtil.instance = null;
        DataFetchObservable.instance = null;
        FavoriteChangeObservable.instance = null;
        ThemeChangeObservable.instance = null;
    }

    /**
     * Starts python3's http.server on stubs/server unless the feed already answers.
     */
    public static void startFeed() throws Exception {
        // A server left running by an earlier test or run is reused.
        if (feedAnswers()) {
            return;
        }
        // Output is discarded so that a filled pipe never stalls the server.
        Process server = new ProcessBuilder("python3", "-m", "http.server", "8910", "--bind", "127.0.0.1",
                "--directory", new File("stubs/server").getAbsolutePath()).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // The server stops when the JVM exits, not after each test.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Waits at most 100 × 100 ms = 10 s. On timeout it returns quietly, and the test fails
        // later for lack of data.
        for (int i = 0; i < 100 && !feedAnswers(); i++) {
            Thread.sleep(100);
        }
    }

    public static boolean feedAnswers() {
        // Only a TCP connect is checked, not that the feed files are served.
        try (Socket socket = new Socket("127.0.0.1", 8910)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs the main looper, and lets background work go on, until done holds (10 s at most).
     */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs work posted to the main thread, such as a task's onPostExecute.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle delivers callbacks posted by the work that made done true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the anti-bot question of the dialog on screen.
     */
    public static AlertDialog answer(boolean right) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The question must put numbers at words 0 and 2. For example, "3 + 4" gives 7 as the
        // right answer and 8 as the wrong one.
        String[] question = ((TextView) dialog.findViewById(R.id.tv_question)).getText().toString().split(" ");
        int sum = Integer.parseInt(question[0]) + Integer.parseInt(question[2]);
        ((EditText) dialog.findViewById(R.id.edt_answer)).setText(String.valueOf(right ? sum : sum + 1));
        dialog.mAlert.mButtonPositive.performClick();
        return dialog;
    }

    /**
     * Launches the app from its launcher activity, answers the first-launch question rightly and
     * opens the main screen the splash starts.
     */
    public static MainActivity launch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        answer(true);
        // The splash opens the main screen after 2 s, so idling 2 s makes that start visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }
}
