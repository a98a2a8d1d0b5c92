/*
 * Builds a horizontal bottom bar on the RecyclerView with id recyclerView from at most five items.
 * Call addItem for each tab first, then setupAdapter, which divides the screen width and hands
 * this same item list to a new BottomAdapter.
 */
package com.zendaria.genshin.wallpaper.ui.helper.bottombar;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendaria.genshin.wallpaper.R;

import java.util.ArrayList;

public class InstagramBottomBar {

    public RecyclerView recyclerView;
    public ArrayList<BottomItem> items;
    public Context context;
    public BottomAdapter.BottomItemClickInterface clickListener;

    public InstagramBottomBar(View view, Context context, BottomAdapter.BottomItemClickInterface clickInterface) {
        this.context = context;
        this.clickListener = clickInterface;
        recyclerView = view.findViewById(R.id.recyclerView);
        items = new ArrayList<>();
    }

    public void addItem(BottomItem bottomItem) {

        // Once five items are held, further ones are dropped without notice.
        if (items.size() == 5) { // Maximum 5

        } else {
            items.add(bottomItem);
        }
    }

    //Setting up the RecyclerView by calculating width for each item in it
    public void setupAdapter(int selectedIndex) {

        // Getting width
        int width = (context.getResources().getDisplayMetrics().widthPixels) / (items.size() + 1);

        // setting adapter
        BottomAdapter adapter = new BottomAdapter(selectedIndex, items, width, clickListener);

        // Rows sit side by side at the width computed above: on a 1080-pixel screen with 4 items,
        // 1080 / (4 + 1) = 216 pixels each, leaving one slot's width free.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

}
