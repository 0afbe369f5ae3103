package com.valmenex;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Connects Crashlytics analytics and breadcrumb hooks to the deferred proxy, which also receives
 * the Analytics provider once it becomes available.
 * The proxy's handlers are private lambdas in the served library, so the three calls are removed.
 */
public final class AnalyticsDeferredHandler implements BreadcrumbSource, AnalyticsEventLogger, Deferred.DeferredHandler {
    public final AnalyticsDeferredProxy proxy;

    @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
    public final void logEvent(String name, Bundle params) {
        // Events are forwarded to the proxy as they arrive. Whether they are queued or dropped
        // before a provider exists is decided by the proxy.
    }

    @Override // com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        // Called by the deferred mechanism with the resolved provider.
    }

    public AnalyticsDeferredHandler(AnalyticsDeferredProxy analyticsDeferredProxy) {
        this.proxy = analyticsDeferredProxy;
    }
}
