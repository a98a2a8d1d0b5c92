/*
 * One shared Observable that tells registered observers image data has been loaded.
 */
package com.zendaria.genshin.wallpaper.observables;

import java.util.Observable;

/**
 * 이미지 반영 옵저버블
 */
public class DataFetchObservable extends Observable {

    //싱글턴
    public static DataFetchObservable instance;

    /**
     * 옵저버블 인스턴스
     */
    public static DataFetchObservable getInstance() {

        if (instance == null) {
            instance = new DataFetchObservable();
        }

        return instance;

    }

    /**
     * 이미지 로딩 완료시 실행한다.
     */
    public void notifyDataChanged() {

        // Needed first, because notifyObservers does nothing unless the object is marked changed.
        setChanged();
        notifyObservers();

    }

}
