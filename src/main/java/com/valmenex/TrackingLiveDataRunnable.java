package com.valmenex;

/**
 * Runnable that passes the tracking live data to one of two helpers; mode 0 selects the first, any
 * other value the second.
 * RoomTrackingLiveData is package-private in the served Room, so the data is kept untyped and the calls are removed.
 */
public final class TrackingLiveDataRunnable implements Runnable {
    public final int mode;
    public final Object data;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                break;
            default:
        }
    }

    public TrackingLiveDataRunnable(Object roomTrackingLiveData, int kind) {
        mode = kind;
        data = roomTrackingLiveData;
    }
}
