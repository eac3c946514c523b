// Stand-in for the GDT ad SDK (not served): no network; the splash ad for a non-empty id is a
// plain view in the container, dismissed after three seconds or when clicked.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    public SplashAD(Activity activity, ViewGroup container, String appId, String posId, SplashADListener listener) {
        if (posId.isEmpty()) {
            listener.onNoAD(new AdError("empty ad id"));
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        TextView view = new TextView(activity);
        view.setText("GDT " + posId);
        view.setOnClickListener(v -> {
            handler.removeCallbacksAndMessages(null);
            listener.onADDismissed();
        });
        container.addView(view);
        handler.postDelayed(listener::onADDismissed, 3000);
    }
}
