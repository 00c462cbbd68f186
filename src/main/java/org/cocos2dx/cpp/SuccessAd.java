/*
 * Loads and shows Audience Network interstitial and rewarded video ads for this Cocos2d-x
 * activity, with one ad object and one listener per tier and kind. onCreate sets up the SDK and
 * then starts all six loads. Each listener reloads its own ad through the same field that the
 * tier's show and ready methods read, so those methods always see the result of the latest load.
 * The show and ready methods return false instead of failing when an ad is null, not loaded or
 * invalidated. onDestroy cancels queued retries before it destroys the ads those retries would
 * reload.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Activity that keeps three tiers (high, mid, low) of interstitial and rewarded ads. Each tier is
 * loaded once in onCreate and reloaded after it is dismissed or closed, and 30 s after a failed
 * load. A show call succeeds only if an earlier load has finished.
 */
public class SuccessAd extends Cocos2dxActivity {

    /**
     * Resolves to the simple class name; only the rewarded listeners log under it, while the
     * interstitial paths log under a fixed tag.
     */
    private final String TAG = SuccessAd.class.getSimpleName();
    /**
     * 30000 ms is 30 s between a failed load and its retry; retries have no cap, so a tier that
     * keeps failing retries every 30 s until onDestroy clears the handler.
     */
    static final long RETRY_DELAY_MS = 30000;

    /**
     * Bound to the main looper, so each retry runs on the UI thread whatever thread reported the
     * error; because all tiers share this one handler, onDestroy can drop every pending retry with
     * a single call.
     */
    final Handler retryHandler = new Handler(Looper.getMainLooper());

    /**
     * Each stays null until its init method runs from onCreate; the tryShow methods test for null
     * before touching them.
     */
    private InterstitialAd interstitialHigh = null;
    private InterstitialAd interstitialMid = null;
    private InterstitialAd interstitialLow = null;

    /**
     * These fields are nulled again in onDestroy, unlike the interstitial fields.
     */
    private RewardedVideoAd rewardVideoHigh;
    private RewardedVideoAd rewardVideoMid;
    private RewardedVideoAd rewardVideoLow;

    /**
     * Listeners are kept in fields so each reload inside a callback can reattach the same
     * listener, which keeps the load, show, reload cycle going.
     */
    InterstitialAdListener interstitialListenerHigh;
    InterstitialAdListener interstitialListenerMid;
    InterstitialAdListener interstitialListenerLow;
    RewardedVideoAdListener rewardListenerMid;
    RewardedVideoAdListener rewardListenerHigh;
    RewardedVideoAdListener rewardListenerLow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is initialized before any ad object below is built or loaded.
        AudienceNetworkAds.initialize(this);

