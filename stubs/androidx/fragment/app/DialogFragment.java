// Stand-in for AndroidX DialogFragment: a Fragment that shows the Dialog made by onCreateDialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {

    public Dialog mDialog;
    private boolean cancelable = true;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext());
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    // Attaches, then shows a new dialog each time.
    public void show(FragmentManager manager, String tag) {
        // Shows at once; AndroidX waits for the fragment transaction.
        manager.attach(this, null);
        mDialog = onCreateDialog(null);
        mDialog.setCancelable(cancelable);
        mDialog.show();
    }

    // What dismiss() runs.
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog goes with the host.
        dismissInternal(false, false);
    }
}
