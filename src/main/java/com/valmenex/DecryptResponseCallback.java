/*
 * Retrofit callback that turns an ApiResponse body into a ResponseModel: the encrypted field is
 * decrypted with the owner's cipher, the result becomes a String and Gson parses it as JSON.
 */
package com.valmenex;

import com.google.gson.Gson;
import com.valmenex.models.ApiResponse;
import com.valmenex.models.ResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DecryptResponseCallback implements Callback {

    public final OfferCompletionHandler owner;

    public DecryptResponseCallback(OfferCompletionHandler owner) {
        this.owner = owner;
    }

    public final void onFailure(Call call, Throwable throwable) {
        call.isCanceled();
    }

    public final void onResponse(Call call, Response response) {
        ApiResponse apiResponse = (ApiResponse) response.body();
        OfferCompletionHandler owner = this.owner;
        owner.getClass();
        // Any exception from decryption or parsing, including a null body or field, is caught and
        // printed here instead of reaching Retrofit.
        try {
            ResponseModel responseModel = (ResponseModel) new Gson().fromJson(new String(owner.cipher.decrypt(apiResponse.getEncrypt())), ResponseModel.class);
            responseModel.getStatus().equals("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
