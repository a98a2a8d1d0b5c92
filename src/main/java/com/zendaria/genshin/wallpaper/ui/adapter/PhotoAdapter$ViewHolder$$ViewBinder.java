/*
 * Binds a photo row's image and duration views onto its view holder, finding each by id in the row
 * layout. The returned unbinder keeps no reference and clears nothing.
 */
package com.zendaria.genshin.wallpaper.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zendaria.genshin.wallpaper.R;

// Generated code from Butter Knife. Do not modify!
public class PhotoAdapter$ViewHolder$$ViewBinder<T extends PhotoAdapter.ViewHolder> implements ViewBinder {
  @Override public Unbinder bind(final Finder finder, final Object target, Object source) {
    PhotoAdapter.ViewHolder holder = (PhotoAdapter.ViewHolder) target;
    InnerUnbinder unbinder = new InnerUnbinder<>(holder);
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field in
    // that failure.
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    holder.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    holder.tvDuration = (TextView) view;
    return unbinder;
  }

  public static class InnerUnbinder<T extends PhotoAdapter.ViewHolder> implements Unbinder {
    public InnerUnbinder(T target) {
    }
  }
}
