/*
 * Background task that marks an ongoing offer when an APP_ID is stored in the ValmeNex preferences
 * and the partner-app table holds a pending entry, then stores the advertising id on ValmeNex.
 * onPostExecute calls validateAppId on the main thread, after both fields have been written.
 */
package com.valmenex;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.valmenex.database.AppDatabase;

import java.util.Calendar;

public final class AppInitTask
        extends AsyncTask<Void, Void, String> {
    public final ValmeNex valmeNex;
    public final Context context;

    public AppInitTask(ValmeNex valmeNex, Context context) {
        this.valmeNex = valmeNex;
        this.context = context;
    }

    @Override
    public final String doInBackground(Void... voids) {
        // Flags an offer recorded within the last 5 minutes, then fetches the advertising id
        try {
            // A missing or empty APP_ID skips the database query entirely.
            if (!this.context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getString("APP_ID", "").isEmpty()) {
                if (!AppDatabase.getInstance(this.context).partnerAppDao().getPendingApps(300000, Calendar.getInstance().getTimeInMillis()).isEmpty()) {
                    this.valmeNex.isOngoingOfferFound = true;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // A separate try lets the id lookup run even if the query failed; on failure gaIdStr keeps
        // its previous value.
        try {
            this.valmeNex.gaIdStr = AdvertisingIdClient.getAdvertisingIdInfo(this.context).getId();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return this.valmeNex.gaIdStr;
    }

    @Override
    public final void onPostExecute(String gaId) {
        this.valmeNex.validateAppId();
    }
}
