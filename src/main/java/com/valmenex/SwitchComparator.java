package com.valmenex;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import java.io.File;
import java.util.Comparator;

/**
 * One comparator class for many element types; caseIndex fixes both the ordering and the expected
 * element type, so a wrong index fails with ClassCastException.
 */
public final class SwitchComparator implements Comparator {
    public final int caseIndex;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0:
                return com.applovin.exoplayer2.g.f.c_2.a_2.b((com.applovin.exoplayer2.g.f.c_2.a_2) obj,
                        (com.applovin.exoplayer2.g.f.c_2.a_2) obj2);
            case 1:
                return com.applovin.exoplayer2.j.b_2.b((com.applovin.exoplayer2.v) obj, (com.applovin.exoplayer2.v) obj2);
            case 2:
                return com.applovin.exoplayer2.j.c_2.e((Integer) obj, (Integer) obj2);
            case 3:
                return com.applovin.exoplayer2.j.c_2.c((Integer) obj, (Integer) obj2);
            case 4: {
                return com.applovin.impl.sdk.utils.w.d((String) obj, (String) obj2);
            }
            case 5:
                // Case 5 ignores letter case, so "abc" and "ABC" compare equal.
                return ((String) obj).compareToIgnoreCase((String) obj2);
            case 6:
                // Case 6 uses Double.compareTo, which orders NaN above all values and -0.0 below
                // 0.0.
                return ((Double) obj).compareTo((Double) obj2);
            case 7:
                return CrashlyticsReportPersistence.c((File) obj, (File) obj2);
            case 8:
                return CrashlyticsReportPersistence.a((File) obj, (File) obj2);
            // Every index from 9 up compares in-app campaigns.
            default:
                return InAppMessageStreamManager.q((CampaignProto.ThickContent) obj, (CampaignProto.ThickContent) obj2);
        }
    }

    public SwitchComparator(int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
