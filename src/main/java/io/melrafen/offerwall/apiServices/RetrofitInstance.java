/*
 * Two ways to get an ApiServices proxy for the same base URL. getApiServices keeps one Retrofit
 * and one proxy in public static fields, built on an OkHttp client with 40-second timeouts and
 * ApiInterceptor. createApiServices builds a new Retrofit on every call with the default client,
 * and its scalars converter comes before Gson.
 */
package io.melrafen.offerwall.apiServices;

import com.valmenex.ApiInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitInstance {
    public static Retrofit retrofit = null;
    public static ApiServices APIService_instance;
    /**
     * Base URL of the MelraFen server, the one setting of both clients below. The system property
     * "melrafen.baseUrl" overrides the default.
     */
    public static String URL_BASE = System.getProperty("melrafen.baseUrl", "https://ow-api.melrafen.io/api/v1/");

    public static ApiServices getApiServices () {

        // The proxy is created on the first call and reused after that, so changes to URL_BASE
        // made later do not reach it.
        if (APIService_instance == null) {
            if (retrofit == null) {

                // Create an OkHttp client with the interceptor
                OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder().connectTimeout(40, TimeUnit.SECONDS)
                        .writeTimeout(40, TimeUnit.SECONDS).readTimeout(40, TimeUnit.SECONDS);

               httpClientBuilder.addInterceptor(new ApiInterceptor());

                OkHttpClient client = httpClientBuilder.build();


                retrofit = new Retrofit.Builder()
                        .client(client)
                        .baseUrl(URL_BASE)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
            APIService_instance = retrofit.create(ApiServices.class);
        }
        return APIService_instance;
    }



    public static ApiServices createApiServices() {

        // Scalars is registered first, so String bodies such as the sdkInit reply are handled as
        // plain text while Gson takes JsonObject. Nothing is cached here, so URL_BASE is read
        // again on each call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL_BASE)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(ApiServices.class);
    }


}
