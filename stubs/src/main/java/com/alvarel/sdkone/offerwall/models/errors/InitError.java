// Stand-in for the Alvarel offer-wall SDK's init error (an outside ad SDK that no registry serves).
package com.alvarel.sdkone.offerwall.models.errors;

/**
 * Why OfferWall.init failed.
 */
public final class InitError {
    private final String message;

    public InitError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "InitError: " + message;
    }
}
