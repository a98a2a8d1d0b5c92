// Stand-in for AndroidX AlertController: holds the positive button and the builder's parameters.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    // The positive button, or null when the dialog has none.
    public View o;

    public static class AlertParams {
        public final Context a;
        // Positive text and listener, then negative text and listener.
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;

        AlertParams(Context context) {
            a = context;
        }
    }
}
