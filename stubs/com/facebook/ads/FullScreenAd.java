package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for Meta's Audience Network SDK: what its interstitial and rewarded video share. A
 * load of a non-empty placement id answers later on the main looper (it fails while the device has
 * no network connection); a loaded ad shows once, and is invalidated an hour after it loaded;
 * destroy() drops it and its listener.
 */
public abstract class FullScreenAd<L extends AdListener> implements Ad {
    static final long WATCH_MS = 5000;
    private static final long VALID_MS = 60 * 60 * 1000;

    private final Context context;
    private final String placementId;
    L listener;
    private boolean loaded;
    private long loadedAt;

    FullScreenAd(Context context, String placementId) {
        this.context = context.getApplicationContext();
        this.placementId = placementId;
    }

    public LoadConfigBuilder<L> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    public void loadAd(LoadConfig<L> config) {
        listener = config.listener;
        loadAd();
    }

    public void loadAd() {
        loaded = false;
        later(0, () -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError("No placement id"));
            } else if (!online()) {
                listener.onError(this, new AdError("Network Error"));
            } else {
                loaded = true;
                loadedAt = SystemClock.elapsedRealtime();
                listener.onAdLoaded(this);
            }
        });
    }

    private boolean online() {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return loaded && SystemClock.elapsedRealtime() - loadedAt > VALID_MS;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        later(0, () -> {
            shown();
            listener.onLoggingImpression(this);
        });
        later(WATCH_MS, this::watched);
        return true;
    }

    /** Reports that the ad is on screen. */
    abstract void shown();

    /** Reports what a user who watches the ad to its end causes. */
    abstract void watched();

    public void destroy() {
        loaded = false;
        listener = null;
    }

    private void later(long delayMs, Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                answer.run();
            }
        }, delayMs);
    }

    public static class LoadConfig<L> {
        final L listener;

        LoadConfig(L listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder<L> {
        private L listener;

        public LoadConfigBuilder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return new LoadConfig<>(listener);
        }
    }
}
