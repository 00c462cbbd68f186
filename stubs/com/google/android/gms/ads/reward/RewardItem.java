package com.google.android.gms.ads.reward;

/**
 * Stand-in for the Google Mobile Ads SDK (AdMob): the reward of a video watched to the end.
 */
public class RewardItem {
}
