package org.cocos2dx.cpp;

import android.os.Bundle;

/**
 * The game's activity, started by SlowActi. Ads are loaded by the activity chain below it; the
 * C++ game is told of offerwall coins and of its own big ad through the two native calls.
 */
public class Game extends BoardActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// BoardActivity's waterfalls read the Pangle loaded flags, so the first loads start here.
		loadTTRewardAd();
		loadTTFullScreenVideoAd();
		loadTTExpressAd();
	}

	public static native void notifyGameOfferwallCoins(int coins);

	public static native void notifyShowOurBigAd(int type);
}
