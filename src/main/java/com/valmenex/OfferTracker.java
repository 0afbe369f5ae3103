package com.valmenex;

import android.content.Context;
import android.os.CountDownTimer;

import com.safedk.android.internal.partials.AppLovinNetworkBridge;
import com.valmenex.database.PartnerApps;
import com.valmenex.network.ApiInterface;

/**
 * Tells the server that the app of a clicked offer was installed; its reply (ApiResponseCallback)
 * marks the offer installed and starts the check of its use (OfferCheckTimer, held in timer).
 */
public final class OfferTracker {
    public final Context context;
    public final String packageName;
    public final PartnerApps partnerApps;
    public final AesCipher cipher = new AesCipher();
    /**
     * Null until the tracking reply starts the use check; the constructor never sets it.
     */
    public CountDownTimer timer;

    public OfferTracker(Context context, String packageName, PartnerApps partnerApps, int taskOfferId) {
        this.context = context;
        this.packageName = packageName;
        this.partnerApps = partnerApps;
        // The request is sent from the constructor, so the fields above are assigned first.
        // ApiResponseCallback reads them through this tracker when the reply arrives.
        AppLovinNetworkBridge.retrofitCall_enqueue(RetrofitClient.getClient().create(ApiInterface.class)
                .trackOffer(new LocalStorage(context).getString("APP_ID"), ValmeNex.getInstance().userId, taskOfferId, packageName),
                new ApiResponseCallback(this));
    }
}
