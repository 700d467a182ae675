/*
 * Opens the LAN camera search screen for a signed-in account and checks the result through
 * Robolectric's toast and dialog shadows. A search that finds nothing ends in a "No_device" toast
 * with its progress dialog closed, and a tap on refresh gives the same result. Each test signs in
 * its own email address.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sylator.xhouse.iot.jiefeng.lan.view.DevLanConnectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A LAN search for cameras that finds none says so and closes its progress dialog, and so does a search again. */
@RunWith(RobolectricTestRunner.class)
public class LanSearchTest {
    @Test
    public void emptySearchClosesTheProgress() throws Exception {
        TestCloud.signIn(RuntimeEnvironment.getApplication(), "lan-search@example.com");
        // setup() runs create, start and resume, so the search starts on open and needs no tap.
        Robolectric.buildActivity(DevLanConnectActivity.class).setup();
        TestCloud.waitFor(() -> "No_device".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchAgainAfterAnEmptySearchSaysSoAgain() throws Exception {
        TestCloud.signIn(RuntimeEnvironment.getApplication(), "lan-search-again@example.com");
        DevLanConnectActivity lan = Robolectric.buildActivity(DevLanConnectActivity.class).setup().get();
        TestCloud.waitFor(() -> "No_device".equals(ShadowToast.getTextOfLatestToast()));
        // Both searches show the same text, so the count taken before the tap is what tells the
        // second toast from the first.
        int toasts = ShadowToast.shownToastCount();
        lan.findViewById(R.id.btn_refresh).performClick();
        TestCloud.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("No_device", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
