package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;

import java.util.List;

/** J6 interstitial waterfall, gates and own-ad fallback, J7 other ad and AdMob reloads. */
public class InterstitialAdTest extends AppTest {

    @Test
    public void modeZeroShowsAdmobHiAndReloadsItOnClose() {
        Game game = startGame();
        InterstitialAd shown = BoardActivity.hiInterstitialAd;

        game.showBetterInterstitialAd();
        assertEquals(1, game.interstitialShowCount);
        assertEquals(List.of("show_in_ad {type=admob1}"), logs("TalkingDataGA"));
        assertFalse(shown.isLoaded());
        watch();
        assertTrue(BoardActivity.hiInterstitialAd != shown && BoardActivity.hiInterstitialAd.isLoaded());
    }

    @Test
    public void withNoSourceReadyTheGameShowsItsOwnAd() {
        Shine.lo_RoundtripLoad = "";
        Shine.lo_BostonNobody = "";
        Shine.lo_Rainfall = "";
        Shine.lo_BitwiseBrightKey = "";
        Shine.httpVideoOperation = "";
        Shine.inTerroristStir = "";
        Game game = startGame();

        game.showBetterInterstitialAd();
        assertEquals(List.of("show our big ad 0"), logs("MyGame"));
        assertEquals(List.of("show_in_ad {type=our}"), logs("TalkingDataGA"));
    }

    @Test
    public void boardCallAndNoAdsGatesStopEverything() {
        Game game = startGame();
        Shine.lo_BoardCall = false;
        game.showBetterInterstitialAd();
        game.showBetterOtherAd();
        Shine.lo_BoardCall = true;
        Shine.noAds = true;
        game.showBetterInterstitialAd();
        game.showBetterOtherAd();

        assertEquals(0, game.interstitialShowCount);
        assertTrue(BoardActivity.hiInterstitialAd.isLoaded() && IronSource.isInterstitialReady());
        assertTrue(logs("TalkingDataGA").isEmpty());
    }

    @Test
    public void otherAdShowsIronSourceWhichReloadsOnClose() {
        Game game = startGame();

        game.showBetterOtherAd();
        assertFalse(IronSource.isInterstitialReady());
        watch();
        assertTrue(IronSource.isInterstitialReady());
    }

    @Test
    public void admobInterstitialPrefersHiThenMidAndSkipsAShortBaseUnit() {
        Shine.lo_Rainfall = "12345";
        Shine.lo_RoundtripLoad = "";
        Game game = startGame();
        assertNull(BoardActivity.interstitialAd);

        game.showAdmobInterstitial();
        assertFalse(BoardActivity.midInterstitialAd.isLoaded());

        Shine.lo_Rainfall = "123456";
        game.loadAdmobInterstitial();
        assertNotNull(BoardActivity.interstitialAd);
    }
}
