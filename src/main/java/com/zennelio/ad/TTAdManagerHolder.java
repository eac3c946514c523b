/*
 * Lazily creates one TTAdManager for AdPlugin.jrtt_appId and returns that same manager on every
 * later call; the method is synchronized so two threads can't both create one.
 */
package com.zennelio.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * The process's one bytedance TTAdManager, for AdPlugin.jrtt_appId.
 */
public class TTAdManagerHolder {
    private static TTAdManager sManager;

    public static synchronized TTAdManager getInstance(Context context) {
        if (sManager == null) {
            sManager = new TTAdManager(AdPlugin.jrtt_appId);
        }
        return sManager;
    }
}
