package com.facebook.ads;

/**
 * Stand-in for Meta's Audience Network SDK: what an InterstitialAd reports.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
