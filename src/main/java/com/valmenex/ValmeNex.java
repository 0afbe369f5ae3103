package com.valmenex;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.valmenex.listeners.OfferWallInitListener;

import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;

/**
 * Entry point of the ValmeNex offer wall, one instance per process. The host calls init with its
 * app id and user id, and destroy before a new init (for example after a login).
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

    public static synchronized ValmeNex getInstance() {
        if (instance == null) {
            instance = new ValmeNex();
        }
        return instance;
    }

    /**
     * Only what can be checked on the device decides the result: a missing app id fails, and a
     * call on an instance that is already initialised is answered with onAlreadyInitializing.
     */
    public void init(Context context, String appId, String userId, OfferWallInitListener listener) {
        if (this.listener != null) {
            listener.onAlreadyInitializing();
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            listener.onInitFailed("ValmeNex app id is missing");
            return;
        }
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.userId = userId;
        this.listener = listener;
        listener.onInitSuccess();
    }

    public void destroy() {
        stopTimer();
        context = null;
        appId = null;
        userId = null;
        listener = null;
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
