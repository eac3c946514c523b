// Stand-in for the bytedance ad SDK (not served).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdNative {
    private final Context context;
    private final String appId;

    TTAdNative(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        if (appId.isEmpty() || slot.codeId.isEmpty()) {
            listener.onError(40006, "empty id");
        } else {
            listener.onInteractionAdLoad(new TTInteractionAd(slot.codeId));
        }
    }

    /**
     * The timeout is ignored and onTimeout is never called, unlike the bytedance SDK, which calls
     * onTimeout when no ad loads in time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (appId.isEmpty() || slot.codeId.isEmpty()) {
            listener.onError(40006, "empty id");
        } else {
            listener.onSplashAdLoad(new TTSplashAd(context, slot.codeId));
        }
    }
}
