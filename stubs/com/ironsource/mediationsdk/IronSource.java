package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the IronSource mediation SDK, which no registry here serves. init with a non-empty
 * app key readies the units it names: rewarded video and offerwall become available on the main
 * looper, interstitials load on loadInterstitial while the device has a network connection. A
 * shown ad reports through the app's listeners; after WATCH_MS of the looper's clock it has been
 * watched to its end. Offerwall credits come from the network's servers: deliverOfferwallCredits
 * is that side, for whoever plays the network.
 */
public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    static final long WATCH_MS = 5000;

    private static final Set<AD_UNIT> initialized = EnumSet.noneOf(AD_UNIT.class);
    private static final Set<AD_UNIT> ready = EnumSet.noneOf(AD_UNIT.class);
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static OfferwallListener offerwallListener;
    private static Context context;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        boolean valid = appKey != null && !appKey.isEmpty();
        context = activity.getApplicationContext();
        Log.i("IronSource", "init " + Arrays.toString(adUnits) + (valid ? "" : " failed: no app key"));
        for (AD_UNIT unit : adUnits) {
            ready.remove(unit);
            if (!valid) {
                initialized.remove(unit);
                continue;
            }
            initialized.add(unit);
            if (unit == AD_UNIT.REWARDED_VIDEO) {
                later(0, IronSource::rewardedVideoLoaded);
            } else if (unit == AD_UNIT.OFFERWALL) {
                later(0, IronSource::offerwallLoaded);
            }
        }
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
        // The stand-in looks at the network when it loads; it tracks no changes.
    }

    /**
     * Only logs here, while the real SDK needs these calls to follow the activity's lifecycle.
     */
    public static void onResume(Activity activity) {
        Log.i("IronSource", "onResume " + activity.getLocalClassName());
    }

    public static void onPause(Activity activity) {
        Log.i("IronSource", "onPause " + activity.getLocalClassName());
    }

    public static boolean isRewardedVideoAvailable() {
        return ready.contains(AD_UNIT.REWARDED_VIDEO);
    }

    public static void showRewardedVideo(String placementName) {
        RewardedVideoListener listener = rewardedVideoListener;
        if (!ready.remove(AD_UNIT.REWARDED_VIDEO)) {
            later(0, () -> listener.onRewardedVideoAdShowFailed(new IronSourceError("no rewarded video to show")));
            return;
        }
        later(0, () -> {
            listener.onRewardedVideoAvailabilityChanged(false);
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
        });
        // Here the ad is always watched to its end, so a reward always follows; in the real SDK a
        // user may close the video early and get none.
        later(WATCH_MS, () -> {
            listener.onRewardedVideoAdEnded();
            // This placement carries no reward name or amount, unlike the real one.
            listener.onRewardedVideoAdRewarded(new Placement());
            listener.onRewardedVideoAdClosed();
            rewardedVideoLoaded();
        });
    }

    private static void rewardedVideoLoaded() {
        if (initialized.contains(AD_UNIT.REWARDED_VIDEO) && ready.add(AD_UNIT.REWARDED_VIDEO)) {
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
        }
    }

    private static void offerwallLoaded() {
        if (initialized.contains(AD_UNIT.OFFERWALL) && ready.add(AD_UNIT.OFFERWALL)) {
            offerwallListener.onOfferwallAvailable(true);
        }
    }

    public static void loadInterstitial() {
        later(0, () -> {
            NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (!initialized.contains(AD_UNIT.INTERSTITIAL)) {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError("interstitial not initialised"));
            } else if (network == null || !network.isConnected()) {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError("no network connection"));
            } else {
                ready.add(AD_UNIT.INTERSTITIAL);
                interstitialListener.onInterstitialAdReady();
            }
        });
    }

    public static boolean isInterstitialReady() {
        return ready.contains(AD_UNIT.INTERSTITIAL);
    }

    public static void showInterstitial(String placementName) {
        InterstitialListener listener = interstitialListener;
        if (!ready.remove(AD_UNIT.INTERSTITIAL)) {
            later(0, () -> listener.onInterstitialAdShowFailed(new IronSourceError("no interstitial to show")));
            return;
        }
        later(0, () -> {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
        });
        // Closes by itself after WATCH_MS, whereas the real interstitial closes when the user
        // dismisses it.
        later(WATCH_MS, listener::onInterstitialAdClosed);
    }

    public static boolean isOfferwallAvailable() {
        return ready.contains(AD_UNIT.OFFERWALL);
    }

    public static void showOfferwall(String placementName) {
        OfferwallListener listener = offerwallListener;
        if (!isOfferwallAvailable()) {
            later(0, () -> listener.onOfferwallShowFailed(new IronSourceError("offerwall not available")));
            return;
        }
        Log.i("IronSource", "offerwall " + placementName + " shown");
        later(0, listener::onOfferwallOpened);
        later(WATCH_MS, listener::onOfferwallClosed);
    }

    /**
     * The network's servers' side: credits a user earned on the offerwall reach the app's listener
     * when client-side callbacks are on.
     */
    public static void deliverOfferwallCredits(int credits, int totalCredits) {
        if (SupersonicConfig.getConfigObj().getClientSideCallbacks()) {
            // The listener's return value is ignored here; IronSource treats false as credits not
            // yet granted and delivers them again later.
            later(0, () -> offerwallListener.onOfferwallAdCredited(credits, totalCredits, false));
        }
    }

    private static void later(long delayMs, Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMs);
    }
}
