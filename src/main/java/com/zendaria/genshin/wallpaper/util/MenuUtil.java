/*
 * Creates one shared MenuUtil on first use, bound to the first Context passed; later calls ignore
 * their argument and return that same instance.
 */
package com.zendaria.genshin.wallpaper.util;

import android.content.Context;

public class MenuUtil {

    public static MenuUtil instance= null;

    public Context context;

    public MenuUtil(Context context){
        this.context = context;
    }

    public static MenuUtil getInstance(Context context) {
        if(instance ==null){            //Check for the first time

            instance = new MenuUtil(context);   //Create instance
        }
        return instance;

    }

}
