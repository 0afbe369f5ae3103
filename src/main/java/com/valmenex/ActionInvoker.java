package com.valmenex;

/**
 * Forwards the stored flag and position, together with the listener, to one of two handlers; the
 * listener must be of the b_2 type or the cast throws.
 */
public final class ActionInvoker implements com.applovin.exoplayer2.l.p.a_2 {
  public final int kind;
  public final com.applovin.exoplayer2.a.b_2.a_2 target;
  public final boolean flag;
  public final int position;

  public ActionInvoker(com.applovin.exoplayer2.a.b_2.a_2 target, boolean flag, int position, int kind) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
    this.position = position;
  }

  @Override
  public final void invoke(Object listener) {
    switch (kind) {
      case 0:
        com.applovin.exoplayer2.a.a_2.W(target, flag, position, (com.applovin.exoplayer2.a.b_2) listener);
        break;
      default:
        com.applovin.exoplayer2.a.a_2.d(target, flag, position, (com.applovin.exoplayer2.a.b_2) listener);
        break;
    }
  }
}
