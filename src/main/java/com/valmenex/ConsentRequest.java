package com.valmenex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Asks the user to accept the terms that the server sent with the init (CONSENT_TITLE,
 * CONSENT_MESSAGE), over the screen of the given context; without a message nothing is shown.
 */
public final class ConsentRequest {
    public final Context context;

    public ConsentRequest(Context context) {
        this.context = context;
    }

    public void show() {
        // A missing or empty CONSENT_MESSAGE shows nothing; TextUtils.isEmpty treats null as
        // empty.
        if (!TextUtils.isEmpty(new LocalStorage(context).getString("CONSENT_MESSAGE"))) {
            // Posted to the main looper, so show may be called from any thread.
            new Handler(Looper.getMainLooper()).post(new ConsentDialogRunnable(this));
        }
    }
}
