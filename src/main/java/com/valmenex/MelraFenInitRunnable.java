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
        MelraFen melraFen = this.melraFen;
        MelraFen.InitialisationListener listener = this.listener;
        switch (this.kind) {
            case 0: {
                // Reads the advertising id and device id, then finishes on the MelraFen handler
                Context context = melraFen.a;
                try {
                    AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // A null info leaves e null and g false, so kind 1 later replaces e with
                    // "null-0".
                    melraFen.e = advertisingIdInfo != null ? advertisingIdInfo.getId() : null;
                    melraFen.g = advertisingIdInfo != null;
                    melraFen.f = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    // Posting to the handler moves the completion step onto the handler's thread.
                    melraFen.i.post(new MelraFenInitRunnable(melraFen, listener, 1));
                } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException exception) {
                    Log.i("melrafen offerwall",
                            "melrafen initialized successfully with GAID: " + melraFen.e + " and deviceId: " + melraFen.f);
                    // On a Play Services or IO failure the marker "null-1" is stored and g is set
                    // true, so initialisation finishes here without the kind 1 step.
                    melraFen.e = "null-1";
                    melraFen.g = true;
                    DeferredInitRunnable deferredInit = new DeferredInitRunnable(melraFen, 22);
                    melraFen.h.execute(deferredInit);
                    // The listener is notified on this worker thread in this path, not on the
                    // handler.
                    listener.a();
                }
                return;
            }
            default: {
                boolean hasAdvertisingId = melraFen.g;
                Executor executor = melraFen.h;
                // Both branches run the deferred task and notify the listener; only the stored id
                // differs.
                if (hasAdvertisingId) {
                    Log.i("melrafen offerwall",
                            "melrafen initialized successfully with GAID: " + melraFen.e + " and deviceId: " + melraFen.f);
                    executor.execute(new DeferredInitRunnable(melraFen, 22));
                    listener.a();
                } else {
                    Log.i("melrafen offerwall",
                            "melrafen initialized successfully with GAID: " + melraFen.e + " and deviceId: " + melraFen.f);
                    melraFen.e = "null-0";
                    executor.execute(new DeferredInitRunnable(melraFen, 22));
                    listener.a();
                }
                return;
            }
        }
    }
}
