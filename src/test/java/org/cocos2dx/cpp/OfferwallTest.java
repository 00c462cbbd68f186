/*
 * Checks that showing the offerwall logs its analytics event, that credits reach the game through
 * its native call, and that an empty IronSource app key leaves it neither ready nor shown.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;

import java.util.List;

/** Offerwall. */
public class OfferwallTest extends AppTest {

    @Test
    public void offerwallIsShownWithItsEventAndCreditsReachTheGame() {
        Game game = startGame();
        assertTrue(game.isOfferwallReady());

        game.showOfferwall();
        assertEquals(List.of("show_offerwall {step=1}"), logs("TalkingDataGA"));
        assertTrue(logs("IronSource").contains("offerwall DefaultOfferWall shown"));

        // Credits are delivered by hand, and idle() lets their callback reach the game's coin log.
        IronSource.deliverOfferwallCredits(120, 120);
        idle();
        assertEquals(List.of("offerwall coins 120"), logs("MyGame"));
    }

    @Test
    public void offerwallWithoutAppKeyIsNeitherReadyNorShown() {
        Shine.ironSourceAppKey = "";
        Game game = startGame();
        assertFalse(game.isOfferwallReady());

        game.showOfferwall();
        assertTrue(logs("TalkingDataGA").isEmpty());
    }
}
