/*
 * Binds MainActivity's views for ButterKnife. bind casts the target, looks up the view pager, the
 * title text and the community button by id in the given source, and wires the button to a
 * debouncing listener that calls MainActivity.community. The returned unbinder keeps only the
 * button reference.
 */
package com.zendaria.genshin.wallpaper.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zendaria.genshin.wallpaper.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder {

    public static class InnerUnbinder<T extends MainActivity> implements Unbinder {
        public View communityButton;

        public InnerUnbinder(T target) {
        }
    }


    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        MainActivity activity = (MainActivity) target;
        InnerUnbinder<MainActivity> unbinder = new InnerUnbinder<>(activity);
        // findRequiredView throws when the id is absent from the source; the description string
        // names the field in that error.
        activity.viewPager = (ViewPager) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        activity.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        View communityButton = finder.findRequiredView(source, R.id.btn_fb, "method 'community'");
        unbinder.communityButton = communityButton;
        communityButton.setOnClickListener(new CommunityClickListener(activity));
        return unbinder;
    }

    /**
     * DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
     * handled, so rapid taps open the link once.
     */
    public static class CommunityClickListener extends DebouncingOnClickListener {
        public final MainActivity target;

        public CommunityClickListener(MainActivity mainActivity) {
            this.target = mainActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.community();
        }
    }
}
