package com.facebook.ads;

/**
 * Stand-in for Meta's Audience Network SDK: the callbacks that every ad kind reports.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
