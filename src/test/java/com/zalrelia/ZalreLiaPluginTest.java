/*
 * Drives ZalreLiaPlugin through CordovaHost and checks the status and message Cordova sends back
 * for init, jumpToAd and an unknown action, plus the offer-wall dialog that XWUtils opens.
 */
package com.zalrelia;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.zennelio.milk.CordovaHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ZalreLiaPluginTest {
    /**
     * Five init arguments; the test reads the fourth back as the wall's colour and the fifth as
     * its title.
     */
    private static final String INIT = "[\"app\",\"secret\",\"user\",\"#336699\",\"Offers\"]";
    private final CordovaHost host = new CordovaHost();

    @Test
    public void initNeedsFiveArguments() {
        // Two arguments are too few, so the plugin answers with a JSON error instead of OK.
        assertEquals("JSON_EXCEPTION \"JSON error\"", host.exec("ZalreLiaPlugin", "init", "[\"app\",\"secret\"]"));
        assertEquals("OK \"OK\"", host.exec("ZalreLiaPlugin", "init", INIT));
    }

    @Test
    public void jumpToAdNeedsInitThenShowsTheTitleOnItsColour() {
        // Before init, jumpToAd is rejected with an error about the app id and opens no dialog.
        assertEquals("ERROR \"appid can not be null \"", host.exec("ZalreLiaPlugin", "jumpToAd", "[]"));
        assertNull(CordovaHost.dialogText());
        host.exec("ZalreLiaPlugin", "init", INIT);
        assertEquals("OK \"OK\"", host.exec("ZalreLiaPlugin", "jumpToAd", "[]"));
        assertEquals("Offers", CordovaHost.dialogText());
        ViewGroup wall = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Color.parseColor gives "#336699" full alpha, which is why the expected colour is
        // 0xFF336699.
        assertEquals(0xFF336699, ((ColorDrawable) wall.getChildAt(0).getBackground()).getColor());
    }

    @Test
    public void otherActionsAreInvalid() {
        assertEquals("INVALID_ACTION \"Invalid action\"", host.exec("ZalreLiaPlugin", "show", "[]"));
    }
}
