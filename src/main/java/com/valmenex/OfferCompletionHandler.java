package com.valmenex;

import android.content.Context;

import com.safedk.android.internal.partials.AppLovinNetworkBridge;
import com.valmenex.network.ApiInterface;

/**
 * Reports to the server that an installed offer's app has been used (OfferCheckTimer found it in
 * the foreground), which completes the offer.
 */
public final class OfferCompletionHandler {
    public final AesCipher cipher = new AesCipher();

    public OfferCompletionHandler(Context context, String packageName, int taskOfferId) {
        // Building the handler sends the request. APP_ID is stored only by a successful ValmeNex
        // init, and userId is read from the singleton at this moment.
        AppLovinNetworkBridge.retrofitCall_enqueue(RetrofitClient.getClient().create(ApiInterface.class)
                .completeOffer(new LocalStorage(context).getString("APP_ID"), ValmeNex.getInstance().userId, taskOfferId, packageName),
                new DecryptResponseCallback(this));
    }
}
