package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Meta's Audience Network SDK: an interstitial; once watched it is dismissed.
 */
public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    void shown() {
        listener.onInterstitialDisplayed(this);
    }

    @Override
    void watched() {
        listener.onInterstitialDismissed(this);
    }
}
