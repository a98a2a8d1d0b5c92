// Stand-in for AndroidX ViewPager: shows one fragment page at a time, without swiping.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    private FragmentStatePagerAdapter adapter;
    private int offscreenLimit = 1;
    private int current;
    // One frame per attached page, holding that page's fragment view.
    private final SparseArray<FrameLayout> pages = new SparseArray<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStatePagerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        pages.clear();
        current = 0;
        populate();
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setCurrentItem(int item) {
        if (item == current) {
            return;
        }
        current = item;
        populate();
        // Only onPageSelected fires; AndroidX also reports scroll offsets and scroll state
        // changes.
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(item);
        }
    }

    // Attaches the pages within the offscreen limit and shows only the current one.
    private void populate() {
        if (adapter == null) {
            return;
        }
        int last = Math.min(adapter.getCount() - 1, current + offscreenLimit);
        for (int i = Math.max(0, current - offscreenLimit); i <= last; i++) {
            if (pages.get(i) == null) {
                FrameLayout page = new FrameLayout(getContext());
                pages.put(i, page);
                addView(page, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                adapter.instantiateItem(page, i);
            }
        }
        // Pages that fall outside the limit stay attached and are only hidden; AndroidX destroys
        // them through the adapter.
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).setVisibility(pages.keyAt(i) == current ? VISIBLE : GONE);
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }
}
