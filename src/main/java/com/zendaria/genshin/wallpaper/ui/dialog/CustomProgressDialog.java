/*
 * Shows the progress layout in a rounded-theme alert dialog that the user cannot dismiss by back
 * press or outside touch.
 */
package com.zendaria.genshin.wallpaper.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zendaria.genshin.wallpaper.R;

public class CustomProgressDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.RoundDialogTheme);
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_progress, null);
        builder.setView(v);
        return builder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        // When the instance is retained, dropping the dismiss message keeps the view teardown from
        // dismissing this fragment's dialog.
        if (mDialog != null && mRetainInstance)
            mDialog.setDismissMessage(null);
        super.onDestroyView();
    }

}
