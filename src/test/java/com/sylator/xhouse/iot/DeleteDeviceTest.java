/*
 * Adds an RF gateway through the cloud API and hands it to TestCloud.tap. It then opens the
 * settings screen with only the device type as an extra and confirms the delete dialog. The test
 * waits until the screen finishes, then checks the toast and that the account's device list is
 * empty.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sylator.xhouse.iot.ui.activity.RfDeviceSetActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Deleting an RF gateway from its settings screen takes it off the account. */
@RunWith(RobolectricTestRunner.class)
public class DeleteDeviceTest {
    @Test
    public void confirmedDeleteRemovesTheGateway() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "delete@example.com");
        // The intent below carries only the type, so the gateway the screen deletes is the one
        // passed to TestCloud.tap here.
        TestCloud.tap(TestCloud.addDevice("rfHost/addRfGatewayHost",
                new JSONObject().put("deviceNo", "DELGW1").put("deviceType", "RF_RGH"), login));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RfDeviceSetActivity.class).putExtra("deviceType", "RF_RGH");
        RfDeviceSetActivity set = Robolectric.buildActivity(RfDeviceSetActivity.class, intent).setup().get();
        // Tapping the delete row only opens a confirmation dialog; the request goes out when its
        // OK button is clicked.
        set.findViewById(R.id.layout_delete_rf_device).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestCloud.waitFor(set::isFinishing);
        assertEquals(set.getString(R.string.device_set_txt_delete_s), ShadowToast.getTextOfLatestToast());
        // Asked after the screen finishes, the cloud must report no devices left on the account.
        assertEquals(0, TestCloud.devicesOf(login).length());
    }
}
