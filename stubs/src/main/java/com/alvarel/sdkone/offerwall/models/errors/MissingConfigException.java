// Stand-in for the Alvarel offer-wall SDK's settings error (an outside ad SDK that no registry serves).
package com.alvarel.sdkone.offerwall.models.errors;

/**
 * Thrown by OfferWallConfig.Builder.build when a required setting is missing.
 */
public final class MissingConfigException extends Exception {
    public MissingConfigException(String message) {
        super(message);
    }
}
