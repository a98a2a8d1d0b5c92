/*
 * Looks up the four views of an inflated bottom bar row once, so BottomAdapter can bind, resize
 * and restyle them without repeated lookups.
 */
package com.zendaria.genshin.wallpaper.ui.helper.bottombar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zendaria.genshin.wallpaper.R;

public class BottomBarViewHolder extends RecyclerView.ViewHolder {
    /**
     * Receives the tap that selects this row's tab.
     */
    public RelativeLayout itemParent;
    /**
     * Its layout width is set to the adapter's item width.
     */
    public RelativeLayout parentLayout;
    public ImageView iconView;
    public CardView notificationView;

    public BottomBarViewHolder(@NonNull View itemView) {
        super(itemView);
        itemParent = itemView.findViewById(R.id.bottom_item_parent);
        parentLayout = itemView.findViewById(R.id.bottom_parent);
        iconView = itemView.findViewById(R.id.bottom_icon);
        notificationView = itemView.findViewById(R.id.bottom_notification);
    }
}
