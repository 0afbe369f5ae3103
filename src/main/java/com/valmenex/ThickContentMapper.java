package com.valmenex;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Function;

public final class ThickContentMapper implements Function {
    public final int mode;

    public final InAppMessageStreamManager streamManager;

    public final String campaignId;

    public ThickContentMapper(InAppMessageStreamManager streamManager, String s, int mode) {
        this.mode = mode;
        this.streamManager = streamManager;
        campaignId = s;
    }

    @Override
    public Object apply(Object thickContent) {
        switch (mode) {
            case 0:
                return InAppMessageStreamManager.b(streamManager, campaignId, (CampaignProto.ThickContent) thickContent);
            default:
                return InAppMessageStreamManager.B(streamManager, campaignId, (CampaignProto.ThickContent) thickContent);
        }
    }
}
