/*
 * Turns package install and removal broadcasts into background tasks. For an added package it
 * queues an add-stall task and, when a tracking id is set, a stop-click-stat task. For a removed
 * package it queues a remove-stall task and a stop-click-checker task. All work goes to the
 * managers' executors, so onReceive returns without waiting. register builds the filter, and
 * BackgroundWorker stores the returned receiver in the shared instance field.
 */
package net.youmi.overseas.android.background.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import offerwall.sdk.core.lib.SdkConfig;
import offerwall.sdk.internal.core.report.ErrorReporter;
import offerwall.sdk.core.lib.internal.click.ClickStatManager;
import offerwall.sdk.core.lib.internal.click.StopClickCheckerRunnable;
import offerwall.sdk.core.lib.internal.click.StopClickStatRunnable;
import offerwall.sdk.core.lib.internal.task.AddStallTaskRunnable;
import offerwall.sdk.core.lib.internal.task.RemoveStallTaskRunnable;
import offerwall.sdk.core.lib.internal.task.StallTaskManager;

public class PackageReceiver extends BroadcastReceiver {
    /**
     * BackgroundWorker sets this shared receiver and clears it when the worker stops. It is
     * volatile so that the double-checked locking in the worker sees the published value.
     */
    public static volatile PackageReceiver instance;

    public static PackageReceiver register(Context context) {
        ErrorReporter.debug("net.youmi.overseas.android.background.receiver.PackageReceiver", "register PackageReceiver");
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_BOOT_COMPLETED);
        packageFilter.addAction(Intent.ACTION_INPUT_METHOD_CHANGED);
        packageFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // The data scheme limits matches to intents whose data URI uses the package: form. That is
        // the prefix extractPackageName strips.
        packageFilter.addDataScheme("package");
        PackageReceiver receiver = new PackageReceiver();
        // Registering on the application context keeps the receiver independent of the caller's
        // context. The third argument only accepts broadcasts from senders holding that named
        // permission. The null scheduler makes onReceive run on the main thread.
        context.getApplicationContext().registerReceiver(receiver, packageFilter, "net.youmi.overseas.android", null);
        return receiver;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        ErrorReporter.debug("net.youmi.overseas.android.background.receiver.PackageReceiver", "onReceive: " + action);
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            ErrorReporter.info("net.youmi.overseas.android.background.receiver.PackageReceiver",
                    "PACKAGE_ADDED: " + intent.getDataString());
            StallTaskManager stallTaskManager = StallTaskManager.instance;
            // When the data string is empty or missing, the extracted name is empty too, and no
            // stall task is queued.
            String packageName = extractPackageName(intent.getDataString());
            if (!TextUtils.isEmpty(packageName)) {
                stallTaskManager.executor.execute(new AddStallTaskRunnable(stallTaskManager, packageName));
            }
            ClickStatManager clickStatManager = ClickStatManager.instance;
            String addedPackageName = extractPackageName(intent.getDataString());
            if (!TextUtils.isEmpty(addedPackageName)) {
                // Without a configured tracking id, the click-stat stop is skipped, but the stall
                // task above has already been queued.
                String trackingId = SdkConfig.getInstance().trackingId;
                if (!TextUtils.isEmpty(trackingId)) {
                    clickStatManager.executor.execute(new StopClickStatRunnable(trackingId, addedPackageName));
                }
            }
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            // A replaced package is only logged and starts no tasks.
            ErrorReporter.debug("net.youmi.overseas.android.background.receiver.PackageReceiver",
                    "PACKAGE_REPLACED: " + intent.getDataString());
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            ErrorReporter.info("net.youmi.overseas.android.background.receiver.PackageReceiver",
                    "PACKAGE_REMOVED: " + intent.getDataString());
            StallTaskManager stallTaskManager = StallTaskManager.instance;
            String packageName = extractPackageName(intent.getDataString());
            if (!TextUtils.isEmpty(packageName)) {
                stallTaskManager.executor.execute(new RemoveStallTaskRunnable(stallTaskManager, packageName));
            }
            ClickStatManager clickStatManager = ClickStatManager.instance;
            String removedPackageName = extractPackageName(intent.getDataString());
            if (!TextUtils.isEmpty(removedPackageName)) {
                // Unlike the added case, stopping the click checker needs only the package name,
                // not a tracking id.
                clickStatManager.executor.execute(new StopClickCheckerRunnable(removedPackageName));
            }
        }
    }

    /**
     * Removes a leading "package:" prefix of 8 characters, so "package:com.example.app" becomes
     * "com.example.app". Input without the prefix, including an empty or null string, comes back
     * unchanged.
     */
    public static String extractPackageName(final String data) {
        if (!TextUtils.isEmpty(data) && data.startsWith("package:")) {
            return data.substring(8, data.length());
        } else return data;
    }
}
