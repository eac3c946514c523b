// Stand-in for the Baidu ad SDK (not served).
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdDismissed();

    void onAdFailed(String reason);
}
