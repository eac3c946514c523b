package com.zennelio.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.zennelio.milk.R;

/**
 * Shows the GDT splash ad for gdt_splash_adId and closes when it ends or fails.
 */
public class SplashActivity extends Activity implements SplashADListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ttsplash);
        new SplashAD(this, (ViewGroup) findViewById(R.id.splash_container),
                AdPlugin.gdt_appId, AdPlugin.gdt_splash_adId, this);
    }

    @Override
    public void onADDismissed() {
        finish();
    }

    @Override
    public void onNoAD(AdError error) {
        finish();
    }
}
