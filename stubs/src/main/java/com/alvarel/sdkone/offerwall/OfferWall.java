// Stand-in for the Alvarel offer-wall SDK's entry class (an outside ad SDK that no registry serves): init keeps
// one configuration and answers its listener; its wall and server are not rebuilt.
package com.alvarel.sdkone.offerwall;

import com.alvarel.sdkone.offerwall.models.OfferWallInitListener;
import com.alvarel.sdkone.offerwall.models.errors.InitError;

/**
 * Entry point of the Alvarel offer wall. It holds one configuration at a time: init keeps the
 * given one, destroy drops it so that init can run again.
 */
public final class OfferWall {
    private static OfferWallConfig config;

    private OfferWall() {
    }

    /**
     * Only what can be checked on the device decides the result: a second init without destroy
     * fails.
     */
    public static synchronized void init(OfferWallConfig offerWallConfig, OfferWallInitListener listener) {
        if (config != null) {
            listener.onInitFailed(new InitError("OfferWall is already initialised"));
            return;
        }
        config = offerWallConfig;
        listener.onInitSuccess();
    }

    public static synchronized void destroy() {
        config = null;
    }
}
