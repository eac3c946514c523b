// Stand-in for the Baidu ad SDK (not served): no network; the splash ad for a non-empty id is a
// plain view in the container, dismissed after three seconds or when clicked.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
    public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String adPlaceId) {
        if (adPlaceId.isEmpty()) {
            listener.onAdFailed("empty ad id");
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        TextView view = new TextView(context);
        view.setText("Baidu " + adPlaceId);
        view.setOnClickListener(v -> {
            handler.removeCallbacksAndMessages(null);
            listener.onAdDismissed();
        });
        container.addView(view);
        handler.postDelayed(listener::onAdDismissed, 3000);
    }
}
