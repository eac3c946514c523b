/*
 * Shows a JRTT splash ad in a full-screen container and finishes itself when the ad ends, fails or
 * does not arrive. onCreate posts a 2000 ms fallback message and starts the ad request at the same
 * time. Whichever path reaches goToMainActivity first finishes the activity. mHasLoaded lets any
 * SDK result disable the fallback. mForceGoMain makes the activity finish at once when it resumes
 * after onStop, for example after another activity covered it.
 */
package com.zennelio.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zennelio.milk.R;

public class TTSplashActivity extends Activity implements WeakHandler.IHandler {

    private static final String TAG = "SplashActivity";
    /**
     * Used both as the fallback message delay and as the timeout passed to loadSplashAd, so both
     * fire at about 2 s.
     */
    private static final int AD_TIME_OUT = 2000;
    private static final int MSG_GO_MAIN = 1;

    private FrameLayout mSplashContainer;


    private final WeakHandler mHandler = new WeakHandler(this);
    /**
     * Set in onStop. The next onResume then finishes the activity instead of showing the splash
     * again.
     */
    private boolean mForceGoMain;
    /**
     * Set by the error, timeout and load callbacks, so the delayed MSG_GO_MAIN no longer finishes
     * the activity.
     */
    private boolean mHasLoaded;

    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ttsplash);
        mSplashContainer = findViewById(R.id.splash_container);
        mTTAdNative = TTAdManagerHolder.getInstance(getApplicationContext()).createAdNative(this);
        TTAdManagerHolder.getInstance(this).requestPermissionIfNecessary(this);

        // leave the splash screen if no ad has loaded in time
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
        loadSplashAd();
    }

    @Override
    protected void onResume() {
        if (mForceGoMain) {
            // Pending messages are removed before finishing so the fallback does not run again.
            mHandler.removeCallbacksAndMessages(null);
            goToMainActivity();
        }

        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();

        mForceGoMain = true;
    }

    private void loadSplashAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdPlugin.jrtt_splash_adId)
                .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                Log.d(TAG, message);
                mHasLoaded = true;
                showToast(code + "=" +  message);
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onTimeout() {
                mHasLoaded = true;
                showToast("开屏广告加载超时");
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                mHasLoaded = true;
                // Cancels the 2000 ms fallback, because the ad's onAdSkip and onAdTimeOver
                // listeners now decide when the activity ends.
                mHandler.removeCallbacksAndMessages(null);
                if (ad != null) {
                    //获取SplashView
                    View view = ad.getSplashView();
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Starts no activity. It only clears the container and calls finish, which returns to the
     * activity that launched this one.
     */
    private void goToMainActivity() {
        mSplashContainer.removeAllViews();
        finish();
    }

    private void showToast(String msg) {
        TToast.show(this, msg);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_GO_MAIN:
                // Acts only when no SDK callback has arrived. If the ad loaded, its own listeners
                // finish the activity.
                if (!mHasLoaded) {
                    goToMainActivity();
                }
                break;
        }
    }
}
