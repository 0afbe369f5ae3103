package com.valmenex;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.safedk.android.internal.partials.AppLovinNetworkBridge;
import com.valmenex.listeners.OfferWallInitListener;
import com.valmenex.models.ApiResponse;
import com.valmenex.models.ResponseModel;
import com.valmenex.network.ApiInterface;

import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;

/**
 * Entry point of the ValmeNex offer wall, one instance per process. The host calls init with its
 * app id and user id, and destroy before a new init (for example after a login). init runs
 * AppInitTask (ongoing offers, advertising id), then validateAppId sends the app id to the server;
 * its reply (onPostExecute) answers the listener, stores the app id and the consent texts and
 * starts the offer sync.
 */
public final class ValmeNex {
    /** Name of the SDK's own preferences file (APP_ID, ONGOING_OFFER_COUNT, ...). */
    private static final String PREFS_NAME = "valmenex";

    private static ValmeNex instance;

    public Context context;
    public String appId;
    public String userId;
    public OfferWallInitListener listener;
    /** The running offer sync timer, or null. */
    public CountDownTimer timer;
    /** Set by AppInitTask when an offer is still being tracked; the sync timer then starts. */
    public boolean isOngoingOfferFound;
    /** The advertising id, sent with the init; null where there is none. */
    public String gaIdStr;
    /** Between init and the server's answer. */
    private boolean initializing;
    /** The application that the receiver of the installs of offers' apps is registered with. */
    private Context installContext;

    public static synchronized ValmeNex getInstance() {
        // Lazy and synchronized, so concurrent first calls get one instance.
        if (instance == null) {
            instance = new ValmeNex();
        }
        return instance;
    }

    /**
     * A call while an earlier one waits for the server is answered with onAlreadyInitializing;
     * otherwise the server's reply decides between onInitSuccess and onInitFailed.
     */
    public void init(Context context, String appId, String userId, OfferWallInitListener listener) {
        // Checked before anything is assigned. A second call neither replaces the first listener
        // nor registers the receiver again; only the second listener hears onAlreadyInitializing.
        if (initializing) {
            listener.onAlreadyInitializing();
            return;
        }
        // The application context, so the singleton never keeps an activity alive.
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.userId = userId;
        this.listener = listener;
        initializing = true;
        // Installs are broadcast to the receivers that a running app registers, once per application.
        if (installContext != this.context) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            // Exported, because package-added broadcasts come from the system; ContextCompat
            // applies the flag where the platform requires one.
            ContextCompat.registerReceiver(this.context, new PackageInstallReceiver(), filter, ContextCompat.RECEIVER_EXPORTED);
            installContext = this.context;
        }
        new AppInitTask(this, this.context).execute();
    }

    /** Sends the app id to the server; a missing one fails without a request. */
    public void validateAppId() {
        // An empty id also lands here. initializing is cleared on this path as on every other end,
        // so a later init is accepted.
        if (TextUtils.isEmpty(appId)) {
            initializing = false;
            listener.onInitFailed("ValmeNex app id is missing");
            return;
        }
        AppLovinNetworkBridge.retrofitCall_enqueue(RetrofitClient.getClient().create(ApiInterface.class)
                .initSdk(appId, userId, gaIdStr), new ValmeNexCallback(this));
    }

    /** The server's reply to the init. */
    public void onPostExecute(ApiResponse response) {
        // Cleared first, so every return below leaves a new init possible. After destroy the
        // listener is null, and a late reply is dropped here.
        initializing = false;
        Context context = this.context;
        if (listener == null || context == null) {
            return;
        }
        ResponseModel model;
        try {
            // A reply that fails to decrypt or parse ends in the catch and is reported as a
            // failure.
            model = new Gson().fromJson(new String(new AesCipher().decrypt(response.getEncrypt())), ResponseModel.class);
        } catch (Exception e) {
            listener.onInitFailed("Invalid reply of the ValmeNex server");
            return;
        }
        // Only the string "1" counts as success; a null status fails.
        if (!"1".equals(model.getStatus())) {
            listener.onInitFailed(model.getMessage());
            return;
        }
        LocalStorage storage = new LocalStorage(context);
        // APP_ID is stored only after success. The sync, the tracking requests and the wall page
        // all read it from here.
        storage.putString("APP_ID", appId);
        storage.putString("CONSENT_TITLE", model.getConsent_title() == null ? "" : model.getConsent_title());
        storage.putString("CONSENT_MESSAGE", model.getConsent_message() == null ? "" : model.getConsent_message());
        // The sync starts before the listener hears success.
        new OfferSyncFinisher().syncOffers(context);
        // AppInitTask sets this before validateAppId runs. setTimer ignores the call if a timer
        // already runs.
        if (isOngoingOfferFound) {
            setTimer();
        }
        listener.onInitSuccess();
    }

    /**
     * installContext is kept, so the receiver stays registered and an init with the same
     * application does not register it again.
     */
    public void destroy() {
        stopTimer();
        context = null;
        appId = null;
        userId = null;
        listener = null;
        initializing = false;
    }

    /** Starts the offer sync timer (SyncCountDownTimer) unless it runs. */
    public void setTimer() {
        // With no context (before init or after destroy) no timer starts, and a running one is
        // never replaced.
        if (timer == null && context != null) {
            timer = new SyncCountDownTimer(new TimerOwner(this)).start();
        }
    }

    public CountDownTimer getTimer() {
        return timer;
    }

    public Context getContext() {
        return context;
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public String getPName() {
        return PREFS_NAME;
    }

    /** AES key of AesCipher: the project's one key, from CF_ConstantsValues. */
    public String getKey() {
        return CF_ConstantsValues.AES_KEY;
    }

    /** AES IV of AesCipher: the project's one IV, from CF_ConstantsValues. */
    public String getMIV() {
        return CF_ConstantsValues.AES_IV;
    }
}
