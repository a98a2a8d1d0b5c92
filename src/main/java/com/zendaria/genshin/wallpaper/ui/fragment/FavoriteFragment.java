/*
 * Shows the saved favorites in a three-column grid and keeps it current. onCreateView binds the
 * views, registers with the shared FavoriteChangeObservable and runs loadFavorites once, and each
 * later notification arrives through update and reruns it. loadFavorites reads every row of
 * tb_favorite sorted by created in descending order, decodes the stored thumbnail and path through
 * Protector, and swaps in a fresh PhotoAdapter whose clicks open LivePhotoViewActivity with the
 * tapped Photo. The views must be bound before loadFavorites runs, since it touches lvPhotos and
 * tvFavorite directly.
 */
package com.zendaria.genshin.wallpaper.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.Finder;

import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.db.DBHelper;
import com.zendaria.genshin.wallpaper.model.Photo;
import com.zendaria.genshin.wallpaper.observables.FavoriteChangeObservable;
import com.zendaria.genshin.wallpaper.protect.Protector;
import com.zendaria.genshin.wallpaper.ui.activity.LivePhotoViewActivity;
import com.zendaria.genshin.wallpaper.ui.adapter.PhotoAdapter;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

public class FavoriteFragment extends BaseFragment implements Observer {

    /**
     * Grid of favorite photos, set by the view binder from R.id.lv_photos.
     */
    public RecyclerView lvPhotos;
    /**
     * Label bound from R.id.tv_no_favorite; it is visible only while the loaded list is empty.
     */
    public TextView tvFavorite;

    public final String tag = getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        ButterKnife.bind(this, view, Finder.VIEW);
        // Registered here and removed in onDestroyView, so the shared observable does not keep calling a
        // destroyed fragment.
        FavoriteChangeObservable.getInstance().addObserver(this);
        // Three columns; later loadFavorites calls replace the adapter but keep this layout
        // manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        lvPhotos.setLayoutManager(gridLayoutManager);
        loadFavorites();
        return view;
    }

    /**
     * Unregisters from the favorite observable; mCalled is set as the base callback would set it.
     */
    @Override
    public void onDestroyView() {
        // marks the lifecycle callback as handled, as the base implementation does
        mCalled = true;
        FavoriteChangeObservable.getInstance().deleteObserver(this);
    }

    /**
     * The source and argument are ignored; any favorite change reloads the whole list from the
     * database.
     */
    @Override
    public void update(Observable o, Object arg) {
        loadFavorites();
    }

    public void loadFavorites() {
        // This check sits outside the try, so a missing database helper fails with
        // NullPointerException instead of being swallowed like the query errors below.
        SQLiteOpenHelper openHelper = DBHelper.getInstance().impl;
        Objects.requireNonNull(openHelper);
        ArrayList<Photo> photos = new ArrayList<>();
        // Any exception inside this block is swallowed, so a failed open or read leaves only the
        // photos collected so far and the screen is still updated below.
        try {
            SQLiteDatabase database = openHelper.getReadableDatabase();
            // No selection or limit, so the whole table is read; with zero rows the list stays
            // empty and the label is shown.
            Cursor cursor = database.query("tb_favorite", null, null, null, null, null, "created DESC");
            if (database.isOpen() && cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // Columns are looked up by name on each row, so the column order of
                        // tb_favorite does not matter.
                        String created = cursor.getString(cursor.getColumnIndex("created"));
                        String thumb = cursor.getString(cursor.getColumnIndex("thumb"));
                        String path = cursor.getString(cursor.getColumnIndex("opath"));
                        String duration = cursor.getString(cursor.getColumnIndex("duration"));
                        Photo photo = new Photo();
                        photo.created = created;
                        // thumb and opath are stored encoded and turned back through Protector,
                        // while created and duration are copied as stored.
                        photo.thumbnail = Protector.getInstance().decode(thumb);
                        photo.path = Protector.getInstance().decode(path);
                        photo.duration = duration;
                        photos.add(photo);
                    } while (cursor.moveToNext());
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ignored) {
        }
        // The adapter is replaced in both cases, so with zero rows the grid empties and the label
        // is shown.
        if (photos.size() == 0) {
            tvFavorite.setVisibility(View.VISIBLE);
        } else {
            tvFavorite.setVisibility(View.GONE);
        }
        // The click listener builds the Intent from getContext at click time and passes the tapped
        // Photo under extra_photo.
        PhotoAdapter adapter = new PhotoAdapter(photos, new PhotoAdapter.Listener() {
            @Override
            public void onItemClick(Photo photo) {
                Intent intent = new Intent(getContext(), LivePhotoViewActivity.class);
                intent.putExtra("extra_photo", photo);
                startActivity(intent);
            }
        });
        lvPhotos.setAdapter(adapter);

    }
}
