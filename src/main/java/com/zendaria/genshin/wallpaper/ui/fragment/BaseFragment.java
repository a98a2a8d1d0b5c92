/*
 * Shared Fragment superclass of the home, favorite and settings fragments; it adds no members.
 */
package com.zendaria.genshin.wallpaper.ui.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
