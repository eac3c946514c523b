/*
 * Robolectric tests that call AdPlugin's actions through CordovaHost. Interstitials are checked by
 * the dialog they leave showing, and splash actions by launching the activity the plugin started
 * and reading the ad view in its container. Time is advanced on the main looper to fire the
 * delayed end and time-over callbacks. Permission requests are answered by CordovaHost. Empty ids
 * are used to drive the failure paths.
 */
package com.zennelio.ad;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennelio.milk.*;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AdPluginTest {
    private final CordovaHost host = new CordovaHost();

    /**
     * The ids are static fields that some tests set to empty, so each one is reset to its default
     * after every test.
     */
    @After
    public void restoreIds() {
        AdPlugin.gdt_splash_adId = "YOUR_GDT_SPLASH_AD_ID";
        AdPlugin.baidu_splash_adId = "YOUR_BAIDU_SPLASH_AD_ID";
        AdPlugin.jrtt_insert_adId = "YOUR_JRTT_INSERT_AD_ID";
        AdPlugin.jrtt_splash_adId = "YOUR_JRTT_SPLASH_AD_ID";
    }

    /**
     * Runs an action and returns the text of the dialog then showing, or null; the plugin's own
     * result is ignored.
     */
    private String show(String action) {
        host.exec("AdPlugin", action, "[]");
        return CordovaHost.dialogText();
    }

    /**
     * Robolectric only records startActivity, so this launches the activity the action started; it
     * returns null if none was started.
     */
    private ActivityController<Activity> splash(String action) throws Exception {
        host.exec("AdPlugin", action, "[]");
        return host.launch();
    }

    private static TextView shown(ActivityController<Activity> splash) {
        return (TextView) ((ViewGroup) splash.get().findViewById(R.id.splash_container)).getChildAt(0);
    }

    /**
     * Advances the main looper's clock, which fires any delayed callbacks that fall inside the
     * interval.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void baiduInterstitialIsPreloaded() {
        // The first call shows an ad straight away, so the ad was already loaded before the call.
        assertEquals("Baidu YOUR_BAIDU_INSERT_AD_ID", show("showBaiDuInsertAD"));
        ShadowDialog.getLatestDialog().dismiss();
        show("showBaiDuInsertAD");
        show("showBaiDuInsertAD");
        // Three calls give only two dialogs: the third call, made while the second ad is still up,
        // gets no new ad.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void gdtInterstitialNeedsThePermissions() throws Exception {
        // READ_PHONE_STATE is granted beforehand, so the plugin asks only for the two permissions
        // still missing and shows nothing yet.
        shadowOf(host.activity.getApplication()).grantPermissions(READ_PHONE_STATE);
        assertNull(show("showGdtInsertAD"));
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION},
                shadowOf(host.activity).getLastRequestedPermission().requestedPermissions);
        // Granting the request lets the pending call go on and show the GDT ad.
        host.answerPermissions(true);
        assertEquals("GDT YOUR_GDT_INSERT_AD_ID", CordovaHost.dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        // Once every permission is held, the next call shows the ad directly without asking.
        shadowOf(host.activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION);
        assertEquals("GDT YOUR_GDT_INSERT_AD_ID", show("showGdtInsertAD"));
    }

    @Test
    public void deniedPermissionOpensTheSettings() throws Exception {
        show("showGdtInsertAD");
        // Denying the request shows no ad; instead the plugin shows a toast and starts the app's
        // details screen in Settings.
        host.answerPermissions(false);
        assertNull(CordovaHost.dialogText());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用缺少必要的权限"));
        var settings = shadowOf(host.activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:com.zennelio.milk",
                settings.getAction() + " " + settings.getData());
    }

    @Test
    public void gdtAndBaiduSplashCloseWhenTheAdEnds() throws Exception {
        var gdt = splash("showGdtSplashAD");
        var baidu = splash("showBaiduSplashAD");
        assertEquals("GDT YOUR_GDT_SPLASH_AD_ID", shown(gdt).getText());
        assertEquals("Baidu YOUR_BAIDU_SPLASH_AD_ID", shown(baidu).getText());
        assertFalse(gdt.get().isFinishing() || baidu.get().isFinishing());
        // Three seconds reach the 3000 ms end delay, so both activities finish together.
        idle(3);
        assertTrue(gdt.get().isFinishing() && baidu.get().isFinishing());
        // With empty ids the ad ends at once, so each activity is already finishing when its
        // launch returns.
        AdPlugin.gdt_splash_adId = AdPlugin.baidu_splash_adId = "";
        assertTrue(splash("showGdtSplashAD").get().isFinishing() && splash("showBaiduSplashAD").get().isFinishing());
    }

    @Test
    public void jrttInterstitialShows() {
        assertEquals("bytedance YOUR_JRTT_INSERT_AD_ID", show("showJrttInsertAD"));
        AdPlugin.jrtt_insert_adId = "";
        show("showJrttInsertAD");
        assertEquals("code: 40006  message: empty id", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jrttSplashClosesOnSkipOrTimeOver() throws Exception {
        // Two splash activities: one is skipped by clicking the ad view, the other is left to run.
        var timed = splash("showJrttSplashAD");
        var skipped = splash("showJrttSplashAD");
        assertEquals("bytedance YOUR_JRTT_SPLASH_AD_ID", shown(timed).getText());
        shown(skipped).performClick();
        assertTrue(skipped.get().isFinishing());
        // After 2 s the 3000 ms timer is still pending; the third second fires onAdTimeOver and
        // closes it.
        idle(2);
        assertFalse(timed.get().isFinishing());
        idle(1);
        assertTrue(timed.get().isFinishing());
    }

    @Test
    public void jrttSplashClosesOnErrorOrReturn() throws Exception {
        // Stopping the activity, as when another screen covers it, doesn't finish it; coming back
        // through restart and resume does.
        var covered = splash("showJrttSplashAD").pause().stop();
        assertFalse(covered.get().isFinishing());
        assertTrue(covered.restart().resume().get().isFinishing());
        // An empty splash id makes the load fail, so the activity finishes at once and toasts the
        // error as code=message.
        AdPlugin.jrtt_splash_adId = "";
        assertTrue(splash("showJrttSplashAD").get().isFinishing());
        assertEquals("40006=empty id", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherActionsAreInvalid() {
        // showVideoAD is not one of the plugin's actions.
        assertEquals("INVALID_ACTION \"Invalid action\"", host.exec("AdPlugin", "showVideoAD", "[]"));
    }
}
