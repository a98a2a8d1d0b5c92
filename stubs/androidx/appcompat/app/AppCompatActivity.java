// Stand-in for AndroidX AppCompatActivity: a plain Activity with one FragmentManager.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Unlike AndroidX, no AppCompat theming, action bar or delegate: a plain Activity.
 */
public class AppCompatActivity extends Activity {

    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragmentManager != null) {
            fragmentManager.dispatchDestroy();
        }
    }
}
