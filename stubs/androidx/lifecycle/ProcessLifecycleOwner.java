/*
 * A process-wide lifecycle stub that follows the running Application's count of started activities
 * and passes observers to Lifecycling.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.Lifecycle.State;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for lifecycle-process's ProcessLifecycleOwner (served only as an AAR). The process is
 * CREATED from the start; it moves to STARTED when the running Application's first activity
 * starts and back to CREATED when its last one stops. Observers are wrapped by lifecycle-common's
 * Lifecycling, which finds generated adapters such as WayManager_LifecycleAdapter.
 */
public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner OWNER = new ProcessLifecycleOwner();

    private Application application;
    private ProcessLifecycle lifecycle;
    private int startedActivities;

    public static LifecycleOwner get() {
        Application running = ActivityThread.currentApplication();
        if (OWNER.application != running) {
            OWNER.bind(running);
        }
        return OWNER;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void bind(Application running) {
        application = running;
        lifecycle = new ProcessLifecycle();
        startedActivities = 0;
        running.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}

            @Override
            public void onActivityStarted(Activity activity) {
                if (application == running && ++startedActivities == 1) {
                    lifecycle.moveTo(State.STARTED, Event.ON_START);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The androidx class waits about 700 ms after the last activity stops before
                // sending ON_STOP, and it also sends ON_RESUME and ON_PAUSE. This stub moves to
                // CREATED at once and never reaches RESUMED.
                if (application == running && --startedActivities == 0) {
                    lifecycle.moveTo(State.CREATED, Event.ON_STOP);
                }
            }
        });
    }

    private class ProcessLifecycle extends Lifecycle {
        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
        private State state = State.CREATED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            LifecycleEventObserver eventObserver = Lifecycling.lifecycleEventObserver(observer);
            observers.put(observer, eventObserver);
            eventObserver.onStateChanged(ProcessLifecycleOwner.this, Event.ON_CREATE);
            if (state == State.STARTED) {
                eventObserver.onStateChanged(ProcessLifecycleOwner.this, Event.ON_START);
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void moveTo(State next, Event event) {
            state = next;
            for (LifecycleEventObserver observer : new ArrayList<>(observers.values())) {
                observer.onStateChanged(ProcessLifecycleOwner.this, event);
            }
        }
    }
}
