/*
 * Launches the app the way the Android host does. The manifest's launcher intent is resolved, that
 * activity is started, one second of looper time runs, the activity it started is launched, and
 * 2.5 more seconds run. Progress is printed to stdout alongside the app's log.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: does the Android host's part of launching the app and nothing more. Run it with
 * `mvn -q test -Dtest=Launch`; the app's log goes to stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @BeforeClass
    public static void logToStdout() {
        // Sends every Log call from the app to stdout, for the whole class.
        ShadowLog.stream = System.out;
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the activity the manifest marks as launcher, rather than naming SlowActi.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launcher);
        System.out.println("Launch: started " + splash.getLocalClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Activity game = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("Launch: started " + game.getLocalClassName());
        // 1000 + 2500 = 3500 ms in all, the moment the splash is expected to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        System.out.println("Launch: splash finished " + splash.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
