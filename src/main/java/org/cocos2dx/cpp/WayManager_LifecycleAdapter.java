/*
 * Forwards process lifecycle events to WayManager for the androidx lifecycle library. Only
 * ON_START is handled, and it calls onStart when no logger is passed or when the logger approves
 * the call; calls with onAny set and all other events are ignored.
 */
package org.cocos2dx.cpp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class WayManager_LifecycleAdapter implements GeneratedAdapter {
    final WayManager mReceiver;

    WayManager_LifecycleAdapter(WayManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
