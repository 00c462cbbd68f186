package org.cocos2dx.cpp;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows ad messages to the player as short toasts.
 */
public class CallToast {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
