// Stand-in for AndroidX LinearLayoutManager: only the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;

/** One horizontal row (RecyclerView.HORIZONTAL) or one column; reverse layout is not supported. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.horizontal = orientation == RecyclerView.HORIZONTAL;
    }
}
