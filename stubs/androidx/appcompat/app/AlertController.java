// Stand-in for AndroidX AlertController: holds the positive button and the builder's parameters.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    // The positive button, or null when the dialog has none.
    public View mButtonPositive;

    public static class AlertParams {
        public final Context mContext;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;

        AlertParams(Context context) {
            mContext = context;
        }
    }
}
