package com.valmenex.listeners;

/**
 * Result of ValmeNex.init: exactly one of the three methods is called for each init call.
 */
public interface OfferWallInitListener {
    void onInitSuccess();

    /**
     * The reason the init failed.
     */
    void onInitFailed(String message);

    /**
     * Called instead of starting a second init while one is already running.
     */
    void onAlreadyInitializing();
}
