/*
 * Checks what starting Game brings up: the three AdMob slots, IronSource, Pangle and the Audience
 * Network tiers. It also covers showing a high-tier ad once, reloading after an hour, retrying
 * once the network returns, and how pause and destroy reach IronSource and the rewarded tiers.
 * Placement ids are set on Shine before startGame, because loads begin during onCreate.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** Game start, Audience Network tiers and lifecycle. */
public class GameStartTest extends AppTest {

    @Test
    public void gameStartBringsUpEveryAdNetwork() {
        // startGame idles the looper, so every load has answered before the checks below.
        Game game = startGame();

        assertTrue(BoardActivity.interstitialAd.isLoaded());
        assertTrue(BoardActivity.hiInterstitialAd.isLoaded());
        assertTrue(BoardActivity.midInterstitialAd.isLoaded());
        assertTrue(game.isVideoAdReady());
        assertTrue(logs("fff").containsAll(List.of("admob is Ready", "admob hi is Ready",
                "admob mid is Ready", "IronSource is Ready", "Pangle is Ready")));
        assertTrue(IronSource.isInterstitialReady());
        assertTrue(game.isOfferwallReady());
        assertTrue(game.rewardAdLoaded && game.fullScreenAdLoaded && game.expressAdLoaded);
        // Audience Network ids are empty as shipped: every tier fails through onError.
        assertEquals(3, Collections.frequency(logs("SuccessAd"),
                "Rewarded video ad failed to load: No placement id"));
        assertFalse(game.tryShowFacebookAd() || game.tryShowFacebookAdMid() || game.tryShowFacebookAdLow());
    }

    @Test
    public void audienceNetworkAdsShowOnceAndReloadWhenInvalidated() {
        // Only the high tier gets a placement id, so only its interstitial and rewarded video
        // load.
        Shine.facebookInterstitialHighId = "high-placement";
        Shine.facebookRewardVideoHighId = "high-placement";
        Game game = startGame();

        assertTrue(game.tryShowFacebookAd());
        assertFalse(game.tryShowFacebookAd());
        watch();
        // Past the hour, the loaded ads count as invalidated. The next tries return false and
        // start reloads, which the following idle() completes.
        idleFor(Duration.ofMinutes(61));
        assertFalse(game.tryShowFacebookAd());
        assertFalse(game.tryShowFacebookRewardVideo());
        idle();
        assertTrue(game.tryShowFacebookAd());
        assertTrue(game.tryShowFacebookRewardVideo());
    }

    @Test
    public void loadsThatFailWhileOfflineAreRetriedOnceTheNetworkIsBack() {
        Shine.facebookInterstitialHighId = "high-placement";
        Shine.facebookRewardVideoHighId = "high-placement";
        ConnectivityManager connectivity =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, startGame's loads fail; the original network info is kept to put
        // back later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Game game = startGame();
        assertFalse(game.isFacebookVideoReady() || IronSource.isInterstitialReady());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Thirty seconds on the clock gives the retries time to run after the network returns.
        idleFor(Duration.ofSeconds(30));
        assertTrue(game.isFacebookVideoReady() && IronSource.isInterstitialReady());
        assertTrue(game.tryShowFacebookAd());
    }

    @Test
    public void lifecycleReachesIronSourceAndDestroyDropsTheRewardedTiers() {
        Shine.facebookRewardVideoHighId = "high-placement";
        Shine.facebookRewardVideoLowId = "low-placement";
        ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
        idle();
        Game game = controller.get();
        assertTrue(game.isFacebookVideoReady() && game.isFacebookVideoLowReady());
        assertTrue(logs("IronSource").contains("onResume org.cocos2dx.cpp.Game"));

        // Destroying Game must drop both loaded rewarded tiers, so a later show attempt returns
        // false.
        controller.pause().stop().destroy();
        assertTrue(logs("IronSource").contains("onPause org.cocos2dx.cpp.Game"));
        assertFalse(game.isFacebookVideoReady() || game.isFacebookVideoLowReady());
        assertFalse(game.tryShowFacebookRewardVideo());
    }
}
