/*
 * Thin static wrappers over platform APIs. They read and create the notification channel with id
 * com.google.android.gms.availability, build a JobWorkItem or an AdaptiveIconDrawable, and enqueue
 * work with JobScheduler. Two of the methods do nothing.
 */
package com.valmenex;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

public abstract class NotificationAndJobHelper {
  public static void markNoOp() {}

  public static NotificationChannel getAvailabilityNotificationChannel(
      NotificationManager notificationManager) {
    // Returns null when no channel with this id has been registered.
    return notificationManager.getNotificationChannel("com.google.android.gms.availability");
  }

  public static NotificationChannel createAvailabilityNotificationChannel(String name) {
    // Only builds the channel at high importance; it still has to be passed to
    // NotificationManager.createNotificationChannel before it takes effect.
    return new NotificationChannel(
        "com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
  }

  public static JobWorkItem createJobWorkItem(Intent intent) {
    return new JobWorkItem(intent);
  }

  public static AdaptiveIconDrawable createAdaptiveIconDrawable(
      Drawable backgroundDrawable, Drawable foregroundDrawable) {
    return new AdaptiveIconDrawable(backgroundDrawable, foregroundDrawable);
  }

  public static void noOp() {}

  public static void enqueueJobWork(JobScheduler jobScheduler, JobInfo info, JobWorkItem work) {
    jobScheduler.enqueue(info, work);
  }
}
