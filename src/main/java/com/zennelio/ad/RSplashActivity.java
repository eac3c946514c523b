/*
 * Replaces SplashActivity's GDT ad with Baidu's, keeping its layout and passing finish as the
 * callback the ad runs when it is done.
 */
package com.zennelio.ad;

import android.view.ViewGroup;

import com.baidu.mobads.SplashAd;

/**
 * SplashActivity for Baidu's splash ad.
 */
public class RSplashActivity extends SplashActivity {
    @Override
    protected void showAd(ViewGroup container) {
        new SplashAd(this, container, this::finish, AdPlugin.baidu_splash_adId);
    }
}
