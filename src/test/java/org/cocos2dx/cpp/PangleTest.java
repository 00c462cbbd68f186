/*
 * Checks Pangle's full-screen, reward and express ads, as driven by PartyAd. A shown ad clears its
 * loaded flag at once and loads again after close. The reward ad needs a load before a second
 * show, and an empty code id toasts its error.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Pangle ads in PartyAd. */
public class PangleTest extends AppTest {

    @Test
    public void fullScreenVideoShowsOnceAndLoadsAgainAfterClose() {
        Game game = startGame();

        game.showFullScreenVideoAd();
        // The flag is cleared on the show call itself, before the show runs on the looper.
        assertFalse(game.fullScreenAdLoaded);
        idle();
        assertTrue(ShadowToast.showedToast("FullVideoAd show"));
        watch();
        assertTrue(game.fullScreenAdLoaded);
    }

    @Test
    public void rewardVideoRewardsAndLoadsAgainButNeedsALoadFirst() {
        Game game = startGame();

        game.showTTRewardAd();
        assertFalse(game.rewardAdLoaded);
        // The second show comes before any reload, so only the "load first" toast is expected.
        game.showTTRewardAd();
        assertEquals("Please load the ad first !", ShadowToast.getTextOfLatestToast());
        watch();
        assertEquals(List.of("video_watched {step=1}"), logs("TalkingDataGA"));
        assertTrue(game.rewardAdLoaded);
    }

    @Test
    public void expressAdIsShownOnceRendered() {
        Game game = startGame();

        game.showTTExpressAd();
        assertFalse(game.expressAdLoaded);
        idle();
        assertTrue(ShadowToast.showedToast("Render success"));
        assertEquals("Ad showed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyCodeIdFailsWithItsMessageToasted() {
        // An empty express code id must fail with error 40001, and the failure is toasted.
        Shine.pangleExpressCodeId = "";
        Game game = startGame();

        assertFalse(game.expressAdLoaded);
        assertTrue(ShadowToast.showedToast("load error : 40001, code id is empty"));
    }
}