        // Interstitials start first, then rewarded videos, high to low in each; every call returns
        // at once and its load finishes later through its listener.
        initHighIn();
        initMidIn();
        initLowIn();
        initHighRe();
        initMidRe();
        initLowRe();
    }

    /**
     * Builds the high rewarded ad from its placement ID and a listener that reloads it after
     * completion, after close, and 30 s after a failure, then starts the first load with that
     * listener attached.
     */
    void initHighRe() {

        rewardVideoHigh = new RewardedVideoAd(this, Shine.facebookRewardVideoHighId);
        // Assigned to the field before the first load below, because the reload calls inside the
        // callbacks read rewardListenerHigh from the field.
        rewardListenerHigh = new RewardedVideoAdListener() {


            // A finished load needs no action here; the show and ready methods query isAdLoaded
            // when they are called.
            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            // A failed load is logged and tried again after RETRY_DELAY_MS.
            @Override
            public void onError(Ad ad, AdError error) {
                // Rewarded video ad failed to load
                Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
                // The lambda reads rewardVideoHigh when it runs, not when it is posted, and it
                // uses the no-argument loadAd instead of building a config.
                retryHandler.postDelayed(() -> rewardVideoHigh.loadAd(), RETRY_DELAY_MS);
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.d(TAG, "Rewarded video completed!");
                // videoAdComplete is the single hook that every tier calls, so it cannot tell
                // which tier finished.
                videoAdComplete();

                // Load a new video
                rewardVideoHigh.loadAd(
                        rewardVideoHigh
                                .buildLoadAdConfig()
                                .withAdListener(rewardListenerHigh)
                                .build());
            }

            @Override
            public void onRewardedVideoClosed() {
                // A close also starts a reload, so a video that completes and is then closed leads
                // to two loadAd calls.
                Log.d(TAG, "Rewarded video ad closed!");

                // Load a new video
                rewardVideoHigh.loadAd(
                        rewardVideoHigh
                                .buildLoadAdConfig()
                                .withAdListener(rewardListenerHigh)
                                .build());
            }
        };


        // First load; later loads come only from the callbacks above, from the retry, or from a
        // show method that finds the ad invalidated.
        rewardVideoHigh.loadAd(
                rewardVideoHigh
                        .buildLoadAdConfig()
                        .withAdListener(rewardListenerHigh)
                        .build());


    }

    /**
     * Follows the same sequence as initHighRe, using the mid placement ID, rewardVideoMid and
     * rewardListenerMid.
     */
    void initMidRe() {


        rewardVideoMid = new RewardedVideoAd(this, Shine.facebookRewardVideoMidId);
        rewardListenerMid = new RewardedVideoAdListener() {


            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Rewarded video ad failed to load
                Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
                // Retries the mid tier after 30 s through the shared handler, in the same way as
                // the high tier.
                retryHandler.postDelayed(() -> rewardVideoMid.loadAd(), RETRY_DELAY_MS);
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.d(TAG, "Rewarded video completed!");

                // Reported before the reload starts; the next load completes asynchronously.
                videoAdComplete();

                // Load a new video
                rewardVideoMid.loadAd(
                        rewardVideoMid
                                .buildLoadAdConfig()
                                .withAdListener(rewardListenerMid)
                                .build());
            }

            @Override
            public void onRewardedVideoClosed() {
                // As in the high tier, a close reloads the video whether or not it was completed.
                Log.d(TAG, "Rewarded video ad closed!");

                // Load a new video
                rewardVideoMid.loadAd(
                        rewardVideoMid
                                .buildLoadAdConfig()
                                .withAdListener(rewardListenerMid)
                                .build());
            }
        };


        rewardVideoMid.loadAd(
                rewardVideoMid
                        .buildLoadAdConfig()
                        .withAdListener(rewardListenerMid)
                        .build());


    }

    /**
     * Follows the same sequence as initHighRe, using the low placement ID, rewardVideoLow and
     * rewardListenerLow.
     */
    void initLowRe() {


        rewardVideoLow = new RewardedVideoAd(this, Shine.facebookRewardVideoLowId);
        rewardListenerLow = new RewardedVideoAdListener() {


            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Rewarded video ad failed to load
                Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
                // Retries the low tier after 30 s; a later failure posts another retry.
                retryHandler.postDelayed(() -> rewardVideoLow.loadAd(), RETRY_DELAY_MS);
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.d(TAG, "Rewarded video completed!");

                videoAdComplete();

                // Load a new video
                rewardVideoLow.loadAd(
                        rewardVideoLow
                                .buildLoadAdConfig()
                                .withAdListener(rewardListenerLow)
                                .build());
            }

            @Override
            public void onRewardedVideoClosed() {
                // Close reloads with the stored low listener, so the cycle continues.
                Log.d(TAG, "Rewarded video ad closed!");

                // Load a new video
                rewardVideoLow.loadAd(
                        rewardVideoLow
                                .buildLoadAdConfig()
                                .withAdListener(rewardListenerLow)
                                .build());
            }
        };


        rewardVideoLow.loadAd(
                rewardVideoLow
                        .buildLoadAdConfig()
                        .withAdListener(rewardListenerLow)
                        .build());


    }

    /**
     * Builds the high interstitial and a listener that reloads it on dismissal and 30 s after an
     * error, then starts the first load; impressions are only logged, and load, click and display
     * events do nothing.
     */
    void initHighIn() {
        interstitialHigh = new InterstitialAd(this, Shine.facebookInterstitialHighId);
        interstitialListenerHigh = new InterstitialAdListener() {

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading on dismissal keeps a high interstitial ready for the next
                // tryShowFacebookAd call.
                interstitialHigh.loadAd(
                        interstitialHigh
                                .buildLoadAdConfig()
                                .withAdListener(interstitialListenerHigh)
                                .build());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("fff", "Interstitial ad impression logged!");
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            // A failed load is tried again after RETRY_DELAY_MS.
            @Override
            public void onError(Ad ad, AdError adError) {
                // The retry uses the no-argument loadAd and reads interstitialHigh when it fires.
                retryHandler.postDelayed(() -> interstitialHigh.loadAd(), RETRY_DELAY_MS);
            }


            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

        };


        // First load; after this the ad is reloaded only by the callbacks, the retry, or
        // tryShowFacebookAd finding it invalidated.
        interstitialHigh.loadAd(
                interstitialHigh
                        .buildLoadAdConfig()
                        .withAdListener(interstitialListenerHigh)
                        .build());
    }


    /**
     * Follows the same sequence as initHighIn, using the mid placement ID and the mid fields.
     */
    void initMidIn() {
        interstitialMid = new InterstitialAd(this, Shine.facebookInterstitialMidId);
        interstitialListenerMid = new InterstitialAdListener() {

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialMid.loadAd(
                        interstitialMid
                                .buildLoadAdConfig()
                                .withAdListener(interstitialListenerMid)
                                .build());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("fff", "Interstitial ad impression logged!");
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                retryHandler.postDelayed(() -> interstitialMid.loadAd(), RETRY_DELAY_MS);
            }


            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

        };

        interstitialMid.loadAd(
                interstitialMid
                        .buildLoadAdConfig()
                        .withAdListener(interstitialListenerMid)
                        .build());


    }


    /**
     * Follows the same sequence as initHighIn, using the low placement ID and the low fields.
     */
    void initLowIn() {
        interstitialLow = new InterstitialAd(this, Shine.facebookInterstitialLowId);
        interstitialListenerLow = new InterstitialAdListener() {

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialLow.loadAd(
                        interstitialLow
                                .buildLoadAdConfig()
                                .withAdListener(interstitialListenerLow)
                                .build());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("fff", "Interstitial ad impression logged!");
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                retryHandler.postDelayed(() -> interstitialLow.loadAd(), RETRY_DELAY_MS);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

        };

        interstitialLow.loadAd(
                interstitialLow
                        .buildLoadAdConfig()
                        .withAdListener(interstitialListenerLow)
                        .build());


    }

    //interstitial
    public boolean tryShowFacebookAd() {
        // Three tests in order: the ad is non-null, loaded, and not invalidated. For example, a
        // loaded but invalidated ad returns false and starts a reload, so a later call returns
        // true once that reload completes.
        if (interstitialHigh != null && interstitialHigh.isAdLoaded()) {
            if (interstitialHigh.isAdInvalidated()) {
                interstitialHigh.loadAd();
                return false;
            }
            // After the show, the dismissal callback starts the next load; until then isAdLoaded
            // decides whether a second call shows again.
            interstitialHigh.show();
            Log.e("fff", "show facebook ad");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same three tests as tryShowFacebookAd, applied to the mid interstitial; only the log text
     * differs.
     */
    public boolean tryShowFacebookAdMid() {
        if (interstitialMid != null && interstitialMid.isAdLoaded()) {
            if (interstitialMid.isAdInvalidated()) {
                interstitialMid.loadAd();
                return false;
            }
            interstitialMid.show();
            Log.e("fff", "show facebook ad mid");
            return true;
        } else {
            return false;
        }
    }


    /**
     * Same three tests as tryShowFacebookAd, applied to the low interstitial.
     */
    public boolean tryShowFacebookAdLow() {
        if (interstitialLow != null && interstitialLow.isAdLoaded()) {
            if (interstitialLow.isAdInvalidated()) {
                interstitialLow.loadAd();
                return false;
            }
            interstitialLow.show();
            Log.e("fff", "show facebook ad low");
            return true;
        } else {
            return false;
        }
    }


    /**
     * Same three tests as the interstitial show methods, applied to the high rewarded video;
     * nothing is logged on success.
     */
    public boolean tryShowFacebookRewardVideo() {

        if (rewardVideoHigh != null && rewardVideoHigh.isAdLoaded()) {
            // As on the interstitial path, an invalidated video is reloaded and false returned.
            if (rewardVideoHigh.isAdInvalidated()) {
                rewardVideoHigh.loadAd();
                return false;
            }
            // The reward is reported later through onRewardedVideoCompleted, not by this return
            // value.
            rewardVideoHigh.show();
            return true;
        } else {
            return false;
        }

    }

    /**
     * Same three tests as tryShowFacebookRewardVideo, applied to the mid video.
     */
    public boolean tryShowFacebookRewardVideoMid() {

        if (rewardVideoMid != null && rewardVideoMid.isAdLoaded()) {
            if (rewardVideoMid.isAdInvalidated()) {
                rewardVideoMid.loadAd();
                return false;
            }
            rewardVideoMid.show();
            return true;
        } else {
            return false;
        }

    }


    /**
     * Same three tests as tryShowFacebookRewardVideo, applied to the low video.
     */
    public boolean tryShowFacebookRewardVideoLow() {

        if (rewardVideoLow != null && rewardVideoLow.isAdLoaded()) {
            if (rewardVideoLow.isAdInvalidated()) {
                rewardVideoLow.loadAd();
                return false;
            }
            rewardVideoLow.show();
            return true;
        } else {
            return false;
        }

    }


    /**
     * Uses the same tests as tryShowFacebookRewardVideo but changes nothing: an invalidated video
     * returns false without a reload, so calling only this check never refreshes it.
     */
    public boolean isFacebookVideoReady() {
        if (rewardVideoHigh != null && rewardVideoHigh.isAdLoaded()) {
            if (rewardVideoHigh.isAdInvalidated()) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Read-only check on the mid video, with the same result rules as isFacebookVideoReady.
     */
    public boolean isFacebookVideoMidReady() {
        if (rewardVideoMid != null && rewardVideoMid.isAdLoaded()) {
            if (rewardVideoMid.isAdInvalidated()) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * Read-only check on the low video, with the same result rules as isFacebookVideoReady.
     */
    public boolean isFacebookVideoLowReady() {
        if (rewardVideoLow != null && rewardVideoLow.isAdLoaded()) {
            if (rewardVideoLow.isAdInvalidated()) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * Pending retries are dropped and all six ad objects are destroyed before super.onDestroy. The
     * rewarded fields are also nulled, so afterwards their ready and show checks return false at
     * the null test.
     */
    @Override
    protected void onDestroy() {
        // Cleared first so that a queued 30 s retry cannot call loadAd on an ad destroyed just
        // below.
        retryHandler.removeCallbacksAndMessages(null);
        if (interstitialHigh != null) {
            interstitialHigh.destroy();
        }
        if (interstitialMid != null) {
            interstitialMid.destroy();
        }
        if (interstitialLow != null) {
            interstitialLow.destroy();
        }


        if (rewardVideoHigh != null) {
            rewardVideoHigh.destroy();
            rewardVideoHigh = null;
        }
        if (rewardVideoMid != null) {
            rewardVideoMid.destroy();
            rewardVideoMid = null;
        }
        if (rewardVideoLow != null) {
            rewardVideoLow.destroy();
            rewardVideoLow = null;
        }


        // The parent's teardown runs only after every ad has been released.
        super.onDestroy();
    }

    /**
     * Every rewarded listener calls this on completion, before it reloads; it only writes a log
     * line with an empty tag.
     */
    public void videoAdComplete() {
        Log.e("", "videoAdComplete");
    }

}
