/*
 * Picks and shows rewarded-video and interstitial ads from several networks for the game activity,
 * and logs most shown ads to TalkingData. onCreate starts the Mobile Ads SDK, builds three AdMob
 * interstitial slots (default, hi, mid) and three rewarded-video handles, then initializes
 * IronSource with listeners that reload interstitials, report offerwall credits and send rewards
 * to videoAdComplete. showBetterVideoAd and showBetterInterstitialAd walk a priority chain chosen
 * by Shine.videoAdMode or Shine.interstitialMode, mixing these ads with try-show methods and
 * loaded flags inherited from PartyAd. In video mode 2 and interstitial mode 0, a random draw
 * orders the last fallbacks. Each load method assigns a new object to its static interstitial
 * field, so every later check reads the newest instance.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Implements the AdMob rewarded listener, so one set of callbacks serves all three rewarded
 * handles; a reward reaches videoAdComplete either from this listener or from the IronSource one
 * set in onCreate.
 */
public class BoardActivity extends PartyAd implements RewardedVideoAdListener {
    /**
     * Loaded with the default, hi and mid unit ids in loadRewardedVideoAd; they are null until
     * onCreate assigns them, so loadRewardedVideoAd, the show methods and isVideoAdReady all
     * expect onCreate to have run first.
     */
    private RewardedVideoAd admobRewardedVideoAd = null;
    private RewardedVideoAd admobHiRewardedVideoAd = null;
    private RewardedVideoAd admobMidRewardedVideoAd = null;

	/**
	 * Incremented at the end of every showBetterInterstitialAd call that gets past its two early
	 * returns, whether or not an ad appeared.
	 */
	int interstitialShowCount = 0;

