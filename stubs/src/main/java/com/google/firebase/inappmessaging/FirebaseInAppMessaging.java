// Stand-in for firebase-inappmessaging, which no registry here serves. The real library shows the in-app
// campaign that a triggered event starts; the stand-in records each event in the log.
package com.google.firebase.inappmessaging;

import android.util.Log;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Only logs; the library shows the campaigns the event triggers.
     */
    public void triggerEvent(String eventName) {
        Log.i("FirebaseInAppMessaging", "event triggered: " + eventName);
    }
}
