/*
 * Runnable that shows the held message as a toast on the offer wall's activity, which is read from
 * offerWall when run, not at construction.
 */
package com.valmenex;

public final class ShowOfferMessageRunnable implements Runnable {
    public final OfferWallHolder offerWall;
    public final String message;

    @Override
    public final void run() {
        PlaytimeUtils.showToast(offerWall.activity, message);
    }

    public ShowOfferMessageRunnable(OfferWallHolder offerWall, String message) {
        this.offerWall = offerWall;
        this.message = message;
    }
}
