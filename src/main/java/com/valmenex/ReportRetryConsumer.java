/*
 * RxJava Consumer used for both outcomes of an app report, chosen by mode. The success mode queues
 * an AppReportTask for the captured id and name and clears the reporter's subscription. The error
 * mode prints the throwable and retries timeouts through the reporter, using a retry counter that
 * lives on the reporter.
 */
package com.valmenex;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

import offerwall.sdk.core.internal.http.ApiResponse;
import offerwall.sdk.core.internal.service.report.AppReportTask;
import offerwall.sdk.core.internal.service.report.AppReporter;

public final class ReportRetryConsumer implements Consumer {
    public final int mode;
    public final AppReporter reporter;
    public final String appId;
    public final String appName;

    public ReportRetryConsumer(AppReporter reporter, String appId, String appName, int mode) {
        this.mode = mode;
        this.reporter = reporter;
        this.appId = appId;
        this.appName = appName;
    }

    @Override
    public void accept(Object result) {
        // Mode 0 receives the ApiResponse; any other mode receives the Throwable from the failed
        // call.
        switch (mode) {
            case 0: {
                ApiResponse data = (ApiResponse) result;
                // The follow-up task is queued only when both id and name are non-empty.
                if (!TextUtils.isEmpty(this.appId) && !TextUtils.isEmpty(this.appName)) {
                    reporter.executor.execute(new AppReportTask(reporter, this.appId, this.appName));
                }
                // The subscription is disposed and cleared only on the success path; the error
                // path leaves it untouched.
                reporter.subscription.dispose();
                reporter.subscription = null;
                return;
            }
            default: {
                Throwable e = (Throwable) result;
                e.printStackTrace();
                // Only socket timeouts are retried, and only while the reporter's shared count is
                // below 2. Counts 0 and 1 each allow one retry, so at most two retries happen
                // before the count reaches 2. Nothing here resets it.
                if (e instanceof SocketTimeoutException && reporter.retryCount < 2) {
                    reporter.retryCount++;
                    reporter.retry(this.appId, this.appName);
                }
                return;
            }
        }
    }
}
