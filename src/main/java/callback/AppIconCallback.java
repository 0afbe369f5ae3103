package callback;

import android.util.Log;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to MelraFen's app icon upload ("logo"). Nothing depends on it, so it is only logged.
 */
public final class AppIconCallback implements Callback<JsonObject> {

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Called for every HTTP status, not only 2xx; an error status logs a null body.
        Log.i("melrafen offerwall", "App icon upload: HTTP " + response.code() + " " + response.body());
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Called only for network or conversion failures, not for HTTP error statuses.
        Log.e("melrafen offerwall", "App icon upload failed: " + t.getMessage());
    }
}
