/*
 * Handles the result of a Retrofit sync call. A failure writes false to the IS_SYNC_IN_PROGRESS
 * flag through LocalStorage. A response is handed, together with this callback, to an
 * OfferSyncRunnable that runs on a new HandlerThread named after the stored APP_ID.
 */
package com.valmenex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SyncCallback implements Callback {
    public final AesCipher cipher;
    public final Context context;
    public final OfferSyncFinisher finisher;
    public final PartnerAppDaoImpl dao;

    public SyncCallback(OfferSyncFinisher syncFinisher, Context ctx, AesCipher aesCipher, PartnerAppDaoImpl dao) {
        finisher = syncFinisher;
        context = ctx;
        cipher = aesCipher;
        this.dao = dao;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        new LocalStorage(context).putBoolean("IS_SYNC_IN_PROGRESS", false);
        call.isCanceled();
    }

    @Override
    public void onResponse(Call call, final Response response) {
        String prefsName = ValmeNex.getInstance().getPName();
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The name appends the APP_ID from the preferences file named by getPName, or nothing when
        // that key is absent. Each response starts its own thread.
        HandlerThread handlerThread = new HandlerThread("MyDataT1" + prefs.getString("APP_ID", ""));
        // start must come before getLooper, which returns null for a thread that has not been
        // started.
        handlerThread.start(); //Starting the thread
        Handler handler = new Handler(handlerThread.getLooper());
        OfferSyncRunnable syncRunnable = new OfferSyncRunnable(this, response, handlerThread);
        handler.postDelayed(syncRunnable, 0);
    }
}
