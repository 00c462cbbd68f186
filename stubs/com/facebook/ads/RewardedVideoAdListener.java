package com.facebook.ads;

/**
 * Stand-in for Meta's Audience Network SDK: what a RewardedVideoAd reports.
 */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
