package com.valmenex;

/**
 * Listener invoker whose kind picks one of four static calls, each given the stored listener,
 * exception and event argument.
 */
public final class ExoPlayerInvoker implements com.applovin.exoplayer2.l.p.a_2 {
    public final com.applovin.exoplayer2.a.b_2.a_2 listener;
    public final Exception exception;
    public final int kind;

    public ExoPlayerInvoker(com.applovin.exoplayer2.a.b_2.a_2 listener, Exception exception, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.exception = exception;
    }

    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                com.applovin.exoplayer2.a.a_2.K(this.listener, this.exception, (com.applovin.exoplayer2.a.b_2) obj);
                break;
            case 1:
                com.applovin.exoplayer2.a.a_2.o(this.listener, this.exception, (com.applovin.exoplayer2.a.b_2) obj);
                break;
            case 2:
                com.applovin.exoplayer2.a.a_2.T(this.listener, this.exception, (com.applovin.exoplayer2.a.b_2) obj);
                break;
            default:
                com.applovin.exoplayer2.a.a_2.x(this.listener, this.exception, (com.applovin.exoplayer2.a.b_2) obj);
                break;
        }
    }
}
