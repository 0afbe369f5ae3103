/*
 * Runnable that shows the terms dialog in a ConsentRequest's context. The title and message come
 * from the preferences file named by ValmeNex.getInstance().getPName(), and a missing key yields
 * an empty string.
 */
package com.valmenex;

import android.content.Context;

public final class ConsentDialogRunnable implements Runnable {
    public final ConsentRequest request;

    @Override // java.lang.Runnable
    public final void run() {
        ConsentRequest consentRequest = this.request;
        PlaytimeUtils.showTermsDialog(consentRequest.context, consentRequest.context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getString("CONSENT_TITLE", ""), consentRequest.context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getString("CONSENT_MESSAGE", ""));
    }

    public ConsentDialogRunnable(ConsentRequest consentRequest) {
        this.request = consentRequest;
    }
}
