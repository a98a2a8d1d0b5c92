/*
 * Feeds a fixed list of fragments to a state-saving pager, with one page for each list entry.
 */
package com.zendaria.genshin.wallpaper.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(Context context, FragmentManager manager, ArrayList<Fragment> fragmentList) {
        super(manager);
        // The passed list replaces the empty default and is kept by reference, so the page count
        // and items follow that list.
        fragments = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
