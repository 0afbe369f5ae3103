/*
 * Handles the reply to an OfferWallApiCall request. The body's encrypted field is decrypted with
 * the owner's cipher and parsed by Gson into a ResponseModel. A status of "1" reloads the owner
 * activity's web view; any other status shows the model's message as a toast.
 */
package com.valmenex;

import com.google.gson.Gson;
import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.models.ApiResponse;
import com.valmenex.models.ResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiCallback implements Callback<ApiResponse> {
  public final OfferWallApiCall owner;

  public ApiCallback(OfferWallApiCall owner) {
    this.owner = owner;
  }

  @Override
  public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
    ApiResponse body = response.body();
    ResponseModel requestRespModel;
    boolean success;
    try {
      // A null body, a decrypt failure, malformed JSON or a null status all land in the catch, so
      // the reply is dropped after printing the trace, with no toast.
      requestRespModel = new Gson().fromJson(new String(owner.cipher.decrypt(body.getEncrypt())), ResponseModel.class);
      success = requestRespModel.getStatus().equals("1");
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }
    PlaytimeOfferWallActivity activity = owner.activity;
    try {
      if (success) {
        // instanceof is false for a null activity, so a missing owner activity skips the reload
        // but still returns.
        if (activity instanceof PlaytimeOfferWallActivity) {
          try {
            activity.webView.reload();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        return;
      }
      PlaytimeUtils.showToast(activity, requestRespModel.getMessage());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onFailure(Call<ApiResponse> call, Throwable throwable) {
    // Cancelled or not, a failed call has no further effect.
    if (!call.isCanceled()) {
      return;
    }
  }
}
