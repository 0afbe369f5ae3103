package com.valmenex;

import com.safedk.android.internal.partials.AppLovinNetworkBridge;
import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.network.ApiInterface;

/**
 * An action of the wall page (OfferWallHolder.callApi) sent to the server at the URL the page
 * gives; on success the page is loaded again (ApiCallback).
 */
public final class OfferWallApiCall {
    public final PlaytimeOfferWallActivity activity;
    public final AesCipher cipher = new AesCipher();

    public OfferWallApiCall(PlaytimeOfferWallActivity activity, String url) {
        this.activity = activity;
        // activity is assigned before the enqueue, since ApiCallback reloads the page through it
        // when the reply arrives.
        AppLovinNetworkBridge.retrofitCall_enqueue(RetrofitClient.getClient().create(ApiInterface.class).callOfferWallApi(url),
                new ApiCallback(this));
    }
}
