package com.zendaria.genshin.wallpaper.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that toggles the theme through darkMode on the fragment.
 */
public class SettingsFragment$$ViewBinder$4 extends DebouncingOnClickListener {
  public final SettingsFragment fragment;

  public SettingsFragment$$ViewBinder$4(SettingsFragment$$ViewBinder binder, SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.darkMode();
  }
}
