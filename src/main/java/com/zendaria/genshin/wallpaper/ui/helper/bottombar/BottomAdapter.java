/*
 * Renders the bottom bar's tabs as equal-width rows and tracks which tab is selected. Each bind
 * sizes the row, then styleItem picks the active or inactive icon and tint by comparing the item's
 * tabIndex with selectedIndex. A tap reports the tab to clickListener, stores it as selectedIndex
 * and calls notifyDataSetChanged, so every row rebinds and the previous tab loses its highlight.
 */
package com.zendaria.genshin.wallpaper.ui.helper.bottombar;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.util.SharedPreferenceUtil;

import java.util.ArrayList;

public class BottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<BottomItem> items;
    /**
     * Compared with each item's tabIndex, not with its adapter position.
     */
    public int selectedIndex;
    /**
     * Pixel width forced onto every row's parent layout on each bind.
     */
    public int itemWidth;
    public interface BottomItemClickInterface {
        void onItemClick(int tabIndex);
    }
    public BottomItemClickInterface clickListener;

    public BottomAdapter(int selectedIndex, ArrayList<BottomItem> bottomItems, int itemWidth, BottomItemClickInterface bottomItemClickInterface) {
        items = bottomItems;
        this.itemWidth = itemWidth;
        this.selectedIndex = selectedIndex;
        clickListener = bottomItemClickInterface;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BottomBarViewHolder bottomBarViewHolder = (BottomBarViewHolder) holder;
        bottomBarViewHolder.parentLayout.getLayoutParams().width = itemWidth;
        // The inactive icon is set first; styleItem replaces it when this row's tab is the
        // selected one.
        bottomBarViewHolder.iconView.setImageResource(items.get(position).inactiveIconRes);
        styleItem(bottomBarViewHolder.notificationView, bottomBarViewHolder.iconView, items.get(position).tabIndex, items.get(position).inactiveIconRes, items.get(position).activeIconRes);

        RelativeLayout itemParent = bottomBarViewHolder.itemParent;
        final CardView notificationView = bottomBarViewHolder.notificationView;
        final ImageView iconView = bottomBarViewHolder.iconView;
        // Captured at bind time; a later rebind replaces this listener with one holding fresh
        // values.
        final int tabIndex = items.get(position).tabIndex;
        final int inactiveIconRes = items.get(position).inactiveIconRes;
        final int activeIconRes = items.get(position).activeIconRes;
        itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before selectedIndex changes, so it still sees the previous
                // selection.
                clickListener.onItemClick(tabIndex);
                selectedIndex = tabIndex;
                styleItem(notificationView, iconView, tabIndex, inactiveIconRes, activeIconRes);

                // Restyling only the tapped row would leave the old tab highlighted; the full
                // refresh rebinds every row against the new selectedIndex.
                notifyDataSetChanged();
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_bar_item, parent, false);
        return new BottomBarViewHolder(view);
    }

    public final void styleItem(CardView notificationView, ImageView iconView, int tabIndex, int inactiveIconRes, int activeIconRes) {

        if (tabIndex == selectedIndex) {
            notificationView.setVisibility(View.VISIBLE);

            iconView.setImageResource(activeIconRes);
            // The dark theme flag is read from preferences on every call and defaults to false, so
            // the selected icon is tinted white in dark mode and black otherwise.
            if (SharedPreferenceUtil.getInstance().preferences.getBoolean("theme_dark", false)) {
                iconView.setColorFilter(Color.parseColor("#ffffff"));
            } else {
                iconView.setColorFilter(Color.parseColor("#000000"));
            }
        } else {
            // Unselected rows hide the indicator and use one fixed tint whatever the theme.
            notificationView.setVisibility(View.GONE);
            iconView.setImageResource(inactiveIconRes);
            iconView.setColorFilter(Color.parseColor("#A3A4A7"));
        }
    }
}
