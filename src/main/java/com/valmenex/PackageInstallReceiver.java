package com.valmenex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives package-install broadcasts: the newest offer of the installed package, if any, is
 * tracked (PartnerAppQueryTask, then OfferTracker).
 */
public class PackageInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && intent.getData() != null) {
            new PartnerAppQueryTask(new DatabaseProvider(context.getApplicationContext()).dao)
                    .execute(intent.getData().getSchemeSpecificPart());
        }
    }
}
