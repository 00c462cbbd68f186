/*
 * Checks the rewarded video waterfall. In mode two AdMob hi is shown and reported; mode one skips
 * an unloaded source. Rewards from IronSource and Audience Network are reported, and readiness
 * holds only while some source has an ad.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;

import java.util.List;

/** Rewarded video waterfall and readiness, reward. */
public class VideoAdTest extends AppTest {

    @Test
    public void modeTwoShowsAdmobHiReportsItAndTheRewardIsReported() {
        Game game = startGame();

        game.showBetterVideoAd();
        // tapAdCount counts video shows; one show gives 1.
        assertEquals(1, BoardActivity.tapAdCount);
        assertEquals(List.of("show_video_ad {type=admob}"), logs("TalkingDataGA"));
        watch();
        assertEquals(List.of("show_video_ad {type=admob}", "video_watched {step=1}"), logs("TalkingDataGA"));
    }

    @Test
    public void modeOneSkipsAnUnloadedSourceAndReportsNoEvent() {
        Shine.videoAdMode = 1;
        Shine.admobHiRewardedVideoId = "";
        Game game = startGame();

        game.showBetterVideoAd();
        // isVideoAdReady logs each ready source under "fff", which shows which one the previous
        // call consumed.
        game.isVideoAdReady();
        List<String> ready = logs("fff");
        // AdMob hi failed to load, so mid was shown; IronSource and the base slot were left alone.
        assertFalse(ready.contains("admob hi is Ready") || ready.contains("admob mid is Ready"));
        assertTrue(ready.contains("admob is Ready") && ready.contains("IronSource is Ready"));
        assertTrue(logs("TalkingDataGA").isEmpty());
    }

    @Test
    public void rewardsFromIronSourceAndAudienceNetworkReachTheGame() {
        Shine.videoAdMode = 1;
        // All AdMob rewarded ids are emptied, so the waterfall falls to IronSource, whose
        // availability drops once shown.
        Shine.admobRewardedVideoId = "";
        Shine.admobHiRewardedVideoId = "";
        Shine.admobMidRewardedVideoId = "";
        Shine.facebookRewardVideoLowId = "low-placement";
        Game game = startGame();

        // The low Audience Network tier is shown directly; its reward is the first of the two
        // video_watched events.
        assertTrue(game.tryShowFacebookRewardVideoLow());
        watch();
        game.showBetterVideoAd();
        assertFalse(IronSource.isRewardedVideoAvailable());
        watch();
        assertEquals(List.of("video_watched {step=1}", "video_watched {step=1}"), logs("TalkingDataGA"));
    }

    @Test
    public void videoAdReadyOnlyWhenSomeSourceIs() {
        Shine.admobRewardedVideoId = "";
        Shine.admobHiRewardedVideoId = "";
        Shine.admobMidRewardedVideoId = "";
        Shine.ironSourceAppKey = "";
        Shine.pangleRewardVideoCodeId = "";
        Game game = startGame();
        assertFalse(game.isVideoAdReady());

        // Giving Pangle a code id and loading again makes the reward ad the only ready source.
        Shine.pangleRewardVideoCodeId = "reward-code";
        game.loadTTRewardAd();
        idle();
        assertTrue(game.isVideoAdReady());
    }
}
