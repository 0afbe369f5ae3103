package io.melrafen.offerwall.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.valmenex.ExitDialogClickListener;

import io.melrafen.offerwall.R;

/**
 * Asks whether to leave the offer wall: the positive button dismisses it and finishes activity d,
 * the negative one only dismisses it.
 */
public class DialogExit extends Dialog {
    /** Read by ExitDialogClickListener, which ignores the value. */
    public static int e;

    public final Activity d;

    public DialogExit(Activity activity) {
        super(activity);
        // Activity d is kept so that the positive button can finish the activity that opened the
        // dialog.
        this.d = activity;
        setContentView(R.layout.dialog_exit);
        // The listener tells the buttons apart by this index: 0 is the positive button, 1 the
        // negative.
        findViewById(R.id.btnPositive).setOnClickListener(new ExitDialogClickListener(this, 0));
        findViewById(R.id.btnNegative).setOnClickListener(new ExitDialogClickListener(this, 1));
    }
}
