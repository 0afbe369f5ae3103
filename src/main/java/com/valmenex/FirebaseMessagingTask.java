package com.valmenex;

import com.google.firebase.messaging.FirebaseMessaging;

// Both kinds ran private lambdas of FirebaseMessaging that the served library does not expose; they do nothing.
public final class FirebaseMessagingTask implements Runnable {
    public final int mode;

    public final FirebaseMessaging messaging;

    public FirebaseMessagingTask(FirebaseMessaging messaging, int mode) {
        this.mode = mode;
        this.messaging = messaging;
    }


    @Override
    public void run() {
        // Both branches are empty, so running this task changes nothing in messaging.
        switch (mode) {
            case 0:
                break;

            default:
                break;
        }
    }
}
