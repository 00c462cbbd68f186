package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;

import java.util.List;

/** J4 rewarded video waterfall and readiness, J5 reward. */
public class VideoAdTest extends AppTest {

    @Test
    public void modeTwoShowsAdmobHiReportsItAndTheRewardIsReported() {
        Game game = startGame();

        game.showBetterVideoAd();
        assertEquals(1, BoardActivity.tapAdCount);
        assertEquals(List.of("show_video_ad {type=admob}"), logs("TalkingDataGA"));
        watch();
        assertEquals(List.of("show_video_ad {type=admob}", "video_watched {step=1}"), logs("TalkingDataGA"));
    }

    @Test
    public void modeOneSkipsAnUnloadedSourceAndReportsNoEvent() {
        Shine.lo_Foxyladies = 1;
        Shine.lo_WaveLake = "";
        Game game = startGame();

        game.showBetterVideoAd();
        game.isVideoAdReady();
        List<String> ready = logs("fff");
        // AdMob hi failed to load, so mid was shown; IronSource and the base slot were left alone.
        assertFalse(ready.contains("admob hi is Ready") || ready.contains("admob mid is Ready"));
        assertTrue(ready.contains("admob is Ready") && ready.contains("IronSource is Ready"));
        assertTrue(logs("TalkingDataGA").isEmpty());
    }

    @Test
    public void rewardsFromIronSourceAndAudienceNetworkReachTheGame() {
        Shine.lo_Foxyladies = 1;
        Shine.lo_Destination = "";
        Shine.lo_WaveLake = "";
        Shine.lo_BclSad = "";
        Shine.lo_PolicemanCompete = "low-placement";
        Game game = startGame();

        assertTrue(game.tryShowFacebookRewardVideoLow());
        watch();
        game.showBetterVideoAd();
        assertFalse(IronSource.isRewardedVideoAvailable());
        watch();
        assertEquals(List.of("video_watched {step=1}", "video_watched {step=1}"), logs("TalkingDataGA"));
    }

    @Test
    public void videoAdReadyOnlyWhenSomeSourceIs() {
        Shine.lo_Destination = "";
        Shine.lo_WaveLake = "";
        Shine.lo_BclSad = "";
        Shine.lo_BitwiseBrightKey = "";
        Shine.unusualEducation = "";
        Game game = startGame();
        assertFalse(game.isVideoAdReady());

        Shine.unusualEducation = "reward-code";
        game.loadTTRewardAd();
        idle();
        assertTrue(game.isVideoAdReady());
    }
}
