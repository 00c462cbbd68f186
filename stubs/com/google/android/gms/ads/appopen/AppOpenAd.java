package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for the Google Mobile Ads SDK (AdMob): an app-open ad that loads its unit id (a null or
 * empty id fails) and is shown once over the given activity.
 */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private boolean shown;

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        }
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        MobileAds.later(0, () -> {
            if (MobileAds.isValidUnit(adUnitId)) {
                callback.onAppOpenAdLoaded(new AppOpenAd());
            } else {
                callback.onAppOpenAdFailedToLoad(
                        new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "no ad unit id"));
            }
        });
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        if (shown || activity == null) {
            MobileAds.later(0, () -> callback.onAdFailedToShowFullScreenContent(
                    new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, shown ? "ad already shown" : "no activity")));
            return;
        }
        shown = true;
        MobileAds.later(0, callback::onAdShowedFullScreenContent);
        // Dismissal arrives by itself after WATCH_MS here, whereas the real SDK reports it only
        // once the user closes the ad.
        MobileAds.later(MobileAds.WATCH_MS, callback::onAdDismissedFullScreenContent);
    }
}
