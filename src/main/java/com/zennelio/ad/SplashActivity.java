/*
 * Sets the splash layout, then hands its container to showAd, which subclasses override to pick
 * the ad network; the ad gets finish as its end callback, so the activity closes when the ad calls
 * it.
 */
package com.zennelio.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.zennelio.milk.R;

/**
 * Shows a splash ad in its container and closes when the ad ends or fails; GDT's here.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ttsplash);
        // showAd must run after setContentView, because the container only exists once the layout
        // is set.
        showAd(findViewById(R.id.splash_container));
    }

    protected void showAd(ViewGroup container) {
        new SplashAD(this, container, AdPlugin.gdt_appId, AdPlugin.gdt_splash_adId, this::finish);
    }
}
