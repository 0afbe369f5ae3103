package com.valmenex;

import android.content.Context;

import com.safedk.android.internal.partials.AppLovinNetworkBridge;
import com.valmenex.database.AppDatabase;
import com.valmenex.network.ApiInterface;

/**
 * The offer sync: syncOffers asks the server for the user's offers, which SyncCallback and
 * OfferSyncRunnable write to the table PartnerApps; finish ends it.
 */
public final class OfferSyncFinisher {

    public void syncOffers(Context context) {
        LocalStorage storage = new LocalStorage(context);
        // Set before the request goes out, so the flag is already raised while the sync runs;
        // finish lowers it again.
        storage.putBoolean("IS_SYNC_IN_PROGRESS", true);
        SyncCallback callback = new SyncCallback(this, context, new AesCipher(), AppDatabase.getInstance(context).partnerAppDao());
        AppLovinNetworkBridge.retrofitCall_enqueue(RetrofitClient.getClient().create(ApiInterface.class)
                .syncOffers(storage.getString("APP_ID"), ValmeNex.getInstance().userId), callback);
    }

    /**
     * Ends a sync, whatever its result: the next one may start, and ONGOING_OFFER_COUNT holds the
     * offers of the table that are still to be completed.
     */
    public static void finish(Context context, PartnerAppDaoImpl dao) {
        LocalStorage storage = new LocalStorage(context);
        try {
            // A failing query is only printed. The stored count then keeps its earlier value, but
            // the two resets below still run, so a sync always ends.
            storage.putInt("ONGOING_OFFER_COUNT", dao.getIncompleteApps().size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The attempt counter restarts at 0 for the next sync.
        storage.putInt("TIMER_SYNC_ATTEMPT", 0);
        storage.putBoolean("IS_SYNC_IN_PROGRESS", false);
    }
}
