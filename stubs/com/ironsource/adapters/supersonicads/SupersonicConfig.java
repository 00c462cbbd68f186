package com.ironsource.adapters.supersonicads;

/**
 * Stand-in for IronSource's offerwall configuration: with client-side callbacks, offerwall
 * credits are delivered to the app's OfferwallListener instead of the app's server.
 */
public class SupersonicConfig {
    private static final SupersonicConfig CONFIG = new SupersonicConfig();

    private boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        this.clientSideCallbacks = clientSideCallbacks;
    }

    public boolean getClientSideCallbacks() {
        return clientSideCallbacks;
    }
}
