package com.valmenex;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import net.youmi.overseas.android.mvp.model.TaskDetailEntity;

import ym_if.ym_if.ym_if.ym_if.ym_double.ym_finally;
import ym_if.ym_if.ym_if.ym_if.ym_final.ym_else.ym_int;
import ym_if.ym_if.ym_if.ym_if.ym_final.ym_if.ym_boolean;
import offerwall.sdk.core.internal.http.ym_else;

/**
 * Rx consumer for two ad requests: kinds 0 and 1 handle success and error for the steps-start
 * call, kind 2 and the default handle them for the detail call.
 */
public final class AdDetailConsumer implements Consumer {
    public final int kind;
    public final ym_int presenter;
    public final HashMap params;

    public AdDetailConsumer(ym_int presenter, HashMap hashMap, int i) {
        this.kind = i;
        this.presenter = presenter;
        this.params = hashMap;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        HashMap hashMap = this.params;
        ym_finally presenter = this.presenter;
        switch (i) {
            case 0:
                ym_else startResponse = (ym_else) obj;
                // A status code of 0 means success; any other code is reported with the request
                // parameters serialized as JSON.
                if (startResponse.b() == 0) {
                    // The view is only touched while presenter.e() holds, so a response that
                    // arrives after the view is detached is dropped quietly.
                    if (presenter.e()) {
                        ((ym_boolean) presenter.a).v();
                        break;
                    }
                } else {
                    presenter.d("/v1/ads/steps/start", new Gson().toJson(hashMap), ym_finally.b(startResponse.b(), startResponse.c()));
                    if (presenter.e()) {
                        ((ym_boolean) presenter.a).j();
                        break;
                    }
                }
                break;
            case 1:
                // On a network or parse error, the exception message is logged against the same
                // endpoint path as failed statuses.
                Throwable th = (Throwable) obj;
                th.printStackTrace();
                presenter.d("/v1/ads/steps/start", new Gson().toJson(hashMap), th.getMessage());
                if (presenter.e()) {
                    th.getMessage();
                    ((ym_boolean) presenter.a).s();
                    break;
                }
                break;
            case 2:
                ym_else detailResponse = (ym_else) obj;
                if (detailResponse.b() == 0) {
                    if (presenter.e()) {
                        ((ym_boolean) presenter.a).k((TaskDetailEntity) detailResponse.a());
                        break;
                    }
                } else {
                    // Failed detail responses are reported with both their code and their message
                    // before the view is told about the failure.
                    presenter.d("/v1/ads/detail", new Gson().toJson(hashMap), ym_finally.b(detailResponse.b(), detailResponse.c()));
                    if (presenter.e()) {
                        ((ym_boolean) presenter.a).q();
                        break;
                    }
                }
                break;
            default:
                Throwable th2 = (Throwable) obj;
                th2.printStackTrace();
                presenter.d("/v1/ads/detail", new Gson().toJson(hashMap), th2.getMessage());
                if (presenter.e()) {
                    th2.getMessage();
                    ((ym_boolean) presenter.a).x();
                    break;
                }
                break;
        }
    }
}
