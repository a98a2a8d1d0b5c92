package com.zendaria.genshin.wallpaper.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    public final MainActivity target;

    public MainActivity$$ViewBinder$1(MainActivity$$ViewBinder binder, MainActivity mainActivity) {
        this.target = mainActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.community();
    }
}
