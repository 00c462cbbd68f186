package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Meta's Audience Network SDK: initialization only logs, as nothing is fetched.
 */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialized for " + context.getPackageName());
    }
}
