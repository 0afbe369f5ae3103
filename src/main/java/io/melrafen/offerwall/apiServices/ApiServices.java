/*
 * Retrofit declaration of the four server endpoints, each a POST relative to the base URL. sdkInit
 * reads its reply as a plain String, uploadAppIcon reads it as a Gson JsonObject, and the other
 * two read it as a raw ResponseBody.
 */
package io.melrafen.offerwall.apiServices;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiServices {

   @POST("sdkinit")
   Call<String> sdkInit(@Body JsonObject requestData);
   @POST("userprofile")
   Call<ResponseBody> createProfile(@Body RequestBody body);

   @Multipart
   @POST("logo")
   Call<JsonObject> uploadAppIcon(@Part MultipartBody.Part body, @Part("appId") RequestBody appId);

   @POST("packages")
   Call<ResponseBody> sendPackages(@Body RequestBody appIds);

}
