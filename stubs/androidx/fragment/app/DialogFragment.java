// Stand-in for AndroidX DialogFragment: a Fragment that shows the Dialog made by C0.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {

    public Dialog g0;
    private boolean cancelable = true;

    // onCreateDialog
    public Dialog C0(Bundle savedInstanceState) {
        return new Dialog(j());
    }

    // setCancelable
    public void E0(boolean cancelable) {
        this.cancelable = cancelable;
    }

    // show: attaches, then shows a new dialog each time.
    public void G0(FragmentManager manager, String tag) {
        manager.attach(this, null);
        g0 = C0(null);
        g0.setCancelable(cancelable);
        g0.show();
    }

    // dismiss
    public void B0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (g0 != null) {
            g0.dismiss();
        }
    }

    @Override
    public void S() {
        super.S();
        // The dialog goes with the host.
        B0(false, false);
    }
}
