/*
 * Exercises the settings tab of MainActivity under Robolectric. openSettings() reaches it through
 * the third bottom-bar item; each test then clicks rows or switches and checks the preference,
 * broadcast, recreated activity or started intent that results. click() pairs a click with a
 * looper idle and returns the intent that click started, so links can be checked one after
 * another. Preferences are read back through SharedPreferenceUtil, the store the switches are
 * expected to write.
 */
package com.zendaria.genshin.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.zendaria.genshin.wallpaper.ui.activity.MainActivity;
import com.zendaria.genshin.wallpaper.ui.fragment.SettingsFragment;
import com.zendaria.genshin.wallpaper.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class SettingsTest extends AppTest {

    /**
     * Plain-http store address used in the share text and as the rate row's web fallback.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=com.zendaria.genshin.wallpaper";

    private MainActivity main;
    private SettingsFragment settings;

    private void openSettings() throws Exception {
        main = launch();
        List<View> items = new ArrayList<>();
        // Items are found by id anywhere below the recycler view, in layout order, so index 2 is
        // the third item.
        Start.collect(main.bottomBar.recyclerView, R.id.bottom_item_parent, items);
        items.get(2).performClick();
        assertEquals(main.getString(R.string.settings), main.tvTitle.getText().toString());
        settings = (SettingsFragment) main.fragments.get(2);
        // isShown needs the fragment's view attached and visible, which confirms the tab switch
        // took effect.
        assertTrue(settings.swtAudio.isShown());
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing; reading the intent also removes it, so the
        // next click reads only its own.
        return shadowOf(main).getNextStartedActivity();
    }

    private static boolean pref(String key) {
        return SharedPreferenceUtil.getInstance().preferences.getBoolean(key, false);
    }

    @Test
    public void soundRowAndSwitchFlipMuteAndTellTheWallpaper() throws Exception {
        openSettings();
        // A checked switch means mute starts off; the row and the switch each flip the same
        // preference.
        assertTrue(settings.swtAudio.isChecked());
        main.findViewById(R.id.btn_audio).performClick();
        assertTrue(pref("mute"));
        assertFalse(settings.swtAudio.isChecked());
        settings.swtAudio.performClick();
        assertFalse(pref("mute"));
        assertTrue(settings.swtAudio.isChecked());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(2, sent.size());
        // Each getBooleanExtra default is the opposite of the expected value, so a missing extra
        // fails: the first broadcast must carry music true after muting, the second false after
        // unmuting.
        for (int i = 0; i < 2; i++) {
            assertEquals("com.action.live.wallpaper", sent.get(i).getAction());
            assertEquals(i == 0, sent.get(i).getBooleanExtra("music", i != 0));
        }
    }

    @Test
    public void themeRowAndSwitchFlipDarkThemeAndRecreate() throws Exception {
        openSettings();
        // Read from the shadow's private field because recreate swaps in a new activity that only
        // controller.get() returns.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(main), "controller");
        assertFalse(settings.swtTheme.isChecked());
        main.findViewById(R.id.btn_theme).performClick();
        assertTrue(pref("theme_dark"));
        assertTrue(settings.swtTheme.isChecked());
        // Recreation runs when the looper is idled, after which the old instance is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isDestroyed());
        MainActivity dark = (MainActivity) controller.get();
        assertEquals(R.style.DarkTheme, (int) shadowOf(dark).callGetThemeResId());

        // The recreated activity has its own fragments, so the switch is taken from it, not from
        // settings.
        SettingsFragment darkSettings = (SettingsFragment) dark.fragments.get(2);
        assertTrue(darkSettings.swtTheme.isChecked());
        darkSettings.swtTheme.performClick();
        assertFalse(pref("theme_dark"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dark.isDestroyed());
        assertEquals(R.style.LightTheme, (int) shadowOf(controller.get()).callGetThemeResId());
    }

    @Test
    public void linksAndLabels() throws Exception {
        openSettings();
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        // The label is built from the package's versionName.
        assertEquals("Version " + version, settings.tvVersion.getText().toString());
        assertEquals(main.getString(R.string.copy_right, main.getString(R.string.dev_name)),
                settings.tvPowered.getText().toString());

        Intent share = click(R.id.btn_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Share text is the message string, one space, then STORE.
        assertEquals(main.getString(R.string.message_share) + " " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        Intent privacy = click(R.id.btn_policy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse(main.getString(R.string.privacy_link)), privacy.getData());

        Intent market = click(R.id.btn_rate);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.zendaria.genshin.wallpaper", market.getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With only the web address resolvable and checkActivities on, the market intent fails to
        // start and the rate row must open STORE instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent fallback = click(R.id.btn_rate);
        assertEquals(Intent.ACTION_VIEW, fallback.getAction());
        assertEquals(STORE, fallback.getDataString());
    }
}
