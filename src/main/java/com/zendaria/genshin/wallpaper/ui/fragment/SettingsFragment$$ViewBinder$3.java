package com.zendaria.genshin.wallpaper.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that toggles mute through audioSetting on the fragment.
 */
public class SettingsFragment$$ViewBinder$3 extends DebouncingOnClickListener {
  public final SettingsFragment fragment;

  public SettingsFragment$$ViewBinder$3(SettingsFragment$$ViewBinder binder, SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.audioSetting();
  }
}
