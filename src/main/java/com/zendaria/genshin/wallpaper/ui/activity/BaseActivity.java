/*
 * Base for the app's activities: onCreate switches the window to full screen, registers the
 * activity with the shared ThemeChangeObservable, applies the dark or light theme from the
 * "theme_dark" preference and creates a progress dialog. When that observable notifies, update
 * recreates the activity so the stored theme is applied again. onDestroy unregisters it, so the
 * observable stops holding the finished activity. Subclasses in this document call super.onCreate
 * before setContentView, which lets the theme set here take effect on their layouts.
 */
package com.zendaria.genshin.wallpaper.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.observables.ThemeChangeObservable;
import com.zendaria.genshin.wallpaper.ui.dialog.CustomProgressDialog;
import com.zendaria.genshin.wallpaper.util.SharedPreferenceUtil;

import java.util.Observable;
import java.util.Observer;

public class BaseActivity extends AppCompatActivity implements Observer {
    /**
     * Simple name of the runtime subclass, e.g. "MainActivity" rather than "BaseActivity".
     */
    public final String className = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ThemeChangeObservable.getInstance().addObserver(this);

        // A missing key reads as false, so the light theme is used until the preference is stored.
        boolean isDarkTheme = SharedPreferenceUtil.getInstance().preferences.getBoolean("theme_dark", false);
        if (isDarkTheme) {
            setTheme(R.style.DarkTheme);
        } else {
            setTheme(R.style.LightTheme);
        }

        progressDialog = new CustomProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThemeChangeObservable.getInstance().deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof ThemeChangeObservable) {
            // Notifications from any other Observable are ignored.
            recreate();
        }
    }

    /****************************************************************************************************/
    /******************************************** Progress Dialog ***************************************/
    /****************************************************************************************************/
    public CustomProgressDialog progressDialog;


    /**
     * Does nothing while no dialog exists; any exception thrown by dismissInternal is swallowed,
     * so callers need no check on the dialog's state.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismissInternal(false, false);
            } catch (Exception ignored) {

            }
        }
    }
}
