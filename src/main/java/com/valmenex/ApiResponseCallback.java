/*
 * Handles the server's reply to an offer-tracking request. The body's encrypted field is decrypted
 * with the OfferTracker's cipher and parsed by Gson into a ResponseModel. When status is "1", the
 * tracker's PartnerApps entity is marked installed and saved, offer types 2 and 3 also record an
 * ongoing offer, and an OfferCheckTimer is started and stored on the tracker. Any exception along
 * this chain is printed and the reply is dropped.
 */
package com.valmenex;

import android.content.Context;

import com.google.gson.Gson;
import com.valmenex.database.PartnerApps;
import com.valmenex.models.ApiResponse;
import com.valmenex.models.ResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiResponseCallback implements Callback<ApiResponse> {

    public final OfferTracker tracker;

    public ApiResponseCallback(OfferTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        Context context = tracker.context;
        PartnerApps partnerApps = tracker.partnerApps;
        try {
            String decryptedData = new String(tracker.cipher.decrypt(body.getEncrypt()));
            final ResponseModel responseModel = new Gson().fromJson(decryptedData, ResponseModel.class);
            // Only status "1" changes anything; any other status leaves the entity and the timer
            // untouched.
            if (responseModel.getStatus().equals("1")) {
                // Offer is tracked: store install status and time locally
                partnerApps.is_installed = 1;
                partnerApps.install_time = responseModel.getCurrentTime();
                partnerApps.last_completion_time = responseModel.getCurrentTime();
                DatabaseProvider databaseProvider = new DatabaseProvider(context);
                new PartnerAppInsertTask(databaseProvider.dao).execute(new PartnerApps[]{partnerApps});
                // Offer types "2" and "3" additionally store an ongoing offer count of 1 and call
                // ValmeNex's setTimer.
                if (partnerApps.offer_type_id.equals("2") || partnerApps.offer_type_id.equals("3")) {
                    LocalStorage localStorage = new LocalStorage(context);
                    localStorage.putInt("ONGOING_OFFER_COUNT", 1);
                    ValmeNex.getInstance().setTimer();
                }

                long startTime = PlaytimeUtils.parseDate(responseModel.getCurrentTime()).getTime();
                // The window covers one minute of server time: if the current time parses to T ms,
                // startTime is T and endTime is T + 60000, and OfferCheckTimer passes both to
                // getForegroundTime.
                long endTime = 1000 * 60 + PlaytimeUtils.parseDate(responseModel.getCurrentTime()).getTime();
                // The timer is kept on the tracker so that OfferCheckTimer can cancel it and clear
                // the field once foreground time is seen.
                tracker.timer = new OfferCheckTimer(tracker, startTime, endTime).start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        call.isCanceled();
    }

}
