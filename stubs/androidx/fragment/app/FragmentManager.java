// Stand-in for AndroidX FragmentManager: attaches fragments to one activity and tears them down with it.
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    private final Activity activity;
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    // Hosts the fragment, creates it and adds its view (if any) to the container (if any).
    void attach(Fragment fragment, ViewGroup container) {
        fragment.host = activity;
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
        }
        // Runs onCreate on every attach, unlike AndroidX, which creates once.
        fragment.onCreate(null);
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null && container != null) {
            container.addView(view);
        }
    }

    // Called when the activity is destroyed.
    public void dispatchDestroy() {
        for (Fragment fragment : fragments) {
            fragment.onDestroyView();
        }
        fragments.clear();
    }
}
