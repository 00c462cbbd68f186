/*
 * Checks the interstitial waterfall and its gates. Mode zero shows AdMob hi and reloads it on
 * close; with no source ready, the game's own big ad is shown. The interstitialEnabled and noAds
 * gates stop both ad kinds, the other ad uses IronSource, and a short base AdMob id is skipped.
 */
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

/** Interstitial waterfall, gates and own-ad fallback, other ad and AdMob reloads. */
public class InterstitialAdTest extends AppTest {

    @Test
    public void modeZeroShowsAdmobHiAndReloadsItOnClose() {
        Game game = startGame();
        // The shown instance is kept so the reload can be told apart by reference.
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
        // Emptying every interstitial source leaves nothing ready, so the native own-ad call with
        // type 0 is expected.
        Shine.admobHiInterstitialId = "";
        Shine.admobMidInterstitialId = "";
        Shine.admobInterstitialId = "";
        Shine.ironSourceAppKey = "";
        Shine.pangleFullScreenVideoCodeId = "";
        Shine.pangleExpressCodeId = "";
        Game game = startGame();

        game.showBetterInterstitialAd();
        assertEquals(List.of("show our big ad 0"), logs("MyGame"));
        assertEquals(List.of("show_in_ad {type=our}"), logs("TalkingDataGA"));
    }

    @Test
    public void interstitialEnabledAndNoAdsGatesStopEverything() {
        Game game = startGame();
        // Each gate is tried alone; neither may count a show, consume a loaded ad or log an event.
        Shine.interstitialEnabled = false;
        game.showBetterInterstitialAd();
        game.showBetterOtherAd();
        Shine.interstitialEnabled = true;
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
        // A five-character base id is expected to be skipped, leaving interstitialAd null. With hi
        // emptied, the show falls to mid, which is consumed.
        Shine.admobInterstitialId = "12345";
        Shine.admobHiInterstitialId = "";
        Game game = startGame();
        assertNull(BoardActivity.interstitialAd);

        game.showAdmobInterstitial();
        assertFalse(BoardActivity.midInterstitialAd.isLoaded());

        // Six characters are enough for the base slot to load.
        Shine.admobInterstitialId = "123456";
        game.loadAdmobInterstitial();
        assertNotNull(BoardActivity.interstitialAd);
    }
}
