// Stand-in for the bytedance ad SDK (not served): the SDK set up for one app id.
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

    /** The stand-in needs no permission and asks for none. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
