// Stand-in for the Baidu ad SDK (not served).
package com.baidu.mobads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class InterstitialAd {
    private final String adPlaceId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub answers at once, while the Baidu SDK loads the ad over the network and calls the
     * listener later.
     */
    public void loadAd() {
        ready = BaiduManager.appContext != null && !adPlaceId.isEmpty();
        if (ready) {
            listener.onAdReady();
        } else {
            listener.onAdFailed("no init or empty ad id");
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        ready = false;
        TextView view = new TextView(activity);
        view.setText("Baidu " + adPlaceId);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onAdDismissed());
        dialog.show();
    }
}
