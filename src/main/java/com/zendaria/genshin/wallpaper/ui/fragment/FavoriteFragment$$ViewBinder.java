/*
 * Fills FavoriteFragment's view fields for the ButterKnife.bind call in its onCreateView: bind
 * casts the target, finds the photo grid and the empty-list label by id in the inflated view, and
 * stores them in the fragment's public fields.
 */
package com.zendaria.genshin.wallpaper.ui.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zendaria.genshin.wallpaper.R;

public class FavoriteFragment$$ViewBinder<T extends FavoriteFragment> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    FavoriteFragment fragment = (FavoriteFragment) target;
    InnerUnbinder<FavoriteFragment> unbinder = new InnerUnbinder<>(fragment);
    // The string argument names the field for the error reported when the id is missing from the
    // layout.
    fragment.lvPhotos = (RecyclerView) finder.findRequiredView(source, R.id.lv_photos, "field 'lvPhotos'");
    fragment.tvFavorite = (TextView) finder.findRequiredView(source, R.id.tv_no_favorite, "field 'tvFavorite'");
    return unbinder;
  }

  /**
   * Keeps no view references; the target passed in is not stored.
   */
  public static class InnerUnbinder<T extends FavoriteFragment> implements Unbinder {
    public InnerUnbinder(T target) {
    }
  }
}
