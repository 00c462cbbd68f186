/*
 * Runs as an activity (it overrides onCreate and onDestroy) that sets up TTAdSdk and handles three
 * ad formats: full-screen video, reward video and interaction express ads. onCreate must run
 * first, because it creates adNative, which every load method uses. Each load method clears its
 * loaded flag, builds an AdSlot from a Shine code id and Shine.isLandscape, and stores the
 * delivered ad in a field from the SDK callback. The matching show method then plays that ad. Both
 * video formats request a fresh ad from their interaction callbacks, and onDestroy releases only
 * the express ad.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class PartyAd extends SuccessAd {

	TTAdManager adManager;
	/**
	 * Null until onCreate runs, and every load method calls it, so loading before onCreate would
	 * throw a NullPointerException.
	 */
	private TTAdNative adNative;
	private TTFullScreenVideoAd fullScreenVideoAd;
	private TTRewardVideoAd rewardVideoAd;
	private TTNativeExpressAd expressAd;
	public String TAG = "fff";
	/**
	 * Each loaded flag is set true only in its load callback and false when a load starts or the
	 * ad is shown; no method in this class reads them.
	 */
	public boolean fullScreenAdLoaded = false;
	public boolean rewardAdLoaded = false;
	public boolean expressAdLoaded = false;


	/**
	 * Chooses the template (express) AdSlot branch in both video loaders; with the value false the
	 * non-template slots are built.
	 */
	boolean useExpressAd = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 步骤3：初始化sdk
		TTAdSdk.init(this, buildConfig(this));
		// 步骤4：初始化TTAdManager
		adManager = TTAdSdk.getAdManager();
		// 步骤5：创建TTAdNative对象
		adNative = TTAdSdk.getAdManager().createAdNative(this);
	}

	/**
	 * Builds the SDK configuration from Shine.pangleAppId, so that id must hold the right value
	 * before onCreate runs.
	 */
	private static TTAdConfig buildConfig(Context context) {
		return new TTAdConfig.Builder()
				.appId(Shine.pangleAppId)
				.appName("bubble shooter")
				.titleBarTheme(1)
				.allowShowPageWhenScreenLock(true)
				.supportMultiProcess(false)
				.useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
				.setGDPR(1)
				.debug(true)
				.supportMultiProcess(false)//是否支持多进程，true支持
				.coppa(0)
				.setGDPR(0)
				.build();
	}

	/**
	 * Starts an asynchronous request whose result arrives in the listener, not as a return value.
	 * Orientation follows Shine.isLandscape, so false gives TTAdConstant.VERTICAL. The template
	 * branch adds a 500 by 500 accepted view size, while the non-template branch sets only the
	 * code id and orientation.
	 */
	public void loadTTFullScreenVideoAd() {
		Log.e(TAG, "############loadFullScreenVideoAd####");
		fullScreenAdLoaded = false;
		String codeId = Shine.pangleFullScreenVideoCodeId;
		int orientation = Shine.isLandscape ? TTAdConstant.HORIZONTAL : TTAdConstant.VERTICAL;

		// 步骤5：创建广告请求参数AdSlot
		AdSlot adSlot = useExpressAd ?

				// 模版广告
				new AdSlot.Builder()
						.setCodeId(codeId)
						.isExpressAd(useExpressAd)
						.setExpressViewAcceptedSize(500, 500)
						.setOrientation(orientation)
						.build()

				// 非模版广告
				:new AdSlot.Builder()
				.setCodeId(codeId)
				.isExpressAd(useExpressAd)
				.setOrientation(orientation)
				.build();

		// 步骤6：请求广告
		adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				// A failed load leaves fullScreenAdLoaded false and fullScreenVideoAd unchanged,
				// and nothing retries here.
				Log.e(TAG, "############FullVideoAd onError" + code + ", " + message);
				CallToast.show(PartyAd.this, message);
			}

			@Override
			public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
				Log.e(TAG, "############FullVideoAd loaded");
				CallToast.show(PartyAd.this, "FullVideoAd loaded");
				// The ad is stored and flagged before its interaction listener is attached, so
				// showFullScreenVideoAd can play it from this point on.
				fullScreenAdLoaded = true;
				fullScreenVideoAd = ad;

				fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

					@Override
					public void onAdShow() {
						Log.d(TAG, "Callback --> FullVideoAd show");
						CallToast.show(PartyAd.this, "FullVideoAd show");
					}

					@Override
					public void onAdVideoBarClick() {
						Log.d(TAG, "Callback --> FullVideoAd bar click");
						CallToast.show(PartyAd.this, "FullVideoAd bar click");
					}

					@Override
					public void onAdClose() {
						Log.d(TAG, "Callback --> FullVideoAd close");
						CallToast.show(PartyAd.this, "FullVideoAd close");
						// Close, completion and skip each start a new load, so a replacement is
						// requested as soon as the current ad ends.
						loadTTFullScreenVideoAd();
					}

					@Override
					public void onVideoComplete() {
						Log.d(TAG, "Callback --> FullVideoAd complete");
						CallToast.show(PartyAd.this, "FullVideoAd complete");
						loadTTFullScreenVideoAd();
					}

					@Override
					public void onSkippedVideo() {
						Log.d(TAG, "Callback --> FullVideoAd skipped");
						CallToast.show(PartyAd.this, "FullVideoAd skipped");
						loadTTFullScreenVideoAd();
					}
				});
			}

			@Override
			public void onFullScreenVideoCached() {
				Log.e(TAG, "Callback --> onFullScreenVideoCached");
				CallToast.show(PartyAd.this, "FullVideoAd video cached");
			}
		});
	}


	/**
	 * Plays the stored ad in this activity with the GAME_GIFT_BONUS scene, then clears the field
	 * and flag so the same ad object is not played twice. With no ad loaded the call does nothing
	 * and gives no feedback.
	 */
	public void showFullScreenVideoAd() {

		if (fullScreenVideoAd != null) {
			//step6:在获取到广告后展示,强烈建议在onFullScreenVideoCached成功后展示FullScreenVideoAd
			fullScreenVideoAd.showFullScreenVideoAd(this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
			fullScreenVideoAd = null;
			fullScreenAdLoaded = false;
		}
	}



	/**
	 * Public entry that resets rewardAdLoaded before loading. The automatic reloads in the reward
	 * callbacks call loadRewardVideoAd directly, so they leave the flag unchanged until the next
	 * ad arrives.
	 */
	public void loadTTRewardAd() {
		rewardAdLoaded = false;
		loadRewardVideoAd();
	}

	/**
	 * Plays the stored reward ad once and clears it; without a loaded ad it only shows a toast
	 * asking to load first.
	 */
	public void showTTRewardAd() {

		if (rewardVideoAd != null) {
			//step6:在获取到广告后展示
			rewardVideoAd.showRewardVideoAd(this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
			rewardVideoAd = null;
			rewardAdLoaded = false;
		} else {
			CallToast.show(this, "Please load the ad first !");
		}
	}


	private void loadRewardVideoAd() {
		String codeId = Shine.pangleRewardVideoCodeId;

		Log.e(TAG, "############loadRewardVideoAd");

		boolean isLandscape = Shine.isLandscape;
		// Sizes swap with orientation: landscape gives 1920 by 1080, portrait gives 1080 by 1920.
		// The template slot uses them as the accepted view size, the non-template slot as the
		// image size.
		int expressWidth = isLandscape ? 1920 : 1080;
		int expressHeight = isLandscape ? 1080 : 1920;
		//step4:创建广告请求参数AdSlot
		AdSlot adSlot = useExpressAd

				// 模版广告
				?new AdSlot.Builder()
					// 广告位置
					.setCodeId(codeId)
					.isExpressAd(useExpressAd)
					.setExpressViewAcceptedSize(expressWidth, expressHeight)
					.build()

				// 非模版广告
				: new AdSlot.Builder()
					// 广告位置
					.setCodeId(codeId)
					.isExpressAd(useExpressAd)
					.setImageAcceptedSize(expressWidth, expressHeight) //这个参数设置即可，不影响模板广告的size
					.build();

		//step5:请求广告
		adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.e(TAG, "#############loadRewardVideoAd Callback --> onError: " + code + ", " + message);
				CallToast.show(PartyAd.this, message);
			}

			@Override
			public void onRewardVideoCached() {
				Log.e(TAG, "Callback --> onRewardVideoCached");
				CallToast.show(PartyAd.this, "rewardVideoAd video cached");
			}

			@Override
			public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
				CallToast.show(PartyAd.this, "rewardVideoAd loaded");
				rewardAdLoaded = true;
				rewardVideoAd = ad;

				rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

					@Override
					public void onAdShow() {
						Log.d(TAG, "Callback --> rewardVideoAd show");
						CallToast.show(PartyAd.this, "rewardVideoAd show");
					}

					@Override
					public void onAdVideoBarClick() {
						Log.d(TAG, "Callback --> rewardVideoAd bar click");
						CallToast.show(PartyAd.this, "rewardVideoAd bar click");
					}

					@Override
					public void onAdClose() {
						Log.d(TAG, "Callback --> rewardVideoAd close");
						CallToast.show(PartyAd.this, "rewardVideoAd close");
						loadRewardVideoAd();
					}

					@Override
					public void onVideoComplete() {
						Log.d(TAG, "Callback --> rewardVideoAd complete");
						CallToast.show(PartyAd.this, "rewardVideoAd complete");
						// This is the only place that calls videoAdComplete(), and it runs before
						// the reload. Close, skip and onRewardVerify do not call it, so a skipped
						// video produces no completion call.
						videoAdComplete();
						loadRewardVideoAd();
					}

					@Override
					public void onVideoError() {
						Log.e(TAG, "Callback --> rewardVideoAd error");
						CallToast.show(PartyAd.this, "rewardVideoAd error");
					}

					@Override
					public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
						CallToast.show(PartyAd.this, "verify:" + rewardVerify
								+ " amount:" + rewardAmount + " name:" + rewardName);
						String s = "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName;
						Log.e(TAG, "Callback --> " + s);
						CallToast.show(PartyAd.this, s);

					}

					@Override
					public void onSkippedVideo() {
						CallToast.show(PartyAd.this, "onSkippedVideo");

					}

				});

			}

		});
	}

	/**
	 * Requests one interaction express ad whose view size depends on Shine.isLandscape: 900 by 600
	 * dp in landscape, 600 by 900 dp in portrait. Unlike the video loaders, nothing reloads it
	 * after it is shown.
	 */
	public void loadTTExpressAd() {
		expressAdLoaded = false;
		String codeId = Shine.pangleExpressCodeId;

		// 是否横屏显示；    false坚屏 true横屏
		boolean isLandscape = Shine.isLandscape;

		// 期望模板广告view的大小,单位dp
		int expW = isLandscape ? 900 : 600;
		int expH = isLandscape ? 600 : 900;

		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(codeId) //广告位id
				.setAdCount(1) //请求广告数量为1到5条
				.setExpressViewAcceptedSize(expW, expH)//期望模板广告view的大小,单位dp
				.build();

		adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
				CallToast.show(PartyAd.this, "load error : " + code + ", " + message);
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				// With a null or empty list, expressAdLoaded stays false and expressAd keeps its
				// previous value. Only the first ad is used; a previous one is destroyed.
				if (ads == null || ads.size() == 0) {
					return;
				}
				expressAdLoaded = true;
				if (expressAd != null) {
					expressAd.destroy();
				}
				expressAd = ads.get(0);
				CallToast.show(PartyAd.this, "Load Ad Success");
				// The listener is bound before the ad can be shown, because display itself happens
				// in its onRenderSuccess callback.
				bindAdListener(expressAd);
				CallToast.show(PartyAd.this, "load success !");

			}
		});
	}

	/**
	 * Only starts render(); the ad appears later, when onRenderSuccess calls
	 * showInteractionExpressAd. expressAd is not cleared, so calling again renders the same ad
	 * object again.
	 */
	public void showTTExpressAd() {

		if (expressAd != null) {
			expressAd.render();
			expressAdLoaded = false;
		} else {
			CallToast.show(this, "请先加载广告");
		}
	}

	/**
	 * Attaches the callbacks that drive display: render success shows the ad, while dismiss,
	 * click, show and render failure only report through toasts or logs.
	 */
	private void bindAdListener(TTNativeExpressAd ad) {
		ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
			@Override
			public void onAdDismiss() {
				CallToast.show(PartyAd.this, "Ad closed");
			}

			@Override
			public void onAdClicked(View view, int type) {
				CallToast.show(PartyAd.this, "Ad clicked");
			}

			@Override
			public void onAdShow(View view, int type) {
				CallToast.show(PartyAd.this, "Ad showed");
				Log.i(TAG, "onAdShow: ");
			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
				Log.e("ExpressView", "render fail:" + (System.currentTimeMillis()));
				CallToast.show(PartyAd.this, msg + " code:" + code);
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {
				Log.e("ExpressView", "render suc:" + (System.currentTimeMillis()));

				CallToast.show(PartyAd.this, "Render success");

				// Shows the ad held in the field expressAd rather than the view passed in, which
				// is the ad bound here unless a newer load has replaced it.
				expressAd.showInteractionExpressAd(PartyAd.this);

			}

		});
		if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
			return;
		}

	}





	@Override
	protected void onDestroy() {
		// Only the express ad is released here; the two video ad fields are left as they are.
		super.onDestroy();

		if (expressAd != null) {
			expressAd.destroy();
		}
	}

	void LoadTTInAd() {

	}

}
