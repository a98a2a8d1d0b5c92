// Stand-in for AndroidX FragmentStatePagerAdapter: supplies a ViewPager's pages as fragments.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter {

    private final FragmentManager manager;

    public FragmentStatePagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    // Attaches the page's fragment with its view inside the container; the ViewPager calls it.
    public void instantiateItem(ViewGroup container, int position) {
        manager.attach(getItem(position), container);
    }
}
