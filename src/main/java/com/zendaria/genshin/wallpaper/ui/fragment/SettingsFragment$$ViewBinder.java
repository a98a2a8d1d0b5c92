/*
 * Connects SettingsFragment to its layout for ButterKnife.bind: bind stores the two switches and
 * two text views in the fragment's fields, then finds five buttons, keeps them on the unbinder and
 * gives each its own click listener. Each listener class holds the fragment and forwards a click
 * to exactly one of its methods: share, rate, audioSetting, darkMode or privacyPolicy. All five
 * extend DebouncingOnClickListener, which receives the click and calls doClick, so rapid repeated
 * taps trigger the action once.
 */
package com.zendaria.genshin.wallpaper.ui.fragment;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zendaria.genshin.wallpaper.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    SettingsFragment fragment = (SettingsFragment) target;
    InnerUnbinder<SettingsFragment> unbinder = new InnerUnbinder<>(fragment);
    fragment.swtAudio = (Switch) finder.findRequiredView(source, R.id.swt_audio, "field 'swtAudio'");
    fragment.swtTheme = (Switch) finder.findRequiredView(source, R.id.swt_theme, "field 'swtTheme'");
    fragment.tvVersion = (TextView) finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    fragment.tvPowered = (TextView) finder.findRequiredView(source, R.id.tv_powered, "field 'tvPowered'");
    // The description string names the method the button serves, for the error reported when the
    // id is absent.
    unbinder.shareButton = finder.findRequiredView(source, R.id.btn_share, "method 'share'");
    unbinder.shareButton.setOnClickListener(new ShareClickListener(fragment));
    unbinder.rateButton = finder.findRequiredView(source, R.id.btn_rate, "method 'rate'");
    unbinder.rateButton.setOnClickListener(new RateClickListener(fragment));
    unbinder.audioButton = finder.findRequiredView(source, R.id.btn_audio, "method 'audioSetting'");
    unbinder.audioButton.setOnClickListener(new AudioClickListener(fragment));
    unbinder.themeButton = finder.findRequiredView(source, R.id.btn_theme, "method 'darkMode'");
    unbinder.themeButton.setOnClickListener(new ThemeClickListener(fragment));
    unbinder.policyButton = finder.findRequiredView(source, R.id.btn_policy, "method 'privacyPolicy'");
    unbinder.policyButton.setOnClickListener(new PolicyClickListener(fragment));
    return unbinder;
  }

  /**
   * Keeps the five clickable button views found in bind; the target itself is not stored.
   */
  public static class InnerUnbinder<T extends SettingsFragment> implements Unbinder {
    public View shareButton;
    public View rateButton;
    public View audioButton;
    public View themeButton;
    public View policyButton;

    public InnerUnbinder(T target) {
    }
  }

  /**
   * Routes a debounced click on btn_share to SettingsFragment.share.
   */
  public static class ShareClickListener extends DebouncingOnClickListener {
    public final SettingsFragment fragment;

    public ShareClickListener(SettingsFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.share();
    }
  }

  /**
   * Routes a debounced click on btn_rate to SettingsFragment.rate.
   */
  public static class RateClickListener extends DebouncingOnClickListener {
    public final SettingsFragment fragment;

    public RateClickListener(SettingsFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.rate();
    }
  }

  /**
   * Routes a debounced click on btn_audio to SettingsFragment.audioSetting, which flips the mute
   * preference.
   */
  public static class AudioClickListener extends DebouncingOnClickListener {
    public final SettingsFragment fragment;

    public AudioClickListener(SettingsFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.audioSetting();
    }
  }

  /**
   * Routes a debounced click on btn_theme to SettingsFragment.darkMode.
   */
  public static class ThemeClickListener extends DebouncingOnClickListener {
    public final SettingsFragment fragment;

    public ThemeClickListener(SettingsFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.darkMode();
    }
  }

  /**
   * Routes a debounced click on btn_policy to SettingsFragment.privacyPolicy.
   */
  public static class PolicyClickListener extends DebouncingOnClickListener {
    public final SettingsFragment fragment;

    public PolicyClickListener(SettingsFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.privacyPolicy();
    }
  }
}
