/*
 * Lazily created holder for the app's default SharedPreferences and one Editor. initPreferences
 * must run before either field is used; until then both stay null.
 */
package com.zendaria.genshin.wallpaper.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferenceUtil {
    public static SharedPreferenceUtil instance= null;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static SharedPreferenceUtil getInstance() {
        if(instance ==null){            //Check for the first time
            instance = new SharedPreferenceUtil();   //Create instance
        }
        return instance;

    }

    public void initPreferences(Context context){
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // One Editor is kept and reused; its edits take effect only after commit or apply.
        editor = preferences.edit();
    }


}