    /**
     * Static and shared across instances; each stays null until its load method runs, and
     * loadAdmobInterstitial can return before assigning, which is why every use checks for null
     * first.
     */
    static InterstitialAd interstitialAd;
    static InterstitialAd hiInterstitialAd;
    static InterstitialAd midInterstitialAd;
    /**
     * Counts showBetterVideoAd calls, including calls where no source was ready and nothing was
     * shown.
     */
    static int tapAdCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A failed SDK initialization is only logged; the loads below still run.
		try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }});
        } catch (Exception e) {
            Log.e("fff", e.toString());
        }

        // Interstitial loads start here so the slots can fill before the first show call.
        loadAdmobInterstitial();
		loadHiAdmobInterstitial();
		loadMidAdmobInterstitial();
        try {
            admobRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            admobRewardedVideoAd.setRewardedVideoAdListener(this);
			admobHiRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            admobHiRewardedVideoAd.setRewardedVideoAdListener(this);
			admobMidRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            admobMidRewardedVideoAd.setRewardedVideoAdListener(this);
		} catch (Exception e) {}
		// Uses the three handles assigned just above, so it has to come after them.
		loadRewardedVideoAd();
		// Client-side callbacks let onOfferwallAdCredited below receive credits in the app; this
		// is set before IronSource.init so the setting is in place when the offerwall starts.
		SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
		IronSource.init(this, Shine.ironSourceAppKey, IronSource.AD_UNIT.OFFERWALL,IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO,IronSource.AD_UNIT.BANNER);
		IronSource.init(this, Shine.ironSourceAppKey, IronSource.AD_UNIT.REWARDED_VIDEO);
		IronSource.init(this, Shine.ironSourceAppKey, IronSource.AD_UNIT.INTERSTITIAL);
		IronSource.init(this, Shine.ironSourceAppKey, IronSource.AD_UNIT.OFFERWALL);
		IronSource.init(this, Shine.ironSourceAppKey, IronSource.AD_UNIT.BANNER);
		IntegrationHelper.validateIntegration(this);

		// The IronSource reward goes to the same videoAdComplete as AdMob's onRewarded, so both
		// networks log the same event.
		IronSource.setRewardedVideoListener(new RewardedVideoListener() {

			@Override public void onRewardedVideoAdOpened() {}
			@Override public void onRewardedVideoAdClosed() {}
			@Override public void onRewardedVideoAvailabilityChanged(boolean available) {}
			@Override
			public void onRewardedVideoAdRewarded(Placement placement) {
				videoAdComplete();
			}
			@Override public void onRewardedVideoAdStarted() {}
			@Override public void onRewardedVideoAdEnded() {}
			@Override public void onRewardedVideoAdShowFailed(IronSourceError error) {}
			@Override public void onRewardedVideoAdClicked(Placement placement) {}
		});

		/**
		 * Interstitial API
		 */
		IronSource.setInterstitialListener(new InterstitialListener() {
			@Override public void onInterstitialAdReady() {}
			@Override
			public void onInterstitialAdLoadFailed(IronSourceError error) {
				// retryHandler and RETRY_DELAY_MS come from PartyAd; each failure schedules one
				// more load, so retries continue until a load succeeds.
				retryHandler.postDelayed(IronSource::loadInterstitial, RETRY_DELAY_MS);
			}
			@Override public void onInterstitialAdOpened() {}
			@Override
			public void onInterstitialAdClosed() {
			    // 插屏广告关闭后预加载插屏广告
				IronSource.loadInterstitial();
			}
			@Override public void onInterstitialAdShowSucceeded() {}
			@Override public void onInterstitialAdShowFailed(IronSourceError error) {}
			@Override public void onInterstitialAdClicked() {}
		});
		// This is the first interstitial load. After that, loads happen on close, and
		// onInterstitialAdLoadFailed tries again after RETRY_DELAY_MS.
		IronSource.loadInterstitial();
		IronSource.shouldTrackNetworkState(this, true);

		IronSource.setOfferwallListener(new OfferwallListener() {
			@Override
			public void onOfferwallAvailable(boolean isAvailable ) {}
			@Override
			public void onOfferwallOpened() {}
			@Override
			public void onOfferwallShowFailed(IronSourceError ironSourceError) {}
			@Override
			public boolean onOfferwallAdCredited(int credits, int totalCredits,boolean totalCreditsFlag) {
				// Only this callback's credits are passed on, not totalCredits; returning true
				// tells IronSource the credits were handled.
				Game.notifyGameOfferwallCoins(credits);
				return true;
			}
			@Override
			public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {}
			@Override
			public void onOfferwallClosed() {}
		});
    }

	/**
	 * Loads all three handles, each with its own unit id; it runs at create and again whenever a
	 * rewarded ad closes.
	 */
	private void loadRewardedVideoAd() {
		admobRewardedVideoAd.loadAd(Shine.admobRewardedVideoId,new AdRequest.Builder().build());
        admobHiRewardedVideoAd.loadAd(Shine.admobHiRewardedVideoId,new AdRequest.Builder().build());
        admobMidRewardedVideoAd.loadAd(Shine.admobMidRewardedVideoId,new AdRequest.Builder().build());
	}

	@Override
	public void onRewarded(RewardItem reward) {
		// Reward the user.
		videoAdComplete();
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
	}

	@Override
	public void onRewardedVideoAdClosed() {
		// Any rewarded ad that closes reloads all three handles, not just the one that was shown.
		loadRewardedVideoAd();
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onRewardedVideoAdLoaded() {
	}

	@Override
	public void onRewardedVideoAdOpened() {
	}

	@Override
	public void onRewardedVideoStarted() {
	}

	@Override
	public void onRewardedVideoCompleted() {
	}

	/**
	 * Shared end point for rewards from both AdMob and IronSource; here it only logs a
	 * video_watched event.
	 */
	@Override
	public void videoAdComplete(){
		Map<String, Object> params = new HashMap<>();
		params.put("step","1");
		TalkingDataGA.onEvent("video_watched",params);
	}

	 /**
	  * The show_offerwall event is logged only when the offerwall was available and shown.
	  */
	 public void showOfferwall() {
		if (IronSource.isOfferwallAvailable()) {
			IronSource.showOfferwall("DefaultOfferWall");
			Map<String, Object> params = new HashMap<>();
			params.put("step","1");
			TalkingDataGA.onEvent("show_offerwall",params);
		 }
	 }

	/**
	 * In each mode the first source that reports ready (or whose try method returns true) is shown
	 * and the chain stops; only mode 2 logs which network was used. Mode 1 tries the high and mid
	 * try methods, then AdMob hi, AdMob mid, IronSource and AdMob default. Other modes interleave
	 * them as high, AdMob hi, mid, AdMob mid, IronSource, AdMob default.
	 */
	public void showBetterVideoAd() {
		// Mode 2 has a fixed head (high, mid, AdMob hi, low, AdMob mid) before the random fallback
		// below.
		if (Shine.videoAdMode == 2) {
			Map<String, Object> params = new HashMap<>();
			if (tryShowFacebookRewardVideo()) {
				params.put("type","facebook");
				TalkingDataGA.onEvent("show_video_ad", params);
			} else if (tryShowFacebookRewardVideoMid()) {
				params.put("type","facebook");
				TalkingDataGA.onEvent("show_video_ad", params);
			} else if (admobHiRewardedVideoAd.isLoaded()) {
				admobHiRewardedVideoAd.show();
				params.put("type","admob");
				TalkingDataGA.onEvent("show_video_ad", params);
			} else if (tryShowFacebookRewardVideoLow()) {
				params.put("type","facebook");
				TalkingDataGA.onEvent("show_video_ad", params);
			} else if (admobMidRewardedVideoAd.isLoaded()) {
				admobMidRewardedVideoAd.show();
				params.put("type","admob");
				TalkingDataGA.onEvent("show_video_ad", params);
			} else {
				// Draw 0–99: below 60 (60%) tries AdMob default, then IronSource, then tt; 60–74
				// (15%) tries tt first; 75–99 (25%) tries IronSource first. A draw of 70, for
				// example, takes the second branch. If no branch finds a ready ad, nothing is
				// shown or logged.
				int tryMethod = new Random().nextInt(100);
				if (tryMethod < 60) {
					if (admobRewardedVideoAd.isLoaded()) {
						admobRewardedVideoAd.show();
						params.put("type","admob");
						TalkingDataGA.onEvent("show_video_ad", params);
					} else if (IronSource.isRewardedVideoAvailable()) {
						IronSource.showRewardedVideo("DefaultRewardedVideo");
						params.put("type","iron");
						TalkingDataGA.onEvent("show_video_ad", params);
					} else if (rewardAdLoaded) {
						showTTRewardAd();
						params.put("type","tt");
						TalkingDataGA.onEvent("show_video_ad", params);
					}
				} else if (tryMethod < 75) {
					if (rewardAdLoaded) {
						showTTRewardAd();
						params.put("type","tt");
						TalkingDataGA.onEvent("show_video_ad", params);
					} else if (admobRewardedVideoAd.isLoaded()) {
						admobRewardedVideoAd.show();
						params.put("type","admob");
						TalkingDataGA.onEvent("show_video_ad", params);
					} else if (IronSource.isRewardedVideoAvailable()) {
						IronSource.showRewardedVideo("DefaultRewardedVideo");
						params.put("type","iron");
						TalkingDataGA.onEvent("show_video_ad", params);
					}
				} else {
					if (IronSource.isRewardedVideoAvailable()) {
						IronSource.showRewardedVideo("DefaultRewardedVideo");
						params.put("type", "iron");
						TalkingDataGA.onEvent("show_video_ad", params);
					} else if (admobRewardedVideoAd.isLoaded()) {
						admobRewardedVideoAd.show();
						params.put("type","admob");
						TalkingDataGA.onEvent("show_video_ad", params);
					} else if (rewardAdLoaded) {
						showTTRewardAd();
						params.put("type","tt");
						TalkingDataGA.onEvent("show_video_ad", params);
					}
				}
			}
		} else if (Shine.videoAdMode == 1) {
			// Short-circuit evaluation means tryShowFacebookRewardVideoMid runs only when the
			// first call returned false.
			if (!tryShowFacebookRewardVideo() && !tryShowFacebookRewardVideoMid()) {
				if (admobHiRewardedVideoAd.isLoaded()) {
					admobHiRewardedVideoAd.show();
				} else if (admobMidRewardedVideoAd.isLoaded()) {
					admobMidRewardedVideoAd.show();
				} else if (IronSource.isRewardedVideoAvailable()) {
					IronSource.showRewardedVideo("DefaultRewardedVideo");
				} else if (admobRewardedVideoAd.isLoaded()) {
					admobRewardedVideoAd.show();
				}
			}
		} else {
			if (!tryShowFacebookRewardVideo()) {
				if (admobHiRewardedVideoAd.isLoaded()) {
					admobHiRewardedVideoAd.show();
				} else if (!tryShowFacebookRewardVideoMid()) {
					if (admobMidRewardedVideoAd.isLoaded()) {
						admobMidRewardedVideoAd.show();
					} else if (IronSource.isRewardedVideoAvailable()) {
						IronSource.showRewardedVideo("DefaultRewardedVideo");
					} else if (admobRewardedVideoAd.isLoaded()) {
						admobRewardedVideoAd.show();
					}
				}
			}
		}
		// Runs in every mode, even when no ad was shown.
		tapAdCount++;
	}

	/**
	 * Shine.interstitialEnabled and Shine.noAds both stop the call before any reload or count.
	 * Only mode 0 logs the network used and has an in-game fallback.
	 */
	public void showBetterInterstitialAd() {
		Log.e("fff","##### showBetterInterstitialAd ad");
		if (!Shine.interstitialEnabled) return;
		if (Shine.noAds) return;
		// Replaces any existing slot that is neither loaded nor loading, so a failed load is
		// retried here at the next show call.
		if (interstitialAd != null && !interstitialAd.isLoaded() && !interstitialAd.isLoading()) loadAdmobInterstitial();
		if (hiInterstitialAd != null && !hiInterstitialAd.isLoaded() && !hiInterstitialAd.isLoading()) loadHiAdmobInterstitial();
		if (midInterstitialAd != null && !midInterstitialAd.isLoaded() && !midInterstitialAd.isLoading()) loadMidAdmobInterstitial();
		Log.e("fff","##### showBetterInterstitialAd 1");
		Map<String, Object> params = new HashMap<>();
		// Mode 0 follows a fixed head (facebook1, facebook2, AdMob hi, facebook3, AdMob mid), then
		// a random fallback.
		if (Shine.interstitialMode == 0) {
			boolean show = false;
			if (tryShowFacebookAd()) {
				show = true;
				params.put("type","facebook1");
				TalkingDataGA.onEvent("show_in_ad",params);
			} else if (tryShowFacebookAdMid()) {
				Log.e("fff","##### showBetterInterstitialAd facebook2");
				show = true;
				params.put("type","facebook2");
				TalkingDataGA.onEvent("show_in_ad",params);
			} else if (hiInterstitialAd != null && hiInterstitialAd.isLoaded()) {
				hiInterstitialAd.show();
				show = true;
				Log.e("fff","##### showBetterInterstitialAd admob1");
				params.put("type","admob1");
				TalkingDataGA.onEvent("show_in_ad",params);
			} else if (tryShowFacebookAdLow()) {
				Log.e("fff","##### showBetterInterstitialAd facebook3");
				show = true;
				params.put("type","facebook3");
				TalkingDataGA.onEvent("show_in_ad",params);
			} else if (midInterstitialAd != null && midInterstitialAd.isLoaded()) {
				midInterstitialAd.show();
				show = true;
				Log.e("fff","##### showBetterInterstitialAd admob2");
				params.put("type","admob2");
				TalkingDataGA.onEvent("show_in_ad",params);
			} else {
				// Draw 0–99: below 60 tries AdMob default, tt_v, IronSource, tt_e; 60–74 starts
				// with IronSource; 75–99 starts with the two tt sources. A draw of 80, for
				// example, shows tt_v when fullScreenAdLoaded is set.
				int tryMethod = new Random().nextInt(100);
				if (tryMethod < 60) {
					if (interstitialAd != null && interstitialAd.isLoaded()) {
						interstitialAd.show();
						show = true;
						params.put("type","admob3");
						TalkingDataGA.onEvent("show_in_ad",params);
					} else if (fullScreenAdLoaded) {
						showFullScreenVideoAd();
						show = true;
						params.put("type","tt_v");
						TalkingDataGA.onEvent("show_in_ad",params);
					} else if (IronSource.isInterstitialReady()) {
						IronSource.showInterstitial("DefaultInterstitial");
						show = true;
						params.put("type","iron");
						TalkingDataGA.onEvent("show_in_ad",params);
					} else if (expressAdLoaded) {
						showTTExpressAd();
						show = true;
						params.put("type", "tt_e");
						TalkingDataGA.onEvent("show_in_ad", params);
					}
				} else if (tryMethod < 75) {
					if (IronSource.isInterstitialReady()) {
						IronSource.showInterstitial("DefaultInterstitial");
						show = true;
						params.put("type","iron");
						TalkingDataGA.onEvent("show_in_ad",params);
					} else if (fullScreenAdLoaded) {
						showFullScreenVideoAd();
						show = true;
						params.put("type","tt_v");
						TalkingDataGA.onEvent("show_in_ad",params);
					} else if (interstitialAd != null && interstitialAd.isLoaded()) {
						interstitialAd.show();
						show = true;
						params.put("type","admob3");
						TalkingDataGA.onEvent("show_in_ad",params);
					} else if (expressAdLoaded) {
						showTTExpressAd();
						show = true;
						params.put("type","tt_e");
						TalkingDataGA.onEvent("show_in_ad",params);
					}
				} else {
					if (fullScreenAdLoaded) {
						showFullScreenVideoAd();
						show = true;
						params.put("type", "tt_v");
						TalkingDataGA.onEvent("show_in_ad",params);
					} else if (expressAdLoaded) {
						showTTExpressAd();
						show = true;
						params.put("type", "tt_e");
						TalkingDataGA.onEvent("show_in_ad",params);
					} else if (interstitialAd != null && interstitialAd.isLoaded()) {
						interstitialAd.show();
						show = true;
						params.put("type","admob3");
						TalkingDataGA.onEvent("show_in_ad",params);
					} else if (IronSource.isInterstitialReady()) {
						IronSource.showInterstitial("DefaultInterstitial");
						show = true;
						params.put("type","iron");
						TalkingDataGA.onEvent("show_in_ad",params);
					}
				}
			}
			// When no network showed an ad, the game is asked to show its own ad and the event is
			// logged with type our.
			if (!show) {
				Game.notifyShowOurBigAd(0);
				Log.e("fff","############our_ad_showed###########");
				params.put("type","our");
				TalkingDataGA.onEvent("show_in_ad",params);
			}
		} else if (Shine.interstitialMode == 1) {
            // Only the default slot is checked here, but showAdmobInterstitial shows hi or mid
            // first if either is loaded.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                showAdmobInterstitial();
            } else if (tryShowFacebookAd()) {
            } else if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("DefaultInterstitial");
            }
        } else if (Shine.interstitialMode == 2) {
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("DefaultInterstitial");
            } else if (tryShowFacebookAd()) {
            } else if (interstitialAd != null && interstitialAd.isLoaded()) {
                showAdmobInterstitial();
            }
        } else {
            // Any other mode value uses only the AdMob slots.
            showAdmobInterstitial();
        }
		interstitialShowCount++;
	}
	
	/**
	 * Uses only IronSource and does not log, count or reload anything.
	 */
	public void showBetterOtherAd() {
		if (!Shine.interstitialEnabled) return;
        if (Shine.noAds) return;
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial("DefaultInterstitial");
        }
	}

    public void showTapAd()
    {
    }

	public void showBetterMore() {
	}
	
	/**
	 * Order is hi, then mid, then default. When none is loaded, every non-null slot is reloaded
	 * instead, and nothing is shown on this call.
	 */
	public void showAdmobInterstitial() {
		Log.e("fff","showAdmobInterstitial");
		if (hiInterstitialAd != null && hiInterstitialAd.isLoaded()) {
			hiInterstitialAd.show();
		} else if (midInterstitialAd != null && midInterstitialAd.isLoaded()) {
			midInterstitialAd.show();
		} else if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			if (interstitialAd != null) loadAdmobInterstitial();
			if (midInterstitialAd != null) loadMidAdmobInterstitial();
			if (hiInterstitialAd != null) loadHiAdmobInterstitial();
		}
	}
	
	public void loadAdmobInterstitial() {
        // An id that is null or 5 characters or shorter leaves interstitialAd unchanged (null on
        // the first call), which turns off the default slot.
        if (Shine.admobInterstitialId == null || Shine.admobInterstitialId.length() <= 5) return;
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(Shine.admobInterstitialId);

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		// onAdClosed builds a new InterstitialAd for the slot, so the next show has a fresh ad; a
		// failed load does nothing until showBetterInterstitialAd checks the slot again.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.e("fff","####################### admob onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int i) {
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				loadAdmobInterstitial();
			}
		});
	}

	/**
	 * Unlike the default slot, there is no id check, so hiInterstitialAd is never null after
	 * onCreate.
	 */
	public void loadHiAdmobInterstitial() {
		Log.e("","###### loadHiAdmobInterstitial");
		hiInterstitialAd = new InterstitialAd(this);
		hiInterstitialAd.setAdUnitId(Shine.admobHiInterstitialId);

		AdRequest adRequest = new AdRequest.Builder().build();
		hiInterstitialAd.loadAd(adRequest);

		hiInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.e("fff","###### admob hi onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int i) {
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				loadHiAdmobInterstitial();
			}

		});
	}
	
	/**
	 * Same pattern as the hi slot: the mid slot is rebuilt on close and is never null after
	 * onCreate.
	 */
	public void loadMidAdmobInterstitial() {
		Log.e("","###### loadMidAdmobInterstitial");
		midInterstitialAd = new InterstitialAd(this);
		midInterstitialAd.setAdUnitId(Shine.admobMidInterstitialId);

		AdRequest adRequest = new AdRequest.Builder().build();
		midInterstitialAd.loadAd(adRequest);

		midInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.e("fff","###### admob mid onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int i) {
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				loadMidAdmobInterstitial();
			}

        });
	}

	/**
	 * Callers can use this to decide whether to offer the offerwall; showOfferwall does the same
	 * check again.
	 */
	public boolean isOfferwallReady() {
		return IronSource.isOfferwallAvailable();
	}

	/**
	 * Every source is polled without stopping early, so each ready source gets a log line. Returns
	 * true if any source is ready, and counts rewardAdLoaded as ready.
	 */
	public boolean isVideoAdReady() {
		boolean res = false;
		if (admobRewardedVideoAd.isLoaded()) {
            Log.e("fff","admob is Ready");
            res = true;
        }
		if (admobHiRewardedVideoAd.isLoaded()) {
            Log.e("fff","admob hi is Ready");
            res = true;
        }
        if (admobMidRewardedVideoAd.isLoaded()) {
        	Log.e("fff","admob mid is Ready");
        	res = true;
		}
		if (IronSource.isRewardedVideoAvailable()) {
            Log.e("fff","IronSource is Ready");
            res = true;
        }
		if (isFacebookVideoReady()) {
            Log.e("fff","faceook is Ready");
            res = true;
        }
		if (isFacebookVideoMidReady()) {
            Log.e("fff","faceook is Ready");
            res = true;
        }
		if (isFacebookVideoLowReady()) {
            Log.e("fff","faceook is Ready");
            res = true;
        }
		// rewardAdLoaded is a PartyAd flag, and showBetterVideoAd uses it as its tt source.
		if (rewardAdLoaded) {
			Log.e("fff","Pangle is Ready");
			res = true;
		}
		return res;
	}

	@Override
	protected void onResume() {
		// Any exception from either resume call is swallowed without logging.
		try {
			super.onResume();
			IronSource.onResume(this);
		} catch (Exception e) {}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with IronSource.onResume in onResume so the SDK follows the activity's lifecycle.
		IronSource.onPause(this);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
