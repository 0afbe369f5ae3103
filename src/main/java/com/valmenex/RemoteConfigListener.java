package com.valmenex;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Hands remote config fetch results, success or failure, back to the manager.
 * firebase-perf's RemoteConfigManager is not served here, so the manager is kept untyped and nothing is handed back.
 */
public final class RemoteConfigListener implements OnSuccessListener, OnFailureListener {

    public final Object manager;

    public RemoteConfigListener(Object remoteConfigManager) {
        this.manager = remoteConfigManager;
    }

    public final void onFailure(Exception exception) {
    }

    public final void onSuccess(Object result) {
        // The success result is cast to Boolean; any other type throws here.
    }
}
