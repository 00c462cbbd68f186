/*
 * Drives SlowActi, the splash, through Robolectric and checks what it leaves behind: its launch
 * count in the "config" preferences, Shine's settings, the timed start of Game, its own finish and
 * the app-open ad logged under "fff". Each timed moment is bracketed by one idleFor step just
 * before it and one just after.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

import norvatix.bubble.shooter.bubbleshooter.R;

/** App start and splash. */
public class AppStartTest extends AppTest {
    private final SharedPreferences config =
            RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);

    @Test
    public void splashCountsTheLaunchStartsGameAfterOneSecondAndFinishesAtThreeAndAHalf() {
        // Seeded at 4: Shine.startTimes is expected to hold the count read before the increment
        // (4), while the stored count becomes 5.
        config.edit().putInt("start_times", 4).commit();
        long before = System.currentTimeMillis();
        SlowActi splash = Robolectric.buildActivity(SlowActi.class).setup().get();

        assertEquals(4, Shine.startTimes);
        assertEquals(5, config.getInt("start_times", 0));
        assertTrue(config.getLong("start_time", 0) >= before);
        // Back is pressed before the timed start; at 900 ms nothing has started and the splash is
        // still alive.
        splash.onBackPressed();
        idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // 900 + 200 = 1100 ms brackets the one-second start of Game, which must use the fade
        // animation.
        idleFor(Duration.ofMillis(200));
        Intent game = shadowOf(splash).getNextStartedActivity();
        assertEquals(Game.class.getName(), game.getComponent().getClassName());
        assertEquals(R.anim.animation_fade, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        // The clock is at 3400 ms and the splash is still running; the next step to 3600 ms
        // brackets the finish at 3500 ms.
        idleFor(Duration.ofMillis(2300));
        assertFalse(splash.isFinishing());
        idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void broughtToFrontLaunchFinishesAtOnceWithoutWrites() {
        // With FLAG_ACTIVITY_BROUGHT_TO_FRONT the splash must finish while being created, write no
        // launch count and start no Game, even after two seconds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlowActi.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        SlowActi splash = Robolectric.buildActivity(SlowActi.class, intent).setup().get();

        assertTrue(splash.isFinishing());
        assertFalse(config.contains("start_times"));
        idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void onlyNoAdsValueTenThousandTurnsAdsOff() {
        // 9999 and 10000 bracket the threshold; only 10000 is expected to set Shine.noAds.
        config.edit().putInt("no_ads", 9999).commit();
        Robolectric.buildActivity(SlowActi.class).setup();
        assertFalse(Shine.noAds);

        config.edit().putInt("no_ads", 10000).commit();
        Robolectric.buildActivity(SlowActi.class).setup();
        assertTrue(Shine.noAds);
    }

    @Test
    public void appOpenAdIsShownOverTheStartedActivityAndFetchedAgainAfterDismissal() {
        ActivityController<SlowActi> splash = Robolectric.buildActivity(SlowActi.class).setup();
        idle();

        // After one idle, WayManager must have placed itself in CJni with the flags 1 and 0, and
        // fetched exactly one ad.
        assertNotNull(CJni.lo_NoodleUml);
        assertEquals(1, CJni.lo_StartManagedMissing);
        assertEquals(0, CJni.lo_PlwomenAdBatch);
        assertTrue(logs("fff").contains("##################currentActivity " + splash.get()));
        assertEquals(1, Collections.frequency(logs("fff"), "#############fetchAd ad loaded"));

        // The splash is destroyed after Game started: the next ad is shown over Game.
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        // Game is built before the splash is destroyed; watch() lets the shown ad end, so a second
        // fetch is logged with Game as the current activity.
        splash.pause().stop().destroy();
        watch();
        assertEquals(2, Collections.frequency(logs("fff"), "#############fetchAd ad loaded"));
        assertTrue(logs("fff").contains("##################currentActivity " + game));
    }
}
