package com.valmenex;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Rate-limiter step usable as a Function over stored limits and as a Predicate over counters.
 * caseId chooses which client helper runs.
 * firebase-inappmessaging is not served here, so the client and limit are kept untyped, apply returns null
 * and test returns false.
 */
public final class RateLimitFilter implements Function, Predicate {
    public final int caseId;
    public final Object client;
    public final Object rateLimit;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        switch (this.caseId) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object value) {
        switch (this.caseId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    public RateLimitFilter(Object rateLimiterClient, Object rateLimit, int caseId) {
        this.caseId = caseId;
        this.client = rateLimiterClient;
        this.rateLimit = rateLimit;
    }
}
