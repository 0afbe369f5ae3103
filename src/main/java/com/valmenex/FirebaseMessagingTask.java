package com.valmenex;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
    public final int mode;

    public final FirebaseMessaging messaging;

    public FirebaseMessagingTask(FirebaseMessaging messaging, int mode) {
        this.mode = mode;
        this.messaging = messaging;
    }


    @Override
    public void run() {
        switch (mode) {
            case 0:
                FirebaseMessaging.g(messaging);
                break;

            default:
                FirebaseMessaging.b(messaging);
                break;
        }
    }
}
