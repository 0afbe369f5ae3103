package com.valmenex;

import com.valmenex.network.ApiInterface;
import com.safedk.android.internal.partials.AppLovinNetworkBridge;

/**
 * The constructor fires a click report at once; nothing is sent for a null or empty clickUrl.
 */
public final class AppClickTracker {
    public AppClickTracker(String clickUrl) {
        if (clickUrl != null) {
            try {
                if (clickUrl.length() > 0) {
                    // The result is ignored because the empty callback drops both outcomes.
                    AppLovinNetworkBridge.retrofitCall_enqueue(RetrofitClient.getClient().create(ApiInterface.class).callAppClickApi(clickUrl),
                            new EmptyCallback());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
