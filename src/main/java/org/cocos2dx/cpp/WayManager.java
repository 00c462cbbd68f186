/*
 * Keeps one AdMob app open ad for the whole process and tries to show it each time the app comes
 * to the foreground. Activity callbacks track the activity to show it over, and a process
 * lifecycle observer calls onStart. A show goes ahead only when no ad is on screen and the cached
 * ad is less than 4 hours old; otherwise a new load starts, and a load that finishes soon after a
 * start is shown at once. Load and show state is also written to flags on CJni. Dismissing a shown
 * ad drops it and fetches the next one.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class WayManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "fff";
    private static final String AD_UNIT_ID = Shine.admobAppOpenId;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final MyApplication application;
    private Activity currentActivity;
    /**
     * Static, so every instance shares it; it is set when the ad appears and cleared on dismissal,
     * and it blocks a second show in between.
     */
    private static boolean isShowingAd = false;
    /**
     * Both times are epoch milliseconds: loadTime is when the cached ad arrived, and startTime is
     * when the app last came to the foreground.
     */
    private long loadTime = 0;
    private long startTime = 0;

    /**
     * Both registrations happen here, so currentActivity is tracked only for activities started
     * after the constructor runs.
     */
    public WayManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Publishes this instance on CJni at each foreground start.
        CJni.lo_NoodleUml = this;
        showAdIfAvailable();
        // Set after the show attempt, so a load begun inside showAdIfAvailable is timed from this
        // start rather than the previous one.
        startTime = new Date().getTime();
        Log.e(LOG_TAG, "onStart");
    }

    /**
     * Compares milliseconds since the last onStart with seconds times 1000; for 2.1 the limit is
     * 2100 ms.
     */
    private boolean wasStartTimeLessThan(float seconds) {
        Date currentDate = new Date();
        long dateDifference = currentDate.getTime() - startTime;
        Log.e(LOG_TAG, "#############dateDifference = " + dateDifference);
        return dateDifference < (1000 * seconds);
    }


    public void fetchAd() {
        // Returns without loading while a fresh ad is cached, so an ad under 4 hours old is kept
        // rather than replaced.
        if (isAdAvailable()) {
            return;
        }

        // A new callback is built for each fetch and stored before the load starts.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        WayManager.this.appOpenAd = ad;
                        WayManager.this.loadTime = (new Date()).getTime();
                        Log.e(LOG_TAG, "#############fetchAd ad loaded");
                        CJni.lo_PlwomenAdBatch = 1;
                        Log.e(LOG_TAG, "#####1 lo_PlwomenAdBatch =" + CJni.lo_PlwomenAdBatch);
                        // The ad is shown at once only if the load completed within 2.1 s of the
                        // last start. For example, a load finishing 1.5 s after start is shown,
                        // and showing it clears the flag above again, but one finishing at 3 s
                        // just sets the flag and waits for the next start.
                        if (wasStartTimeLessThan(2.1f)) {
                            CJni.lo_StartManagedMissing = 1;
                            Log.e(LOG_TAG, "#####1 lo_StartManagedMissing =" + CJni.lo_StartManagedMissing);
                            showAdIfAvailable();
                        }
                    }

                    // A failure is only logged and no retry is scheduled, so the next attempt
                    // comes from a later showAdIfAvailable call.
                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(LOG_TAG, "#############fetchAd ad loadAdError = " + loadAdError);
                    }
                };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                this.application, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * For 4 hours the limit is 3600000 × 4 = 14400000 ms, computed in long arithmetic.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * An ad older than 4 hours counts as absent even though the field still holds it, so the next
     * fetchAd replaces it.
     */
    public boolean isAdAvailable() {
        Log.e(LOG_TAG, "isAdAvailable appOpenAd= " + appOpenAd);
        Log.e(LOG_TAG, "isAdAvailable wasLoadTimeLessThanNHoursAgo= " + wasLoadTimeLessThanNHoursAgo(4));
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the field, so it follows the most recent foreground
        // activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the tracked one, so destroying a background
        // activity leaves the field unchanged.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public void showAdIfAvailable() {
        Log.e(LOG_TAG, "showAdIfAvailable");
        Log.e(LOG_TAG, "isShowingAd = " + isShowingAd);
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd || !isAdAvailable()) {
            // Every refusal, including one caused by an ad already showing, calls fetchAd, which
            // returns at once if a fresh ad is cached.
            Log.e(LOG_TAG, "Can not show ad.");
            fetchAd();
            return;
        }
        Log.e(LOG_TAG, "#####Will show ad.");
        // Both flags are written before the show call.
        CJni.lo_PlwomenAdBatch = 0;
        CJni.lo_StartManagedMissing = 1;
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Nulling the ad first makes isAdAvailable false, so the fetchAd call that follows
                // actually loads a new one.
                WayManager.this.appOpenAd = null;
                WayManager.isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {

            }

            @Override
            public void onAdShowedFullScreenContent() {
                WayManager.isShowingAd = true;
            }
        };

        // currentActivity is the last started or resumed activity. It is cleared when that activity
        // is destroyed.
        appOpenAd.show(currentActivity, fullScreenContentCallback);
        Log.e(LOG_TAG, "##################currentActivity " + currentActivity);
    }
}
