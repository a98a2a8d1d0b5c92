package com.zendaria.genshin.wallpaper.observables;

import java.util.Observable;

/**
 * 테마 변경 반영 옵저버블
 */
public class ThemeChangeObservable extends Observable {

    //싱글턴
    public static ThemeChangeObservable instance;

    /**
     * 옵저버블 인스턴스
     */
    public static ThemeChangeObservable getInstance() {

        // Not synchronized; concurrent first calls could create two instances.
        if (instance == null) {
            instance = new ThemeChangeObservable();
        }

        return instance;

    }

    /**
     * 테마 변경 완료시 실행한다.
     */
    public void notifyThemeChanged() {

        // setChanged is required first or notifyObservers skips every observer.
        setChanged();
        notifyObservers();

    }

}
