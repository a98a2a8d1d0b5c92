// Stand-in for Butter Knife's Finder: looks views up in an Activity or under a View.
package butterknife.internal;

import android.app.Activity;
import android.view.View;

public enum Finder {
    ACTIVITY {
        @Override
        View find(Object source, int id) {
            return ((Activity) source).findViewById(id);
        }
    },
    VIEW {
        @Override
        View find(Object source, int id) {
            return ((View) source).findViewById(id);
        }
    };

    abstract View find(Object source, int id);

    /** The view with this id; a missing one fails, naming what needed it. */
    public View findRequiredView(Object source, int id, String who) {
        View view = find(source, id);
        if (view == null) {
            throw new IllegalStateException("Required view with id 0x" + Integer.toHexString(id)
                    + " for " + who + " was not found");
        }
        return view;
    }
}
