package com.zennelio.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.zennelio.milk.R;

/**
 * Shows the Baidu splash ad for baidu_splash_adId and closes when it ends or fails.
 */
public class RSplashActivity extends Activity implements SplashAdListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ttsplash);
        new SplashAd(this, (ViewGroup) findViewById(R.id.splash_container), this, AdPlugin.baidu_splash_adId);
    }

    @Override
    public void onAdDismissed() {
        finish();
    }

    @Override
    public void onAdFailed(String reason) {
        finish();
    }
}
