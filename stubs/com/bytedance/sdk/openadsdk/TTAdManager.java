// Stand-in for the bytedance ad SDK (not served).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final String appId;

    public TTAdManager(String appId) {
        this.appId = appId;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context, appId);
    }

    /** The stand-in asks for no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
