package com.zendaria.genshin.wallpaper.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that calls share on the bound fragment.
 */
public class SettingsFragment$$ViewBinder$1 extends DebouncingOnClickListener {
  public final SettingsFragment fragment;

  public SettingsFragment$$ViewBinder$1(SettingsFragment$$ViewBinder binder, SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.share();
  }
}
