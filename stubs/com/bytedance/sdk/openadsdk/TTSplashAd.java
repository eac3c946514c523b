// Stand-in for the bytedance ad SDK (not served): a plain view naming the ad; a click skips it,
// and its time is over after three seconds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final TextView view;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTSplashAd(Context context, String codeId) {
        view = new TextView(context);
        view.setText("bytedance " + codeId);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        view.setOnClickListener(v -> {
            handler.removeCallbacksAndMessages(null);
            listener.onAdSkip();
        });
        handler.postDelayed(listener::onAdTimeOver, 3000);
    }
}
