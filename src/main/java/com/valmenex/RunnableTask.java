package com.valmenex;

// The media source list is AppLovin's ExoPlayer class m.n.a, which Java cannot name (a class and a package share the
// name m.n), so it is kept untyped and its two steps are removed.
public final class RunnableTask implements Runnable{
    public final int mode;

    public final Object mediaSourceList;

    public final long value;

    public final int index;
    /**
     * The two constructors differ only in argument order, which picks the mode: swapping the int
     * and long arguments switches between 0 and 1.
     */
    public RunnableTask(Object mediaSourceList, int index, long value) {
        mode = 0;
        this.mediaSourceList = mediaSourceList;
        this.index = index;
        this.value = value;
    }
    public RunnableTask(Object mediaSourceList, long value, int index) {
        mode = 1;
        this.mediaSourceList = mediaSourceList;
        this.value = value;
        this.index = index;
    }

    @Override
    public void run() {
        // Both modes are empty, so running this task has no effect.
        switch (mode) {
            case 0:
                break;

            default:
                break;
        }
    }
}
