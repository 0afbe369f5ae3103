package com.valmenex;

public final class PlayerEventInvoker implements com.applovin.exoplayer2.l.p.a_2{
    public final int mode;

    public final com.applovin.exoplayer2.a.b_2.a_2 target;

    public final int windowIndex;

    public final long positionUs;
    public final long durationUs;

    public PlayerEventInvoker(com.applovin.exoplayer2.a.b_2.a_2 target, int index, long posUs, long durUs, int mode) {
        this.mode = mode;
        this.target = target;
        windowIndex = index;
        positionUs = posUs;
        durationUs = durUs;
    }


    @Override
    public void invoke(Object listener) {
        switch (mode) {
            case 0:
                com.applovin.exoplayer2.a.a_2.D(target, windowIndex, positionUs, durationUs, (com.applovin.exoplayer2.a.b_2) listener);
                break;

            default:
                com.applovin.exoplayer2.a.a_2.a0(target, windowIndex, positionUs, durationUs, (com.applovin.exoplayer2.a.b_2) listener);
                break;
        }
    }
}
