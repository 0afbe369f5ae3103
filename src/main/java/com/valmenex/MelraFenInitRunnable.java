package com.valmenex;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import io.melrafen.offerwall.MelraFen;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Kind 0 gathers the device ids off the main thread; kind 1 finishes initialisation once posted to
 * the MelraFen handler.
 */
public final class MelraFenInitRunnable
        implements Runnable {
    public final int kind;
    public final MelraFen melraFen;
    public final MelraFen.InitialisationListener listener;

    public MelraFenInitRunnable(MelraFen melraFen, MelraFen.InitialisationListener initListener, int kind) {
        this.kind = kind;
        this.melraFen = melraFen;
        this.listener = initListener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Reads the advertising id and device id, then finishes on the MelraFen handler
                Context context = melraFen.context;
                try {
                    AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // A null info leaves gaid null and initialized false, so kind 1 later replaces gaid with
                    // "null-0".
                    melraFen.gaid = advertisingIdInfo != null ? advertisingIdInfo.getId() : null;
                    melraFen.initialized = advertisingIdInfo != null;
                    melraFen.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    // Posting to the handler moves the completion step onto the handler's thread.
                    melraFen.mainHandler.post(new MelraFenInitRunnable(melraFen, listener, 1));
                } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException exception) {
                    Log.i("melrafen offerwall",
                            "melrafen initialized successfully with GAID: " + melraFen.gaid + " and deviceId: " + melraFen.deviceId);
                    // On a Play Services or IO failure the marker "null-1" is stored and initialized is set
                    // true, so initialisation finishes here without the kind 1 step.
                    melraFen.gaid = "null-1";
                    melraFen.initialized = true;
                    DeferredInitRunnable deferredInit = new DeferredInitRunnable(melraFen, 22);
                    melraFen.executor.execute(deferredInit);
                    // The listener is notified on this worker thread in this path, not on the
                    // handler.
                    listener.onInitialised();
                }
                return;
            }
            default: {
                boolean hasAdvertisingId = melraFen.initialized;
                Executor executor = melraFen.executor;
                // Both branches run the deferred task and notify the listener; only the stored id
                // differs.
                if (hasAdvertisingId) {
                    Log.i("melrafen offerwall",
                            "melrafen initialized successfully with GAID: " + melraFen.gaid + " and deviceId: " + melraFen.deviceId);
                    executor.execute(new DeferredInitRunnable(melraFen, 22));
                    listener.onInitialised();
                } else {
                    Log.i("melrafen offerwall",
                            "melrafen initialized successfully with GAID: " + melraFen.gaid + " and deviceId: " + melraFen.deviceId);
                    melraFen.gaid = "null-0";
                    executor.execute(new DeferredInitRunnable(melraFen, 22));
                    listener.onInitialised();
                }
                return;
            }
        }
    }
}
