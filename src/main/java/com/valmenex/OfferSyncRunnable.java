/*
 * Processes one offer-sync response: it decrypts the body's encrypted payload with the callback's
 * cipher, parses it into a ResponseModel, and rebuilds its offer list from the raw "offers" array.
 * On status "1" it replaces every stored PartnerApps row through the callback's DAO, and it then
 * saves the latest ongoing offer to LocalStorage. Whatever fails while parsing or saving,
 * OfferSyncFinisher.finish runs afterward and the handler thread is quit.
 */
package com.valmenex;

import android.os.HandlerThread;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.valmenex.database.PartnerApps;
import com.valmenex.models.ApiResponse;
import com.valmenex.models.ResponseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public final class OfferSyncRunnable implements Runnable {
    public final SyncCallback callback;
    public final Response response;
    public final HandlerThread handlerThread;

    @Override // java.lang.Runnable
    public final void run() {
        ResponseModel responseModel = null;
        try {
            // Decodes the decrypted bytes with the platform default charset. A null body makes the
            // cast-and-call throw, which skips straight to the outer catch.
            String json = new String(callback.cipher.decrypt(((ApiResponse) this.response.body()).getEncrypt()));
            JSONObject jsonObject = new JSONObject(json);
            Gson gson = new Gson();
            responseModel = (ResponseModel) gson.fromJson(json, ResponseModel.class);
            // "offers" must exist even when it is empty. If it is missing, the outer catch skips
            // both the database step and the LATEST_ONGOING_OFFER step.
            JSONArray offersArray = jsonObject.getJSONArray("offers");
            // With an empty array, the offers that Gson parsed are left as they are.
            if (offersArray.length() > 0) {
                ArrayList<PartnerApps> partnerApps = new ArrayList<>();
                // Every key is required for each offer, so one missing or mistyped field aborts
                // the whole sync rather than just that offer.
                for (int i = 0; i < offersArray.length(); i++) {
                    int offerId = offersArray.getJSONObject(i).getInt("task_offer_id");
                    String offerName = offersArray.getJSONObject(i).getString("task_offer_name");
                    String packageId = offersArray.getJSONObject(i).getString("package_id");
                    int isInstalled = offersArray.getJSONObject(i).getInt("is_installed");
                    String installTime = offersArray.getJSONObject(i).getString("install_time");
                    int conversionId = offersArray.getJSONObject(i).getInt("conversion_id");
                    String lastCompletionTime = offersArray.getJSONObject(i).getString("last_completion_time");
                    String offerTypeId = offersArray.getJSONObject(i).getString("offer_type_id");
                    int isCompleted = offersArray.getJSONObject(i).getInt("is_completed");
                    partnerApps.add(new PartnerApps(offerId, offerName, packageId, isInstalled, installTime, conversionId, lastCompletionTime, offerTypeId, isCompleted));
                }
                responseModel.setOffers(partnerApps);
            }
            if (responseModel.getStatus().equals("1")) {
                // Replaces the stored offers with the ones just received
                try {
                    PartnerAppDaoImpl partnerAppDao = callback.dao;
                    // deleteAll runs outside the insert transaction, so if the insert then fails
                    // the table stays empty.
                    partnerAppDao.deleteAll();
                    if (responseModel.getOffers() != null && !responseModel.getOffers().isEmpty()) {
                        ArrayList<PartnerApps> offers = responseModel.getOffers();
                        partnerAppDao.__db.assertNotSuspendingTransaction();
                        RoomDatabase roomDatabase = partnerAppDao.__db;
                        roomDatabase.beginTransaction();
                        try {
                            partnerAppDao.__insertionAdapterOfPartnerApps.insert(offers);
                            roomDatabase.setTransactionSuccessful();
                        } finally {
                            // Ends the transaction in every case, and it commits only if
                            // setTransactionSuccessful was reached.
                            roomDatabase.endTransaction();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A blank latest offer is stored as an empty string.
            new LocalStorage(callback.context).putString("LATEST_ONGOING_OFFER", PlaytimeUtils.isBlank(responseModel.getLatest_offer()) ? "" : responseModel.getLatest_offer());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getClass throws if finisher is null, and finish itself is static.
        callback.finisher.getClass();
        OfferSyncFinisher.finish(callback.context, callback.dao);
        this.handlerThread.quit();
    }

    public OfferSyncRunnable(SyncCallback callback, Response response, HandlerThread handlerThread) {
        this.callback = callback;
        this.response = response;
        this.handlerThread = handlerThread;
    }
}
