/*
 * Lists the photos held by DBHelper in a three-column grid and redraws it whenever
 * DataFetchObservable notifies. onCreateView binds the grid, registers the fragment as an observer
 * and does a first load; update reruns loadPhotos on each notification, and onDestroyView
 * unregisters. A tap on a photo opens LivePhotoViewActivity with that Photo passed as the
 * extra_photo extra.
 */
package com.zendaria.genshin.wallpaper.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.Finder;

import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.db.DBHelper;
import com.zendaria.genshin.wallpaper.model.Photo;
import com.zendaria.genshin.wallpaper.observables.DataFetchObservable;
import com.zendaria.genshin.wallpaper.ui.activity.LivePhotoViewActivity;
import com.zendaria.genshin.wallpaper.ui.adapter.PhotoAdapter;

import java.util.Observable;
import java.util.Observer;

public class HomeFragment extends BaseFragment implements Observer {

    /**
     * Set by HomeFragment$$ViewBinder during ButterKnife.bind; null until onCreateView has bound
     * it.
     */
    public RecyclerView lvPhotos;

    public final String tag = getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view, Finder.VIEW);
        // Paired with deleteObserver in onDestroyView so fetch notifications stop once the fragment is torn
        // down.
        DataFetchObservable.getInstance().addObserver(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        lvPhotos.setLayoutManager(gridLayoutManager);
        loadPhotos();
        return view;
    }

    /**
     * Builds a new PhotoAdapter from whatever DBHelper.getPhotos returns at this moment and
     * replaces the grid's adapter, so each call shows the current list; lvPhotos must already be
     * bound.
     */
    public final void loadPhotos() {
        PhotoAdapter adapter = new PhotoAdapter(DBHelper.getInstance().getPhotos(),
                new PhotoAdapter.Listener() {
                    @Override
                    public void onItemClick(Photo photo) {
                        Intent intent = new Intent(getContext(), LivePhotoViewActivity.class);
                        intent.putExtra("extra_photo", photo);
                        startActivity(intent);
                    }
                });
        lvPhotos.setAdapter(adapter);
    }

    /**
     * Unregisters from the data fetch observable; mCalled is set as the base callback would set it.
     */
    @Override
    public void onDestroyView() {
        // marks the lifecycle callback as handled, as the base implementation does
        mCalled = true;
        DataFetchObservable.getInstance().deleteObserver(this);
    }

    /**
     * Source and argument are ignored; any fetch notification triggers a full reload.
     */
    @Override
    public void update(Observable o, Object arg) {
        loadPhotos();
    }
}
