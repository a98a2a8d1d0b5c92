// Stand-in for AndroidX Fragment: a piece of UI hosted by an activity through its FragmentManager.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    // Set once the destroy callback onDestroyView() has run.
    public boolean mCalled;
    // Retain-instance flag; never set here.
    public boolean mRetainInstance;

    // The host activity, set when the FragmentManager attaches this fragment.
    Activity host;

    public Fragment() {
    }

    public Context getContext() {
        return host;
    }

    public Activity getActivity() {
        return host;
    }

    public String getString(int resId) {
        // Unattached, this throws NullPointerException; AndroidX throws IllegalStateException.
        return host.getString(resId);
    }

    public Resources getResources() {
        return host.getResources();
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        host.startActivityForResult(intent, requestCode);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroyView() {
        mCalled = true;
    }
}
