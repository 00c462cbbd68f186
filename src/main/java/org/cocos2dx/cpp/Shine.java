/*
 * Holds shared settings as mutable public static fields with no methods, so every class in the
 * package reads and writes the same values: ad slot ids, flags and launch counters. PartyAd reads
 * the slot ids and isLandscape when it loads ads, and SlowActi writes noAds and startTimes at
 * launch.
 */
package org.cocos2dx.cpp;

public class Shine {
    public static int old = 0;

    /**
     * Read by PartyAd.buildConfig during PartyAd.onCreate, so a change made after that point does
     * not reach the already initialized SDK.
     */
    public static String pangleAppId = "YOUR_PANGLE_APP_ID";  // 穿山甲 appid




    public static String pangleExpressCodeId = "YOUR_PANGLE_EXPRESS_CODE_ID";
    /**
     * Slot id read by loadTTFullScreenVideoAd. pangleExpressCodeId feeds loadTTExpressAd and
     * pangleRewardVideoCodeId feeds loadRewardVideoAd.
     */
    public static String pangleFullScreenVideoCodeId = "YOUR_PANGLE_FULLSCREEN_VIDEO_CODE_ID";  // 穿山甲全屏视频
    public static String pangleRewardVideoCodeId = "YOUR_PANGLE_REWARD_VIDEO_CODE_ID";  // 穿山甲激励视频


    public static String facebookInterstitialMidId = "";




    public static boolean interstitialEnabled = true;
    public static int interstitialMode = 0;
    /**
     * Picks orientation and sizes in all three PartyAd loaders; the default false selects the
     * portrait values.
     */
    public static boolean isLandscape = false;
    /**
     * Set true by SlowActi only when the stored no_ads value equals 10000; SlowActi never resets
     * it to false.
     */
    public static boolean noAds = false;
    public static String facebookRewardVideoHighId = "";


    /**
     * SlowActi loads this from start_times before writing back the value plus one, so during a run
     * it holds the count from before this launch.
     */
    public static int startTimes = 0;

    public static String facebookInterstitialHighId = "";




    public static boolean threadSafePiano = false;

    public static String admobHiInterstitialId = "YOUR_ADMOB_AD_UNIT_ID_1";
    public static int videoAdMode = 2;

    public static int shineCount = 0;


    public static String admobHiRewardedVideoId = "YOUR_ADMOB_AD_UNIT_ID_2";


    public static String facebookRewardVideoMidId = "";


    public static String odbc = "60";

    public static String admobMidInterstitialId = "YOUR_ADMOB_AD_UNIT_ID_3"; // int

    public static String admobRewardedVideoId = "YOUR_ADMOB_AD_UNIT_ID_4"; // admod
    public static String admobInterstitialId = "YOUR_ADMOB_BANNER_UNIT_ID"; // admod int
    public static String id = "YOUR_ADMOB_BANNER_UNIT_ID"; // admod
    public static String facebookRewardVideoLowId = "";
    public static String ironSourceAppKey = "YOUR_APP_KEY";
    public static String facebookInterstitialLowId = "";

    public static String publicKey = "YOUR_LICENSE_PUBLIC_KEY";
    public static String admobAppOpenId = "YOUR_ADMOB_AD_UNIT_ID_5"; // admod sq large int

    public static int nylon = 1; // 1 display 2 click // admob int
    public static String thankful ="YOUR_TEST_DEVICE_ID"; // udid

    public static String admobMidRewardedVideoId = "YOUR_ADMOB_AD_UNIT_ID_6"; // admod fullscreen

}
