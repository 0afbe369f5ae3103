/*
 * Click listener that dismisses the shared static PlaytimeUtils.permissionDialog on every click.
 */
package com.valmenex;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlaytimeUtils.permissionDialog.dismiss();
    }
}
