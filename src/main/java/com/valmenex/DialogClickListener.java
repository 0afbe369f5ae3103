package com.valmenex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Buttons of the terms dialog (PlaytimeUtils.showTermsDialog). Kind 0, OK, accepts and dismisses
 * the dialog; kind 1, Cancel, declines: it dismisses the dialog and finishes the activity it was
 * shown over.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;
    public final int kind;

    public DialogClickListener(Dialog dialog, Context context) {
        // Defaults to kind 0, the OK button.
        this(dialog, context, 0);
    }

    public DialogClickListener(Dialog dialog, Context context, int kind) {
        this.dialog = dialog;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Finishing needs an Activity; with any other Context, Cancel only dismisses.
        if (kind == 1 && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
