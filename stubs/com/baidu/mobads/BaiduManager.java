// Stand-in for the Baidu ad SDK (not served).
package com.baidu.mobads;

import android.content.Context;

public class BaiduManager {
    static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
