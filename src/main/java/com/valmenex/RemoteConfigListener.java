package com.valmenex;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

/**
 * Hands remote config fetch results, success or failure, back to the manager.
 */
public final class RemoteConfigListener implements OnSuccessListener, OnFailureListener {

    public final RemoteConfigManager manager;

    public RemoteConfigListener(RemoteConfigManager remoteConfigManager) {
        this.manager = remoteConfigManager;
    }

    public final void onFailure(Exception exc) {
        RemoteConfigManager.b(this.manager, exc);
    }

    public final void onSuccess(Object obj) {
        // The success result is cast to Boolean; any other type throws here.
        RemoteConfigManager.a(this.manager, (Boolean) obj);
    }
}
