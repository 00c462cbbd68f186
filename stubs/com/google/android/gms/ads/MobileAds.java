package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves. Loads answer
 * later on the main looper, and a shown full-screen ad is watched for WATCH_MS of the looper's
 * clock before it reports its end.
 */
public class MobileAds {
    public static final long WATCH_MS = 5000;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        later(0, () -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /** Runs the SDK's answer on the main looper after delayMs, never inside the caller's call. */
    public static void later(long delayMs, Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMs);
    }

    public static boolean isValidUnit(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty();
    }
}
