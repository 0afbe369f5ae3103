package com.valmenex;

// Was com.huawei.hmf.tasks.OnSuccessListener, which no registry here serves; nothing registers it.
public final class SuccessValueListener {
    public final Object value;

    public SuccessValueListener(Object value) {
        this.value = value;
    }

    /**
     * Does nothing with the success result.
     */
    public final void onSuccess(Object result) {
    }
}
