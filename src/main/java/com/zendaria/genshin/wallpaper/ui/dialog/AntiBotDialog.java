/*
 * Shows a non-cancelable arithmetic check before the splash screen continues: the user must type
 * the sum of two random digits. A correct answer clears the "anti_bot" preference, schedules the
 * splash launch for two seconds later and closes the dialog. A wrong or unparsable answer shows a
 * toast and clears the field. Cancel finishes the splash activity. The listener must be a
 * SplashExitListener, because both buttons cast it.
 */
package com.zendaria.genshin.wallpaper.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.internal.Finder;

import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.ui.activity.SplashActivity;
import com.zendaria.genshin.wallpaper.ui.activity.SplashExitListener;
import com.zendaria.genshin.wallpaper.ui.activity.SplashLaunchRunnable;
import com.zendaria.genshin.wallpaper.util.SharedPreferenceUtil;

import java.util.Objects;
import java.util.Random;

public class AntiBotDialog extends DialogFragment {

    public EditText edtAnswer;
    public TextView tvQuestion;
    public Listener listener;

    public AntiBotDialog(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_antibot, null);
        ButterKnife.bind(this, view, Finder.VIEW);

        // Each digit is 0 to 9, so the expected sum ranges from 0 to 18. For 3 and 8 the text
        // reads "3 + 8 = ?" and 11 is accepted.
        int randomNumberFirst = new Random().nextInt(10);
        int randomNumberSecond = new Random().nextInt(10);
        tvQuestion.setText(randomNumberFirst + " + " + randomNumberSecond + " = ?");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        // OK button without a listener; its click handler is attached once the dialog is shown
        AlertController.AlertParams params = builder.P;
        params.mPositiveButtonText = params.mContext.getText(R.string.ok);
        params.mPositiveButtonListener = null;
        params.mNegativeButtonText = params.mContext.getText(R.string.cancel);
        params.mNegativeButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((SplashExitListener) listener).activity.finish();
            }
        };

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The positive button exists only once the dialog is shown, so its listener is
                // replaced here. A listener set through the builder would dismiss the dialog on
                // every click, even after a wrong answer.
                Objects.requireNonNull(dialog.mAlert).mButtonPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int answer;
                        try {
                            answer = Integer.parseInt(edtAnswer.getText().toString());
                        } catch (Exception e) {
                            // Empty or non-numeric input becomes -1, which can never equal a sum
                            // of two non-negative digits.
                            answer = -1;
                        }
                        if (answer == randomNumberFirst + randomNumberSecond) {
                            SplashExitListener exitListener = (SplashExitListener) listener;
                            SharedPreferenceUtil util = SharedPreferenceUtil.getInstance();
                            util.editor.putBoolean("anti_bot", false);
                            // commit writes synchronously, so the cleared flag is stored before
                            // the delayed launch runs.
                            util.editor.commit();
                            SplashActivity activity = exitListener.activity;
                            new Handler().postDelayed(new SplashLaunchRunnable(activity), 2000L);
                            dismissInternal(false, false);
                        } else {
                            Toast.makeText(getContext(), getString(R.string.wrong_answer), Toast.LENGTH_SHORT).show();
                            edtAnswer.setText("");
                        }
                    }
                });
            }
        });

        return dialog;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks dismissal by back press and outside touch, so the two buttons are the only way
        // out.
        setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        // With a retained instance, clearing the dismiss message stops the dialog from dismissing
        // the fragment when its view is torn down.
        if (mDialog != null && mRetainInstance) {
            mDialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    public interface Listener {

    }

}
