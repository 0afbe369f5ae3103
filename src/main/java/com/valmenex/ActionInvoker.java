package com.valmenex;

/**
 * Forwards the stored flag and position, together with the listener, to one of two handlers; the
 * listener must be of the b_2 type or the cast throws.
 * The listener interface and the handlers are AppLovin ExoPlayer classes that Java cannot name (a class and a
 * package share each name), so the holder is kept untyped and nothing is invoked.
 */
public final class ActionInvoker {
  public final int kind;
  public final Object target;
  public final boolean flag;
  public final int position;

  public ActionInvoker(Object target, boolean flag, int position, int kind) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
    this.position = position;
  }

  public final void invoke(Object listener) {
    switch (kind) {
      case 0:
        break;
      default:
        break;
    }
  }
}
