package a;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to MelraFen's "sdkinit" request (DeferredInitRunnable case 22). The body is a plain string;
 * nothing depends on it, so it is only logged.
 */
public final class a_2 implements Callback<String> {

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A non-2xx reply usually has a null body, which the concatenation logs as the word null.
        Log.i("melrafen offerwall", "sdkinit: HTTP " + response.code() + " " + response.body());
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // getMessage can be null, and the line then ends in null.
        Log.e("melrafen offerwall", "sdkinit failed: " + t.getMessage());
    }
}
