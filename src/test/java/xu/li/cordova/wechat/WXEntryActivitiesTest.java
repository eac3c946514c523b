/*
 * Checks that a WeChat payment response, packed into a Bundle and sent with MMessageActV2 to
 * WXPayEntryActivity, reaches the Wechat plugin's pending callback: as OK for errCode 0 and as an
 * ERROR carrying the plugin's message otherwise.
 */
package xu.li.cordova.wechat;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zennelio.milk.CordovaHost;

import org.apache.cordova.CallbackContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WeChat's answer, sent as the OpenSDK sends it, reaches the Wechat plugin's pending call. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivitiesTest {
    private final CordovaHost host = new CordovaHost();

    private String payAnswer(int errCode) throws Exception {
        // getPlugin makes the plugin manager create Wechat, so the plugin is set up before the
        // answer arrives.
        host.webView.getPluginManager().getPlugin("Wechat");
        // The pending call; its result is stored in results under the id pay.
        Wechat.currentCallbackContext = new CallbackContext("pay", host.webView);
        var resp = new PayResp();
        resp.errCode = errCode;
        var args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.targetPkgName = "com.zennelio.milk";
        args.targetClassName = "com.zennelio.milk.wxapi.WXPayEntryActivity";
        MMessageActV2.send(host.activity, args);
        // Launching the entry activity delivers the answer, and the activity finishes itself once
        // it has passed the answer on.
        assertTrue(host.launch().get().isFinishing());
        return host.results.get("pay");
    }

    @Test
    public void paymentAnswerReachesThePendingCall() throws Exception {
        assertEquals("OK \"OK\"", payAnswer(0));
    }

    @Test
    public void errorCodeReachesItAsItsError() throws Exception {
        // errCode -2 comes back as an ERROR with the plugin's text for that code.
        assertEquals("ERROR \"用户点击取消并返回\"", payAnswer(-2));
    }
}
