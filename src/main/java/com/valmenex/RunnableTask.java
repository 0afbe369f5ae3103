package com.valmenex;

public final class RunnableTask implements Runnable{
    public final int mode;

    public final com.applovin.exoplayer2.m.n.a_2 mediaSourceList;

    public final long value;

    public final int index;
    public RunnableTask(com.applovin.exoplayer2.m.n.a_2 mediaSourceList, int index, long value) {
        mode = 0;
        this.mediaSourceList = mediaSourceList;
        this.index = index;
        this.value = value;
    }
    public RunnableTask(com.applovin.exoplayer2.m.n.a_2 mediaSourceList, long value, int index) {
        mode = 1;
        this.mediaSourceList = mediaSourceList;
        this.value = value;
        this.index = index;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                com.applovin.exoplayer2.m.n.a_2.g(mediaSourceList, this.index, this.value);
                break;

            default:
                com.applovin.exoplayer2.m.n.a_2.i(mediaSourceList, index, this.value);
                break;
        }
    }
}
