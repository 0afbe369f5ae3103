package high.reward.coin.fiesta.winprize.Api;

import android.os.Handler;
import android.os.Looper;

import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Retrofit client of the app server at CF_ConstantsValues.BASE_URL. It is built once and
 * built again when the base URL changes.
 */
public class CF_ApiClient {

    private static Retrofit retrofit;

    /**
     * Synchronized so two threads cannot build clients at the same time or see a half-set field.
     */
    public static synchronized Retrofit getRetrofit() {
        // A changed BASE_URL takes effect on the next call. BASE_URL must end with "/", because
        // Retrofit rejects a base URL whose path does not.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(CF_ConstantsValues.BASE_URL)) {
            // Connect, read and write each wait up to 60 seconds, so a stalled request can take
            // minutes before it fails.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(CF_ConstantsValues.BASE_URL)
                    .client(client)
                    // Replies reach the screens on the main thread, as Retrofit does by itself on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
