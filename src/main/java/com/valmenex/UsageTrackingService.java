/*
 * Handles start commands by action string. ACTION.START arms the first UsageTrackingAlarmReceiver
 * alarm when there are ongoing offers. ACTION.STOP stops the service, zeroes ALARM_MANAGER_COUNT
 * and cancels that alarm. The receiver keeps re-arming itself from the count stored here.
 */
package com.valmenex;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

public class UsageTrackingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Matching is exact; any other action does nothing. A null intent or action throws and
            // is caught below, so nothing is scheduled.
            if (intent.getAction().equals("ACTION.START")) {
                scheduleAlarm();
            } else if (intent.getAction().equals("ACTION.STOP")) {
                stopForeground(true);
                stopSelf(startId);
                try {
                    // Zeroing the count before cancelling means an alarm already delivered sees 0
                    // and does not re-arm itself.
                    new LocalStorage(UsageTrackingService.this).putInt("ALARM_MANAGER_COUNT", 0);
                    Intent alarmIntent = new Intent(UsageTrackingService.this, UsageTrackingAlarmReceiver.class);
                    // Built with the same class, request code and flags as the scheduled one, so
                    // cancel matches it.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(
                            UsageTrackingService.this,
                            0,
                            alarmIntent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                    );

                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    alarmManager.cancel(pendingIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Return START_STICKY to make the service restart if it's killed
        return START_STICKY;
    }

    //Schedule the first alarm
    public final void scheduleAlarm() {

        int ongoingOfferCount = getSharedPreferences(
                ValmeNex.getInstance().getPName(),
                Context.MODE_PRIVATE
        ).getInt("ONGOING_OFFER_COUNT", 0);
        // With no ongoing offers nothing is armed and the stored count is left unchanged.
        if (ongoingOfferCount > 0) {
            // The receiver only tests this value for being above 0.
            new LocalStorage(UsageTrackingService.this).putInt(
                    "ALARM_MANAGER_COUNT", 10
            );
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(UsageTrackingService.this, UsageTrackingAlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(UsageTrackingService.this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 60000, pendingIntent);
        }

    }

    /**
     * Armed alarms live in AlarmManager and keep firing after the service is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only driven through start commands.
        return null;
    }

}
