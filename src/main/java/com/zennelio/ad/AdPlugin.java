/*
 * Exposes a Cordova plugin whose execute method maps six action strings to interstitial and splash
 * ads from three ad SDKs. pluginInitialize runs first and creates the shared TTAdNative and the
 * Baidu InterstitialAd. It preloads that interstitial and reloads it after each dismissal, so a
 * later showBaiDuInsertAD can find it ready. Splash actions only start a separate activity. On API
 * 23 and above, GDT interstitials first pass a runtime permission check, and the result arrives in
 * onRequestPermissionResult. TTSplashActivity reads jrtt_splash_adId from the static ID fields
 * here.
 */
package com.zennelio.ad;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.callback.AQuery2;
import com.baidu.mobads.BaiduManager;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class AdPlugin extends CordovaPlugin {
    public static final String TAG = "Cordova.Plugin.Wechat";
    public static final String PREFS_NAME = "Cordova.Plugin.Wechat";

    public static final String GDT_PROPERTY_KEY = "gdt_id";
    public static final String BAIDU_PROPERTY_KEY = "baidu_id";
    public static final String JRTT_PROPERTY_KEY = "jrtt_id";

    //广点通 ID
    public static String gdt_appId = "YOUR_GDT_APP_ID";
    public static String gdt_insert_adId = "YOUR_GDT_INSERT_AD_ID";
    public static String gdt_splash_adId = "YOUR_GDT_SPLASH_AD_ID";

    //百度 ID
    public static String baidu_appId = "YOUR_BAIDU_APP_ID";
    public static String baidu_insert_adId = "YOUR_BAIDU_INSERT_AD_ID";
    public static String baidu_splash_adId = "YOUR_BAIDU_SPLASH_AD_ID";

    //穿山甲 ID
    public static String jrtt_appId = "YOUR_JRTT_APP_ID";
    public static String jrtt_insert_adId = "YOUR_JRTT_INSERT_AD_ID";
    public static String jrtt_splash_adId = "YOUR_JRTT_SPLASH_AD_ID";

    //百度
    private InterstitialAd interAd;

    private AQuery2 mAQuery;

    //穿山甲
    private TTAdNative mTTAdNative;
    private ViewGroup mRootView;
    private Dialog mAdDialog;
    private ImageView mAdImageView;
    private TextView mDislikeView;
    private ImageView mCloseImageView;

    @Override
    protected void pluginInitialize() {
        // mTTAdNative must be set here before any showJrttInsertAD call, because loadInteractionAd
        // uses it without a null check.
        mTTAdNative = TTAdManagerHolder.getInstance(cordova.getActivity())
                .createAdNative(cordova.getActivity());
        TTAdManagerHolder.getInstance(cordova.getActivity()).requestPermissionIfNecessary(cordova.getActivity());
        BaiduManager.init(cordova.getActivity());
        // The string value of baid_insert_adId at this moment is passed in, so assigning that
        // static field later does not change this ad object.
        interAd = new InterstitialAd(cordova.getActivity(), baidu_insert_adId);
        interAd.setListener(new InterstitialAdListener() {
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdPresent() {
            }

            @Override
            public void onAdFailed(String reason) {
            }

            @Override
            public void onAdDismissed() {
                // preload the next interstitial once the current one is closed
                interAd.loadAd();
            }

            @Override
            public void onAdClick(InterstitialAd ad) {
            }
        });
        // Preloads the first Baidu interstitial so showBaiDuInsertAD can display it at once if
        // loading has already finished.
        interAd.loadAd();
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Unknown actions return false, which Cordova reports as an invalid action. No action uses
        // callbackContext, so JavaScript gets no result back from any of them.
        boolean bFound = true;
        if (action.equals("showGdtInsertAD")) {
            // On Android M (API 23) and above, checkAndRequestPermission(1) either shows the ad
            // directly or asks for the missing permissions first. Below M, permissions are granted
            // at install time, so the ad is shown immediately.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndRequestPermission(1);
            } else {
                showGdtInsertAD();
            }
        } else if (action.equals("showGdtSplashAD")) {
            showGdtSplashAD();
        } else if (action.equals("showBaiDuInsertAD")) {
            showBaiDuInsertAD();
        } else if (action.equals("showBaiduSplashAD")) {
            showBaiduSplashAD();
        } else if (action.equals("showJrttInsertAD")) {
            showJrttInsertAD();
        } else if (action.equals("showJrttSplashAD")) {
            showJrttSplashAD();
        } else {
            bFound = false;
        }

        return bFound;
    }

    private void showGdtInsertAD() {
        // A new InterstitialAD is built on every call. The listener shows it as soon as it is
        // received, and onNoAD drops a failed load without any message.
        final InterstitialAD iad = new InterstitialAD(cordova.getActivity(), gdt_appId, gdt_insert_adId);
        iad.setADListener(new AbstractInterstitialADListener(){
            @Override
            public void onNoAD(AdError error){
            }
            @Override
            public void onADReceive() {
                iad.show();
            }
        });
        iad.loadAD();
    }

    private void showGdtSplashAD() {
        // Starts SplashActivity over the Cordova activity. The plugin neither waits for it nor
        // learns when it closes.
        cordova.getActivity().startActivity(new Intent(cordova.getActivity(), SplashActivity.class));
    }

    private void showBaiDuInsertAD() {
        // If the preloaded ad is not ready, this call only starts a load and shows nothing. A
        // later call may then find the ad ready.
        if (interAd.isAdReady()) {
            interAd.showAd(cordova.getActivity());
        } else {
            interAd.loadAd();
        }
    }

    private void showBaiduSplashAD() {
        cordova.getActivity().startActivity(new Intent(cordova.getActivity(), RSplashActivity.class));
    }

    private void showJrttInsertAD() {
        loadInteractionAd(jrtt_insert_adId);
    }

    private void showJrttSplashAD() {
        cordova.getActivity().startActivity(new Intent(cordova.getActivity(), TTSplashActivity.class));
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission(int type) {
        // Collects only the permissions that are not yet granted, so an empty list means all three
        // are already held.
        List<String> lackedPermission = new ArrayList<>();
        if (!cordova.hasPermission(android.Manifest.permission.READ_PHONE_STATE)) {
            lackedPermission.add(android.Manifest.permission.READ_PHONE_STATE);
        }

        if (!cordova.hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            lackedPermission.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!cordova.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            lackedPermission.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            // Type 1 is the only value handled, and the only value execute passes. Any other type
            // does nothing, even when all permissions are held.
            if (type == 1) {
                showGdtInsertAD();
            }
        } else {
            // 请求所缺少的权限，在onRequestPermissionResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1024 must match the check in onRequestPermissionResult, which then
            // shows the GDT ad.
            cordova.requestPermissions(this, 1024, requestPermissions);
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty grantResults array returns true, because no entry is denied.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // A different request code, or any single denial, takes the else branch. For example,
        // results [GRANTED, DENIED] make hasAllPermissionsGranted return false, so a toast appears
        // and the settings page opens.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            showGdtInsertAD();
        } else {
            // 如果用户没有授权，那么应该说明意图，引导用户去设置里面授权。
            Toast.makeText(cordova.getActivity(), "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI makes the settings screen open the details page for this app
            // instead of a general list.
            intent.setData(Uri.parse("package:" + cordova.getActivity().getPackageName()));
            cordova.getActivity().startActivity(intent);
        }
    }

    /**
     * Requests one JRTT interaction ad for codeId, accepting images of 600x900 and allowing deep
     * links. Nothing is cached, so each showJrttInsertAD call makes a fresh request.
     */
    private void loadInteractionAd(String codeId) {
        //创建互动广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 900)
                .build();

        //请求广告
        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors only show a toast with the SDK code and message, and no retry is made.
                TToast.show(cordova.getActivity(), "code: " + code + "  message: " + message);
            }

            //插屏广告加载成功时调用
            @Override
            public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
                // The ad is shown on the Cordova activity as soon as it loads.
                ttInteractionAd.showInteractionAd(cordova.getActivity());
            }
        });
    }
}
