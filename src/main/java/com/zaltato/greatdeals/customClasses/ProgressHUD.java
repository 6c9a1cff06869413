/*
 * Shows a dialog holding just a progress bar and hands it back to the caller, who dismisses it
 * when the work ends.
 */
package com.zaltato.greatdeals.customClasses;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

/**
 * The loader shown while a call runs. The caller dismisses it when the call ends.
 */
public class ProgressHUD extends Dialog {

    public ProgressHUD(Context context) {
        super(context);
    }

    public static ProgressHUD show(Context context, boolean indeterminate, boolean cancelable,
                                   DialogInterface.OnCancelListener cancelListener) {
        ProgressHUD dialog = new ProgressHUD(context);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(indeterminate);
        dialog.setContentView(progressBar);
        // With cancelable false, back presses and outside taps do not close the loader, so only
        // dismiss ends it.
        dialog.setCancelable(cancelable);
        // The listener runs when the user cancels the dialog, letting the caller stop the work it
        // was waiting on.
        dialog.setOnCancelListener(cancelListener);
        // The dialog is already visible when returned.
        dialog.show();
        return dialog;
    }
}
