package com.valmenex;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import net.youmi.overseas.android.mvp.model.TaskRecordListEntity;

import ym_if.ym_if.ym_if.ym_if.ym_double.ym_finally;
import ym_if.ym_if.ym_if.ym_if.ym_final.ym_else.ym_double;
import offerwall.sdk.core.internal.http.ym_else;

/**
 * Consumer for task-record results: kind 0 handles a response, any other kind handles a Throwable.
 */
public final class TaskRecordConsumer implements Consumer {
  public final int kind;
  public final ym_double presenter;
  public final HashMap params;

  public TaskRecordConsumer(ym_double presenter, HashMap params, int kind) {
    this.kind = kind;
    this.presenter = presenter;
    this.params = params;
  }

  @Override
  public final void accept(Object obj) {
    ym_finally view = presenter;
    switch (kind) {
      case 0:
        ym_else result = (ym_else) obj;
        // A code of 0 means success; the view is updated only while view.e() is true.
        if (result.b() == 0) {
          if (view.e()) {
            ((ym_if.ym_if.ym_if.ym_if.ym_final.ym_if.ym_finally) view.a)
                    .showTaskRecordListSuccess(
                            ((TaskRecordListEntity) result.a()).getTaskEntityList());
          }
        } else {
          // Failures are reported with the endpoint, the JSON of the request params and the error
          // text before the view is told.
          view.d(
                  "/v1/task_records",
                  new Gson().toJson(params),
                  ym_finally.b(result.b(), result.c()));
          if (view.e()) {
            ((ym_if.ym_if.ym_if.ym_if.ym_final.ym_if.ym_finally) view.a)
                    .showTaskRecordListError(result.b());
          }
        }
        break;
      default:

        Throwable throwable = (Throwable) obj;

        throwable.printStackTrace();
        // Errors are reported but never shown in the view.
        view.d("/v1/task_records", new Gson().toJson(params), throwable.getMessage());
        break;
    }
  }
}
