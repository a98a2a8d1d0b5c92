package com.zendaria.genshin.wallpaper.observables;

import java.util.Observable;

/**
 * 즐겨찾기 추가/삭제 반영 옵저버블
 */
public class FavoriteChangeObservable extends Observable {

    //싱글턴
    public static FavoriteChangeObservable instance;

    /**
     * 옵저버블 인스턴스
     */
    public static FavoriteChangeObservable getInstance() {

        // Not synchronized; concurrent first calls could create two instances.
        if (instance == null) {
            instance = new FavoriteChangeObservable();
        }

        return instance;

    }

    /**
     * 즐겨찾기 변경 완료시 실행한다.
     */
    public void notifyFavoriteChanged() {

        // setChanged is required first or notifyObservers skips every observer.
        setChanged();
        notifyObservers();

    }

}
