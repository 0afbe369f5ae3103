// Stand-in for the Alvarel offer-wall SDK's init listener (an outside ad SDK that no registry serves).
package com.alvarel.sdkone.offerwall.models;

import com.alvarel.sdkone.offerwall.models.errors.InitError;

/**
 * Result of OfferWall.init: one of the two methods is called for each init call.
 */
public interface OfferWallInitListener {
    void onInitSuccess();

    void onInitFailed(InitError error);
}
