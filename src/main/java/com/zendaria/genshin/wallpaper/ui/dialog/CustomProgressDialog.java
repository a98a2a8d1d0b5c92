package com.zendaria.genshin.wallpaper.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zendaria.genshin.wallpaper.R;

/**
 * Round-themed progress dialog with a fixed layout and no buttons.
 */
public class CustomProgressDialog extends DialogFragment {

    @Override
    public Dialog C0(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(g(), R.style.RoundDialogTheme);
        View v = g().getLayoutInflater().inflate(R.layout.dialog_progress, null);
        builder.setView(v);
        return builder.create();
    }

    @Override
    public void N(Bundle savedInstanceState) {
        super.N(savedInstanceState);
        // Non-cancelable, so only code can close it.
        E0(false);
    }

    @Override
    public void S() {
        // Clearing the dismiss message lets a retained instance outlive view destruction without
        // being dismissed.
        if (g0 != null && D)
            g0.setDismissMessage(null);
        super.S();
    }

}
