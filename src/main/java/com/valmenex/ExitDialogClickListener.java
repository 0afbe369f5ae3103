/*
 * Click handler for DialogExit's buttons. Action 0 dismisses the dialog and finishes the activity
 * held in dialog.d; any other action only dismisses.
 */
package com.valmenex;

import android.view.View;

import io.melrafen.offerwall.ui.dialog.DialogExit;

public final class ExitDialogClickListener implements android.view.View.OnClickListener {

    public final DialogExit dialog;

    public final int action;

    public ExitDialogClickListener(DialogExit dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                // When no activity is attached, action 0 only dismisses the dialog.
                if (dialog.d != null) {
                    dialog.d.finish();
                    break;
                }
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
