// Stand-in for the GDT ad SDK (not served).
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class InterstitialAD {
    private final Activity activity;
    private final String posId;
    private AbstractInterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    /**
     * This stub answers at once, while the GDT SDK loads the ad over the network and calls the
     * listener later.
     */
    public void loadAD() {
        if (posId.isEmpty()) {
            listener.onNoAD(new AdError("empty ad id"));
        } else {
            listener.onADReceive();
        }
    }

    public void show() {
        TextView view = new TextView(activity);
        view.setText("GDT " + posId);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.show();
    }
}
