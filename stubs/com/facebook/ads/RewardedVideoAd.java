package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Meta's Audience Network SDK: a rewarded video; watched to the end it completes,
 * then closes.
 */
public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    void shown() {
    }

    @Override
    void watched() {
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
