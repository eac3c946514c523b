// Stand-in for the Baidu ad SDK (not served).
package com.baidu.mobads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
    /** Shows the ad in the container; onEnd runs when it ends after 3 s, or at once when none comes. */
    public SplashAd(Context context, ViewGroup container, Runnable onEnd, String adPlaceId) {
        if (adPlaceId.isEmpty()) {
            onEnd.run();
            return;
        }
        TextView view = new TextView(context);
        view.setText("Baidu " + adPlaceId);
        container.addView(view);
        container.postDelayed(onEnd, 3000);
    }
}
