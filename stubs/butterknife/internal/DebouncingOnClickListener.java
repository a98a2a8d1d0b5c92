// Stand-in for Butter Knife's DebouncingOnClickListener: only the members this app calls.
package butterknife.internal;

import android.view.View;

/** Drops a click that arrives before the previous one's re-enable, posted to the view, has run. */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    /**
     * Per-listener flag; Butter Knife shares one.
     */
    private boolean enabled = true;
    private final Runnable enable = () -> enabled = true;

    @Override
    public final void onClick(View view) {
        if (enabled) {
            enabled = false;
            view.post(enable);
            doClick(view);
        }
    }

    public abstract void doClick(View view);
}
