/*
 * Builds a working Cordova plugin stack on a Robolectric AppCompatActivity, so tests can call
 * plugins by service and action as JavaScript would. Plugin replies are caught by overriding
 * sendPluginResult and stored by callback id in results, and exec reads its own reply back right
 * after the call. answerPermissions and launch take the place of what Android would do after a
 * permission request or a startActivity.
 */
package com.zennelio.milk;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.*;

import org.apache.cordova.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Hosts Cordova as CordovaActivity does; keeps what each caller gets back. */
public class CordovaHost {
    public final AppCompatActivity activity;
    public final CordovaInterfaceImpl cordova;
    public final CordovaWebViewImpl webView;
    public final Map<String, String> results = new HashMap<>();
    /**
     * Counter that makes each exec's callback id unique, so one call's result never overwrites
     * another's.
     */
    private int calls;

    public CordovaHost() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompatActivity needs an AppCompat theme, and the theme must be set before setup runs
        // onCreate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
        cordova = new CordovaInterfaceImpl(activity);
        ConfigXmlParser parser = new ConfigXmlParser();
        // Reads the app's config.xml, which supplies the plugin entries and preferences used
        // below.
        parser.parse(activity);
        webView = new CordovaWebViewImpl(CordovaWebViewImpl.createEngine(activity, parser.getPreferences())) {
            @Override
            public void sendPluginResult(PluginResult result, String callbackId) {
                // Stores text such as OK "OK": the status name, looked up from its int ordinal,
                // followed by the JSON-encoded message.
                results.put(callbackId, PluginResult.Status.values()[result.getStatus()] + " " + result.getMessage());
            }
        };
        webView.init(cordova, parser.getPluginEntries(), parser.getPreferences());
        // Needs the plugin manager, which only exists after webView.init.
        cordova.onCordovaInit(webView.getPluginManager());
    }

    /** Calls as Cordova's JavaScript bridge does. */
    public String exec(String service, String action, String jsonArgs) {
        // The callback id is the service name plus a running count, e.g. AdPlugin1, then
        // AdPlugin2.
        String callbackId = service + ++calls;
        webView.getPluginManager().exec(service, action, callbackId, jsonArgs);
        // The result is null when the plugin hasn't answered during the call, e.g. while it waits
        // for permissions.
        return results.get(callbackId);
    }

    /** Answers the last permission request as CordovaActivity hands it to Cordova. */
    public void answerPermissions(boolean grant) throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One grant code per requested permission, all granted or all denied; CordovaInterfaceImpl
        // routes them by request code to the plugin that asked.
        int[] grants = new int[request.requestedPermissions.length];
        Arrays.fill(grants, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        cordova.onRequestPermissionResult(request.requestCode, request.requestedPermissions, grants);
    }

    /** Launches, as Android would, this app's activity that was started last. */
    @SuppressWarnings("unchecked")
    public ActivityController<Activity> launch() throws Exception {
        // Peeks first so that an intent with no component, such as the Settings screen, stays
        // queued for the caller; only a component intent is taken off the queue and built through
        // setup.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : Robolectric.buildActivity((Class<Activity>)
                Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName()), intent).setup();
    }

    /** What the showing dialog says, or null. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The content view's first child is the TextView the ad or wall dialog shows; a dismissed
        // dialog counts as none.
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }
}
