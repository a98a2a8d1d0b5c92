/*
 * Holds one tab's index, which the adapter compares with its selection, plus its inactive and
 * active icon resource ids.
 */
package com.zendaria.genshin.wallpaper.ui.helper.bottombar;

public class BottomItem {

    public int tabIndex;
    public int inactiveIconRes;
    public int activeIconRes;

    public BottomItem(int tabIndex, int inactiveIconRes, int activeIconRes, boolean isActive) {
        this.tabIndex = tabIndex;
        this.inactiveIconRes = inactiveIconRes;
        this.activeIconRes = activeIconRes;
    }
}
