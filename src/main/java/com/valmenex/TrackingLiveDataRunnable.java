package com.valmenex;

import androidx.room.RoomTrackingLiveData;

/**
 * Runnable that passes the tracking live data to one of two helpers; mode 0 selects the first, any
 * other value the second.
 */
public final class TrackingLiveDataRunnable implements Runnable {
    public final int mode;
    public final RoomTrackingLiveData data;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RoomTrackingLiveData.a(this.data);
                break;
            default:
                RoomTrackingLiveData.b(this.data);
        }
    }

    public TrackingLiveDataRunnable(RoomTrackingLiveData roomTrackingLiveData, int i) {
        mode = i;
        data = roomTrackingLiveData;
    }
}
