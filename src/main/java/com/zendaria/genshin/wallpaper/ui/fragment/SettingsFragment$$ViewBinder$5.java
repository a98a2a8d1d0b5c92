package com.zendaria.genshin.wallpaper.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that opens the privacy policy on the bound fragment.
 */
public class SettingsFragment$$ViewBinder$5 extends DebouncingOnClickListener {
  public final SettingsFragment fragment;

  public SettingsFragment$$ViewBinder$5(SettingsFragment$$ViewBinder binder, SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.privacyPolicy();
  }
}
