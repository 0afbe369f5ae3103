/*
 * Retrofit callback for a ValmeNex request: every response, including an HTTP error whose body()
 * is null, goes to onPostExecute, while a failure reports the error's message to the listener
 * unless the call was cancelled.
 */
package com.valmenex;

import com.valmenex.models.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ValmeNexCallback implements Callback {
    public final ValmeNex valmeNex;

    public ValmeNexCallback(ValmeNex owner) {
        this.valmeNex = owner;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        boolean isCanceled = call.isCanceled();
        if (isCanceled) {
            // A cancelled call is not reported as an init failure.
            return;
        }
        if (valmeNex.listener != null) {
            valmeNex.listener.onInitFailed(t.getMessage());
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.valmeNex.onPostExecute((ApiResponse) response.body());
    }
}
