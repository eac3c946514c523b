// Stand-in for the offer-wall SDK (not served): its offer wall is a plain screen with the title on
// the colour given.
package com.zalrelia.sdklibrary.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class XWUtils {
    private static XWUtils instance;

    private Context context;
    private String appId, appSecret, appSign, title, color;

    /** One instance for the application; its wall opens on the latest caller's context. */
    public static synchronized XWUtils getInstance(Context context) {
        if (instance == null || instance.context.getApplicationContext() != context.getApplicationContext()) {
            instance = new XWUtils();
        }
        instance.context = context;
        return instance;
    }

    public void init(String appId, String appSecret, String uid) {
        this.appId = appId;
        this.appSecret = appSecret;
        appSign = Integer.toHexString((appId + uid + appSecret).hashCode());
    }

    public void setTitleBGColorString(String color) {
        this.color = color;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppSign() {
        return appSign;
    }

    public void jumpToAd() {
        TextView bar = new TextView(context);
        bar.setText(title);
        bar.setBackgroundColor(Color.parseColor(color));
        Dialog wall = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        wall.setContentView(bar);
        wall.show();
    }
}
