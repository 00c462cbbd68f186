package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Pangle ad SDK: an interaction express ad. render() answers onRenderSuccess with
 * a plain view of the slot's accepted size; shown over an activity it reports onAdShow, and is
 * dismissed once watched.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final float width;
    private final float height;
    private AdInteractionListener listener;
    private View view;

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void render() {
        TTAdSdk.later(0, () -> {
            view = new View(context);
            listener.onRenderSuccess(view, width, height);
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (view == null) {
            return;
        }
        View shown = view;
        TTAdSdk.later(0, () -> listener.onAdShow(shown, getInteractionType()));
        TTAdSdk.later(TTAdSdk.WATCH_MS, listener::onAdDismiss);
    }

    public void destroy() {
        view = null;
    }
}
