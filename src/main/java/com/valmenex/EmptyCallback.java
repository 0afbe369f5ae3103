/*
 * Retrofit callback that discards both response and failure, for requests whose outcome is not
 * needed.
 */
package com.valmenex;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EmptyCallback
        implements Callback {
    @Override
    public final void onFailure(Call call, Throwable throwable) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
    }
}
