package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Runs each test on the app as its manifest joins it, and puts back the static state that lives
 * on between tests in one Robolectric sandbox: Shine's settings, BoardActivity's slots, CJni and
 * WayManager's showing flag.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private final Map<Field, Object> shine = new HashMap<>();

    @Before
    public void resetStatics() throws Exception {
        for (Field field : Shine.class.getFields()) {
            shine.put(field, field.get(null));
        }
        BoardActivity.interstitialAd = null;
        BoardActivity.hiInterstitialAd = null;
        BoardActivity.midInterstitialAd = null;
        BoardActivity.tapAdCount = 0;
        CJni.lo_NoodleUml = null;
        CJni.lo_StartManagedMissing = 0;
        CJni.lo_PlwomenAdBatch = 0;
        Field showing = WayManager.class.getDeclaredField("isShowingAd");
        showing.setAccessible(true);
        showing.setBoolean(null, false);
    }

    @After
    public void restoreShine() throws Exception {
        for (Map.Entry<Field, Object> setting : shine.entrySet()) {
            setting.getKey().set(null, setting.getValue());
        }
    }

    /** Game as SlowActi starts it, once its ads have answered. */
    static Game startGame() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        idle();
        return game;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Lets a shown ad play to its end, as a user who watches it does. */
    static void watch() {
        idleFor(Duration.ofSeconds(5));
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
