package com.ironsource.mediationsdk.logger;

/**
 * Stand-in for IronSource's error: why a load or show failed.
 */
public class IronSourceError {
    private final String message;

    public IronSourceError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "IronSourceError: " + message;
    }
}
