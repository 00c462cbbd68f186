package org.cocos2dx.cpp;

import android.app.Application;

/**
 * The application named in the manifest. Its WayManager shows app-open ads whenever the app comes
 * to the foreground.
 */
public class MyApplication extends Application {
    private WayManager wayManager;

    @Override
    public void onCreate() {
        super.onCreate();
        wayManager = new WayManager(this);
    }
}
