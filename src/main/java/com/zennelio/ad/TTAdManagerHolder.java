package com.zennelio.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the one bytedance TTAdManager of the process, set up on first use for AdPlugin.jrtt_appId.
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
