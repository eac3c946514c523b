// Stand-in for the GDT ad SDK (not served).
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAD {
    /** Shows the ad in the container; onEnd runs when it ends after 3 s, or at once when none comes. */
    public SplashAD(Activity activity, ViewGroup container, String appId, String posId, Runnable onEnd) {
        if (posId.isEmpty()) {
            onEnd.run();
            return;
        }
        TextView view = new TextView(activity);
        view.setText("GDT " + posId);
        container.addView(view);
        container.postDelayed(onEnd, 3000);
    }
}
