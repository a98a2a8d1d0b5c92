// Stand-in for AndroidX GridLayoutManager: only the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;

/** Vertical grid of spanCount equal columns. */
public class GridLayoutManager extends RecyclerView.LayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
