// Stand-in for the bytedance ad SDK (not served).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

/**
 * Shows a plain dialog labelled with the code ID.
 */
public class TTInteractionAd {
    private final String codeId;

    TTInteractionAd(String codeId) {
        this.codeId = codeId;
    }

    public void showInteractionAd(Activity activity) {
        TextView view = new TextView(activity);
        view.setText("bytedance " + codeId);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.show();
    }
}
