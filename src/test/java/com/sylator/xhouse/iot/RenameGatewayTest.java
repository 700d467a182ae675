/*
 * Signs in, adds an RF gateway to the cloud and taps it, then opens the gateway's settings screen,
 * types a new name into the rename dialog and confirms. Once the screen's saved toast shows, the
 * new alias is checked in two places: the cloud's device list and the app's current-device info.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.sylator.xhouse.iot.ui.activity.RfDeviceSetActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.constants.AppConstants;

/** Renaming an RF gateway from its settings screen renames it on the cloud. */
@RunWith(RobolectricTestRunner.class)
public class RenameGatewayTest {
    @Test
    public void newNameIsSaved() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "rename-gw@example.com");
        // The new gateway is tapped as the home list would tap it. The settings screen, which gets
        // only the type, then acts on that device.
        TestCloud.tap(TestCloud.addDevice("rfHost/addRfGatewayHost",
                new JSONObject().put("deviceNo", "RNGW01").put("deviceType", "RF_RGH"), login));
        // The gateway's detail screen hands on only its type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RfDeviceSetActivity.class).putExtra("deviceType", "RF_RGH");
        RfDeviceSetActivity set = Robolectric.buildActivity(RfDeviceSetActivity.class, intent).setup().get();
        // The name row opens a dialog, and the latest dialog is the one just shown, so its field
        // and OK button are found through it.
        set.findViewById(R.id.layout_set_rf_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText("Hall gateway");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The expected text comes from the screen's own string resource, so the wait does not
        // depend on the wording of any locale.
        String saved = set.getString(R.string.rf_device_set_txt_alert_s);
        TestCloud.waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        // Index 0 is used because the gateway is the account's only device.
        assertEquals("Hall gateway", TestCloud.devicesOf(login).getJSONObject(0).getString("deviceAlias"));
        assertEquals("Hall gateway", AppConstants.currDeviceInfo.getDeviceAlias());
    }
}
