/*
 * Settings screen that keeps two switches, sound and dark theme, in step with the stored mute and
 * theme_dark preferences, and offers share, rate and privacy-policy actions. onCreateView binds
 * views, registers for preference changes, fills in the version and credits text and sets each
 * switch from its preference; onDestroyView unregisters. Changes flow two ways: toggling a switch
 * writes the preference through onCheckedChanged, a button press flips it through audioSetting or
 * darkMode, and a change to either key seen by the registered listener reaches
 * onSharedPreferenceChanged, which re-syncs the switch and then broadcasts the mute state or
 * recreates the activity for the theme. Each setChecked call runs with the switch's listener
 * detached, so syncing never writes back.
 */
package com.zendaria.genshin.wallpaper.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.Finder;

import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.observables.ThemeChangeObservable;
import com.zendaria.genshin.wallpaper.util.MenuUtil;
import com.zendaria.genshin.wallpaper.util.SharedPreferenceUtil;

public class SettingsFragment extends BaseFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Sound switch; checked means sound on, the inverse of the mute preference.
     */
    public Switch swtAudio;
    /**
     * Theme switch; checked exactly when theme_dark is true.
     */
    public Switch swtTheme;
    public TextView tvVersion;
    public TextView tvPowered;

    public final String tag = getClass().getSimpleName();

    /**
     * Sends a plain-text share intent carrying R.string.message_share followed by this app's Play
     * Store web link built from the package name, started from MenuUtil's context rather than the
     * fragment.
     */
    public void share() {
        MenuUtil menuUtil = MenuUtil.getInstance(getContext());
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT",
                menuUtil.context.getString(R.string.message_share) + " http://play.google.com/store/apps/details?id="
                        + menuUtil.context.getPackageName());
        intent.setType("text/plain");
        menuUtil.context.startActivity(intent);
    }

    /**
     * Opens this app's store page through a market: URI first; NO_HISTORY keeps that screen off
     * the back stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
     */
    public void rate() {
        MenuUtil menuUtil = MenuUtil.getInstance(getContext());
        Uri uri = Uri.parse("market://details?id=" + menuUtil.context.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            menuUtil.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store app installed, open the web listing instead
            menuUtil.context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + menuUtil.context.getPackageName())));
        }
    }

    /**
     * Flips mute, for example a stored false (sound on) becomes true; commit writes synchronously
     * before returning and its result is not checked.
     */
    public void audioSetting() {
        boolean muted = SharedPreferenceUtil.getInstance().preferences.getBoolean("mute", false);
        SharedPreferenceUtil util = SharedPreferenceUtil.getInstance();
        util.editor.putBoolean("mute", !muted);
        util.editor.commit();
    }

    /**
     * Flips theme_dark the same way, then notifies theme observers and recreates the host activity
     * so the new theme takes effect; getActivity must be non-null, so this must run while the
     * fragment is attached.
     */
    public void darkMode() {
        boolean darkTheme = SharedPreferenceUtil.getInstance().preferences.getBoolean("theme_dark", false);
        SharedPreferenceUtil util = SharedPreferenceUtil.getInstance();
        util.editor.putBoolean("theme_dark", !darkTheme);
        util.editor.commit();
        ThemeChangeObservable.getInstance().notifyThemeChanged();
        getActivity().recreate();
    }

    /**
     * Writes a toggled switch to its preference: the sound switch stores the inverse, so checked
     * true saves mute=false, while the theme switch stores its state directly; other ids are
     * ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.swt_audio: {
                SharedPreferenceUtil util = SharedPreferenceUtil.getInstance();
                util.editor.putBoolean("mute", !checked);
                util.editor.commit();
                break;
            }
            case R.id.swt_theme: {
                SharedPreferenceUtil util = SharedPreferenceUtil.getInstance();
                util.editor.putBoolean("theme_dark", checked);
                util.editor.commit();
                break;
            }
        }
    }

    /**
     * Opens the R.string.privacy_link URL with whichever app handles VIEW for it.
     */
    public void privacyPolicy() {
        MenuUtil menuUtil = MenuUtil.getInstance(getContext());
        menuUtil.context.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse(menuUtil.context.getString(R.string.privacy_link))));
    }

    @Override
    public void onDestroyView() {
        // marks the lifecycle callback as handled, as the base implementation does
        mCalled = true;
        // Pairs with the registration in onCreateView, so later preference edits stop calling back
        // into this fragment's destroyed views.
        SharedPreferenceUtil.getInstance().preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view, Finder.VIEW);
        SharedPreferenceUtil.getInstance().preferences.registerOnSharedPreferenceChangeListener(this);

        MenuUtil menuUtil = MenuUtil.getInstance(getContext());
        String versionName;
        // A failed lookup is logged and leaves an empty version name, so the label then shows only
        // the R.string.version text and a space.
        try {
            versionName = menuUtil.context.getPackageManager()
                    .getPackageInfo(menuUtil.context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        tvVersion.setText(
                menuUtil.context.getString(R.string.version) + " " + versionName
        );

        // R.string.copy_right is a format string whose single argument is R.string.dev_name.
        tvPowered.setText(
                getResources().getString(R.string.copy_right,
                        new Object[]{getString(R.string.dev_name)})
        );

        // mute=true gives an unchecked sound switch, and mute=false (the default) gives a checked
        // one; detaching the listener around setChecked stops this sync from calling
        // onCheckedChanged and writing the value back.
        if (SharedPreferenceUtil.getInstance().preferences.getBoolean("mute", false)) {
            swtAudio.setOnCheckedChangeListener(null);
            swtAudio.setChecked(false);
            swtAudio.setOnCheckedChangeListener(this);
        } else {
            swtAudio.setOnCheckedChangeListener(null);
            swtAudio.setChecked(true);
            swtAudio.setOnCheckedChangeListener(this);
        }

        // Mirrors theme_dark directly, unchecked by default, with the same detach-and-reattach
        // pattern.
        if (SharedPreferenceUtil.getInstance().preferences.getBoolean("theme_dark", false)) {
            swtTheme.setOnCheckedChangeListener(null);
            swtTheme.setChecked(true);
            swtTheme.setOnCheckedChangeListener(this);
        } else {
            swtTheme.setOnCheckedChangeListener(null);
            swtTheme.setChecked(false);
            swtTheme.setOnCheckedChangeListener(this);
        }

        return view;
    }

    /**
     * Called for any key, but only mute and theme_dark are handled; values are re-read from
     * SharedPreferenceUtil rather than from the sharedPreferences argument.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("mute".equals(key)) {
            if (SharedPreferenceUtil.getInstance().preferences.getBoolean("mute", false)) {
                swtAudio.setOnCheckedChangeListener(null);
                swtAudio.setChecked(false);
                swtAudio.setOnCheckedChangeListener(this);
                // The broadcast's music extra equals the new mute value, true here and false in
                // the else branch; getContext must be non-null, which holds while the view exists
                // since onDestroyView unregisters this listener.
                Context context = getContext();
                Intent intent = new Intent("com.action.live.wallpaper");
                intent.putExtra("music", true);
                context.sendBroadcast(intent);
            } else {
                swtAudio.setOnCheckedChangeListener(null);
                swtAudio.setChecked(true);
                swtAudio.setOnCheckedChangeListener(this);
                Context context = getContext();
                Intent intent = new Intent("com.action.live.wallpaper");
                intent.putExtra("music", false);
                context.sendBroadcast(intent);
            }
        } else if ("theme_dark".equals(key)) {
            if (SharedPreferenceUtil.getInstance().preferences.getBoolean("theme_dark", false)) {
                swtTheme.setOnCheckedChangeListener(null);
                swtTheme.setChecked(true);
                swtTheme.setOnCheckedChangeListener(this);
            } else {
                swtTheme.setOnCheckedChangeListener(null);
                swtTheme.setChecked(false);
                swtTheme.setOnCheckedChangeListener(this);
            }
            // Runs for either theme value once the switch is synced: observers are notified, then
            // the activity is recreated to apply the theme.
            ThemeChangeObservable.getInstance().notifyThemeChanged();
            getActivity().recreate();
        }
    }
}
