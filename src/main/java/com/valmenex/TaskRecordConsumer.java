package com.valmenex;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Consumer for task-record results: kind 0 handles a response, any other kind handles a Throwable.
 * The presenter, its view and the response type are obfuscated Youmi UI classes that are not in the tree, so
 * the presenter is kept untyped and only a received error is printed.
 */
public final class TaskRecordConsumer implements Consumer {
  public final int kind;
  public final Object presenter;
  public final HashMap params;

  public TaskRecordConsumer(Object presenter, HashMap params, int kind) {
    this.kind = kind;
    this.presenter = presenter;
    this.params = params;
  }

  @Override
  public final void accept(Object result) {
    switch (kind) {
      case 0:
        break;
      default:

        Throwable throwable = (Throwable) result;

        throwable.printStackTrace();
        break;
    }
  }
}
