/*
 * ButterKnife binder for SplashActivity: bind looks up the splash image in the source and assigns
 * it to imgLogo, then returns an unbinder that holds no references.
 */
package com.zendaria.genshin.wallpaper.ui.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zendaria.genshin.wallpaper.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder {

    public static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
        public InnerUnbinder(T target) {
        }
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        SplashActivity activity = (SplashActivity) target;
        InnerUnbinder<SplashActivity> unbinder = new InnerUnbinder<>(activity);
        // Throws when the layout lacks img_splash, before any Glide load targets imgLogo.
        activity.imgLogo = (ImageView) finder.findRequiredView(source, R.id.img_splash, "field 'imgLogo'");
        return unbinder;
    }
}
