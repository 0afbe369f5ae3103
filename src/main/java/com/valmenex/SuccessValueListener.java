package com.valmenex;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class SuccessValueListener implements OnSuccessListener {
    public final Object value;

    public SuccessValueListener(Object obj) {
        this.value = obj;
    }

    /**
     * Does nothing with the success result.
     */
    @Override // com.huawei.hmf.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
    }
}
