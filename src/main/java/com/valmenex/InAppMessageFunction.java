package com.valmenex;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Function;

/**
 * RxJava Function whose kind selects between two InAppMessageStreamManager calls; the input must
 * be a Boolean or the cast fails.
 */
public final class InAppMessageFunction implements Function {

    public final CampaignProto.ThickContent content;
    public final int kind;

    public InAppMessageFunction(CampaignProto.ThickContent thickContent, int kind) {
        this.kind = kind;
        this.content = thickContent;
    }

    public final Object apply(Object bool) {
        switch (kind) {
            case 0:
                return InAppMessageStreamManager.e(content, (Boolean) bool);
            default:
                return InAppMessageStreamManager.c(content, (Boolean) bool);
        }
    }
}
