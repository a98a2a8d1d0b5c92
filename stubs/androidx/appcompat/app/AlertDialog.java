// Stand-in for AndroidX AlertDialog: a Dialog showing a custom view above optional buttons.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public class AlertDialog extends Dialog {

    public AlertController mAlert = new AlertController();

    AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    // A button that calls its listener with the given id, then dismisses the dialog.
    private Button addButton(LinearLayout row, CharSequence text,
                             DialogInterface.OnClickListener listener, int which) {
        Button button = new Button(getContext(), null, android.R.attr.buttonBarButtonStyle);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, which);
            }
            dismiss();
        });
        row.addView(button);
        return button;
    }

    public static class Builder {

        public AlertController.AlertParams P;
        private final int themeResId;
        private View view;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            P = new AlertController.AlertParams(context);
            this.themeResId = themeResId;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Unlike AndroidX, which fills mButtonPositive only when the shown dialog installs its
         * content, this stub lays out the view and buttons and sets mButtonPositive here in
         * create().
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext, themeResId);
            LinearLayout content = new LinearLayout(dialog.getContext());
            content.setOrientation(LinearLayout.VERTICAL);
            if (view != null) {
                content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (P.mPositiveButtonText != null || P.mNegativeButtonText != null) {
                LinearLayout row = new LinearLayout(dialog.getContext());
                row.setGravity(Gravity.END);
                if (P.mNegativeButtonText != null) {
                    dialog.addButton(row, P.mNegativeButtonText, P.mNegativeButtonListener, DialogInterface.BUTTON_NEGATIVE);
                }
                if (P.mPositiveButtonText != null) {
                    dialog.mAlert.mButtonPositive = dialog.addButton(row, P.mPositiveButtonText, P.mPositiveButtonListener, DialogInterface.BUTTON_POSITIVE);
                }
                content.addView(row, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.setContentView(content);
            return dialog;
        }
    }
}
