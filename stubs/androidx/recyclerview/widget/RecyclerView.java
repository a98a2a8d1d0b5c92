// Stand-in for AndroidX RecyclerView: only the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Binds every item of its adapter at once (no recycling) inside a scroll view: rows of equal cells
 * for a GridLayoutManager, one row for a horizontal LinearLayoutManager.
 */
public class RecyclerView extends FrameLayout {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    private Adapter<?> adapter;
    private LayoutManager layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        rebuild();
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null && this.adapter.view == this) {
            this.adapter.view = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.view = this;
        }
        rebuild();
    }

    /** Short description for error messages. */
    public String exceptionLabel() {
        return " RecyclerView{id=" + getId() + ", adapter=" + adapter + ", layout=" + layout + "}";
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null || layout == null) {
            return;
        }
        Context context = getContext();
        boolean horizontal = layout.horizontal;
        // Scrolling comes from a wrapped ScrollView or HorizontalScrollView, a child view
        // AndroidX's RecyclerView does not have.
        FrameLayout scroller = horizontal ? new HorizontalScrollView(context) : new ScrollView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller.addView(content, horizontal
                ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        Adapter<ViewHolder> items = (Adapter<ViewHolder>) adapter;
        int span = Math.max(1, layout.spanCount);
        int count = items.getItemCount();
        LinearLayout row = content;
        for (int i = 0; i < count; i++) {
            if (!horizontal && i % span == 0) {
                row = new LinearLayout(context);
                row.setWeightSum(span);
                content.addView(row, new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // The viewType is always 0; AndroidX passes getItemViewType(position), which this
            // stub's Adapter lacks, so every item gets the same kind of holder.
            ViewHolder holder = items.onCreateViewHolder(row, 0);
            items.onBindViewHolder(holder, i);
            row.addView(holder.itemView);
            if (!horizontal) {
                // Grid cell: an equal share of the row, keeping the item's height and margins.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.itemView.getLayoutParams();
                params.width = 0;
                params.weight = 1;
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract int getItemCount();

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        /**
         * Rebuilds all views at once, on the spot; AndroidX instead marks items changed and
         * rebinds them at the next layout pass.
         */
        public void notifyDataSetChanged() {
            if (view != null) {
                view.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        int spanCount = 1;
        boolean horizontal;
    }
}
