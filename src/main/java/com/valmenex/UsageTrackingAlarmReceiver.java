/*
 * On each alarm it syncs offers or counts a stuck sync attempt, then re-arms itself one minute
 * later while ALARM_MANAGER_COUNT is above 0. Otherwise it removes the notification.
 * UsageTrackingService sets that count and arms the first alarm. The count is only read here, so
 * the chain runs until something sets it to 0, as the service's stop action does.
 */
package com.valmenex;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class UsageTrackingAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            boolean isSyncInProgress = context.getSharedPreferences(
                    ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE
            ).getBoolean("IS_SYNC_IN_PROGRESS", false);
            if (!isSyncInProgress) {
                // The alarm path syncs only when the singleton reports no context or no timer;
                // otherwise it leaves syncing to whatever holds that timer.
                if (ValmeNex.getInstance().getContext() == null || ValmeNex.getInstance().getTimer() == null) {
                    new OfferSyncFinisher().syncOffers(context.getApplicationContext());
                }
            } else {
                //failsafe for tracking
                new LocalStorage(context).putInt(
                        "TIMER_SYNC_ATTEMPT",
                        context.getSharedPreferences(
                                ValmeNex.getInstance().getPName(),
                                Context.MODE_PRIVATE
                        ).getInt("TIMER_SYNC_ATTEMPT", 0) + 1
                );
                // Same failsafe as the countdown timer. The fourth consecutive alarm that sees the
                // flag set pushes the count above 3 and clears the flag.
                if (context.getSharedPreferences(
                        ValmeNex.getInstance().getPName(),
                        Context.MODE_PRIVATE
                ).getInt("TIMER_SYNC_ATTEMPT", 0) > 3) {
                    new LocalStorage(context).putBoolean("IS_SYNC_IN_PROGRESS", false);
                    new LocalStorage(context).putInt("TIMER_SYNC_ATTEMPT", 0);

                }
            }
            int alarmCount = context.getSharedPreferences(
                    ValmeNex.getInstance().getPName(),
                    Context.MODE_PRIVATE
            ).getInt("ALARM_MANAGER_COUNT", 0);
            if (alarmCount > 0) {
                AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                Intent alarmIntent = new Intent(context.getApplicationContext(), UsageTrackingAlarmReceiver.class);
                // Request code 0 and the same component match the PendingIntent the service
                // builds. So this alarm replaces any pending one rather than stacking, and the
                // service's cancel finds it.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                // A one-shot wakeup alarm; the repetition comes only from each receipt arming the
                // next.
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 60000, pendingIntent);
                PlaytimeUtils.showOngoingNotification(context);
            } else {
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                notificationManager.cancel(1122338855);
            }
        } catch (Exception e) {
            // An exception before the count check leaves no next alarm armed, which ends the
            // chain.
            e.printStackTrace();
        }

    }
}
