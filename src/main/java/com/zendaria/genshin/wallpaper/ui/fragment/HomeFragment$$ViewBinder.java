/*
 * Binds HomeFragment's photo grid for the ButterKnife.bind call in its onCreateView: bind casts
 * the target and stores the RecyclerView found by R.id.lv_photos in its public field.
 */
package com.zendaria.genshin.wallpaper.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zendaria.genshin.wallpaper.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    HomeFragment fragment = (HomeFragment) target;
    InnerUnbinder<HomeFragment> unbinder = new InnerUnbinder<>(fragment);
    fragment.lvPhotos = (RecyclerView) finder.findRequiredView(source, R.id.lv_photos, "field 'lvPhotos'");
    return unbinder;
  }

  /**
   * Keeps no references; the target is accepted and dropped.
   */
  public static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    public InnerUnbinder(T target) {
    }
  }
}
