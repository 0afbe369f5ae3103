package com.valmenex;

import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.RateLimit;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Rate-limiter step usable as a Function over stored limits and as a Predicate over counters.
 * caseId chooses which client helper runs.
 */
public final class RateLimitFilter implements Function, Predicate {
    public final int caseId;
    public final RateLimiterClient client;
    public final RateLimit rateLimit;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        switch (this.caseId) {
            case 0:
                return RateLimiterClient.e(this.client, this.rateLimit, (RateLimitProto.RateLimit) value);
            default:
                return RateLimiterClient.a(this.client, this.rateLimit, (RateLimitProto.RateLimit) value);
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object value) {
        switch (this.caseId) {
            case 0:
                return RateLimiterClient.b(this.client, this.rateLimit, (RateLimitProto.Counter) value);
            default:
                return RateLimiterClient.i(this.client, this.rateLimit, (RateLimitProto.Counter) value);
        }
    }

    public RateLimitFilter(RateLimiterClient rateLimiterClient, RateLimit rateLimit, int caseId) {
        this.caseId = caseId;
        this.client = rateLimiterClient;
        this.rateLimit = rateLimit;
    }
}
