/*
 * Runs the calls given in the calls system property against CordovaHost, one at a time. For each
 * call it prints the plugin's answer, any permissions asked for, any activity launched and what
 * its splash container shows, and the dialog, toast and other intent that follow. Permission
 * requests are answered at once, granted unless permissions is deny. Launched activities get 4 s
 * of looper time, after which the driver reports whether they closed.
 */
package com.zennelio.milk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/**
 * The start (README): each call of -Dcalls ("SERVICE ACTION [JSON args]; ...") goes to Cordova as
 * JavaScript sends it; prints what comes back and shows. -Dpermissions=deny denies permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        CordovaHost host = new CordovaHost();
        ShadowActivity shadow = shadowOf(host.activity);
        ShadowActivity.PermissionsRequest asked = null;
        for (String call : System.getProperty("calls").split(";")) {
            // Splits into at most service, action and the rest, so JSON args may contain spaces;
            // e.g. "AdPlugin showGdtInsertAD" has no third part and runs with [].
            String[] part = call.trim().split(" ", 3);
            System.out.println("> " + call.trim() + "\n  answer: " + host.exec(part[0], part[1], part.length > 2 ? part[2] : "[]"));
            // Compares by identity with the last request already handled, so only a request made
            // by this call is printed and answered.
            if (shadow.getLastRequestedPermission() != asked) {
                asked = shadow.getLastRequestedPermission();
                System.out.println("  asks for: " + String.join(", ", asked.requestedPermissions));
                shadow.getNextStartedActivity(); // Android's permission screen
                host.answerPermissions(!"deny".equals(System.getProperty("permissions")));
            }
            var started = host.launch();
            if (started != null) {
                ViewGroup splash = started.get().findViewById(R.id.splash_container);
                System.out.println("  " + started.get().getLocalClassName() + " shows: "
                        + (splash.getChildCount() > 0 ? ((TextView) splash.getChildAt(0)).getText() : "nothing"));
                // Four seconds is longer than the 3000 ms ad timers, so a splash that ends by
                // itself has closed by now.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
                System.out.println("  closed after 4 s: " + started.get().isFinishing());
            }
            // Whatever start is still queued after launch, such as the Settings intent opened
            // after a denial.
            var other = shadow.getNextStartedActivity();
            System.out.println("  dialog: " + CordovaHost.dialogText() + "\n  toast: " + ShadowToast.getTextOfLatestToast()
                    + (other == null ? "" : "\n  intent: " + other.getAction() + " " + other.getData()));
            // Cleared so the next call doesn't print this call's toast or dialog again.
            ShadowToast.reset();
            ShadowDialog.reset();
        }
    }
}
