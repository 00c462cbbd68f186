package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Pangle ad SDK, which no registry here serves. Loads answer later on the main
 * looper; a shown ad is watched for WATCH_MS of the looper's clock before it reports its end.
 */
public class TTAdSdk {
    static final long WATCH_MS = 5000;

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init app " + config.appId + " (" + config.appName + ")");
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    /** A video on screen at once that, watched to its end, completes and closes. */
    static void playVideo(Runnable show, Runnable complete, Runnable close) {
        later(0, show);
        later(WATCH_MS, () -> {
            complete.run();
            close.run();
        });
    }

    static void later(long delayMs, Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMs);
    }
}
