/*
 * Click listener that dismisses its dialog for every kind, including kinds outside 0 to 6. Only
 * kind 3 tolerates a null dialog.
 */
package com.valmenex;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener
        implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.dialog.dismiss();
                return;
            }
            case 1: {
                this.dialog.dismiss();
                return;
            }
            case 2: {
                this.dialog.dismiss();
                return;
            }
            case 3: {
                // Kind 3 is the only branch that checks for null; every other kind calls dismiss
                // directly.
                if (this.dialog != null) {
                    this.dialog.dismiss();
                }
                return;
            }
            case 4: {
                this.dialog.dismiss();
                return;
            }
            case 5: {
                this.dialog.dismiss();
                return;
            }
            case 6: {
                this.dialog.dismiss();
                return;
            }
        }
        // Kinds other than 0 to 6 fall out of the switch to this same dismiss.
        this.dialog.dismiss();
    }
}
