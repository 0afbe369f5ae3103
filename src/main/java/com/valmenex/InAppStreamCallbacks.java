package com.valmenex;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * One object serves as both an Rx Function and an Rx Consumer for the stream manager. caseId
 * chooses the handler for each role independently.
 */
public final class InAppStreamCallbacks implements Consumer, Function {
    public final int caseId;
    public final InAppMessageStreamManager manager;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        switch (this.caseId) {
            case 0:
                return InAppMessageStreamManager.A(this.manager, (CampaignProto.ThickContent) value);
            default:
                return InAppMessageStreamManager.o(this.manager, (String) value);
        }
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        switch (this.caseId) {
            case 0:
                InAppMessageStreamManager.l(this.manager, (FetchEligibleCampaignsResponse) value);
                return;
            default:
                InAppMessageStreamManager.f(this.manager, (FetchEligibleCampaignsResponse) value);
                return;
        }
    }

    public InAppStreamCallbacks(InAppMessageStreamManager inAppMessageStreamManager, int caseId) {
        this.caseId = caseId;
        this.manager = inAppMessageStreamManager;
    }
}
