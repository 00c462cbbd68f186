package com.tendcloud.tenddata;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the TalkingData analytics SDK: an event is written to the log under the tag
 * "TalkingDataGA" instead of being sent to its servers.
 */
public class TalkingDataGA {
    public static void onEvent(String eventId, Map<String, Object> params) {
        Log.i("TalkingDataGA", eventId + " " + params);
    }
}
