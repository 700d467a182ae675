/*
 * Robolectric tests of the firmware check for the RF_GH gateway type. open builds the update
 * screen with the extras deviceType RF_GH and autoUpdate true. The first test reopens that screen
 * in each phase and destroys it afterwards, so each reading comes from a fresh load: up to date at
 * 1.0, offered 1.2 with its notes, upgrade confirmed, and up to date again after the gateway
 * reports 1.2. The second test puts a light panel on a gateway and adds a newer release with
 * upgradeLevel 1. It then expects the panel's screen to show a DeviceUpdateDialog whose button
 * starts the update screen for RF_GH.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.FirmwareUpdatesActivity;
import com.sylator.xhouse.iot.ui.activity.LightControlPanelActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.DeviceUpdateDialog;

/**
 * Checking an RF gateway's firmware from its update screen: up to date while no newer release
 * exists; a newer one is offered with its notes and the upgrade is sent to the device, which then
 * reports the new version and is up to date again. A screen of
 * a device on the gateway offers a newer release that asks to be offered, and leads to the update
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    /**
     * Array from TestCloud.signIn; its elements 0 and 1 go with each TestCloud.post.
     */
    private String[] login;

    /** Opens the update screen as the update dialog of the gateway's screen does. */
    private ActivityController<FirmwareUpdatesActivity> open() {
        // The screen gets only the device type, not a device number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirmwareUpdatesActivity.class)
                .putExtra("deviceType", "RF_GH").putExtra("autoUpdate", true);
        return Robolectric.buildActivity(FirmwareUpdatesActivity.class, intent).setup();
    }

    @Test
    public void upToDateUntilANewerReleaseIsOffered() throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "firmware@example.com");
        TestCloud.tap(TestCloud.addDevice("rfHost/addRfGatewayHost", new JSONObject().put("deviceNo", "FW01")
                .put("deviceType", "RF_GH").put("firmwareVersion", "1.0"), login));
        ActivityController<FirmwareUpdatesActivity> screen = open();
        FirmwareUpdatesActivity current = screen.get();
        View isLast = current.findViewById(R.id.layout_version_is_last);
        // The up-to-date layout is shown only once the screen has loaded, so the test waits for it
        // before reading the version.
        TestCloud.waitFor(() -> isLast.getVisibility() == View.VISIBLE);
        assertEquals("1.0", ((TextView) current.findViewById(R.id.tv_version_name)).getText().toString());
        // With nothing newer the update button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, current.findViewById(R.id.tv_update).getVisibility());
        // Destroying the screen before the next open makes every later reading come from a newly
        // built screen.
        screen.pause().stop().destroy();

        // The release notes are one string separated by a semicolon.
        TestCloud.post("device/addUpgradeVersion", new JSONObject().put("deviceType", "RF_GH").put("version", "1.2")
                .put("description", "fix A;fix B"), login[0], login[1]);
        screen = open();
        FirmwareUpdatesActivity newer = screen.get();
        View existNew = newer.findViewById(R.id.layout_version_exist_new);
        TestCloud.waitFor(() -> existNew.getVisibility() == View.VISIBLE);
        assertEquals("1.2", ((TextView) newer.findViewById(R.id.tv_new_version)).getText().toString());
        // The screen shows each semicolon-separated note on its own line: "fix A;fix B" becomes
        // "fix A\nfix B".
        assertEquals("fix A\nfix B", ((TextView) newer.findViewById(R.id.tv_update_message)).getText().toString());

        newer.findViewById(R.id.tv_update).performClick();
        // Tapping update first opens a confirmation dialog, and only its OK button sends the
        // upgrade.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        String started = newer.getString(R.string.firmware_updates_txt_start_up);
        // The start toast shows up later, so the test waits for that text.
        TestCloud.waitFor(() -> started.equals(ShadowToast.getTextOfLatestToast()));
        screen.pause().stop().destroy();

        // Updated, the gateway reports its new version, and is no longer offered that release.
        TestCloud.report(new JSONObject().put("deviceNo", "FW01").put("firmwareVersion", "1.2"));
        screen = open();
        TextView updated = screen.get().findViewById(R.id.tv_current_version);
        // The current version is read from the newly loaded screen and must become the reported
        // 1.2.
        TestCloud.waitFor(() -> "1.2".equals(updated.getText().toString()));
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.layout_version_is_last).getVisibility());
        assertEquals(View.INVISIBLE, screen.get().findViewById(R.id.tv_update).getVisibility());
        screen.pause().stop().destroy();
    }

    @Test
    public void deviceScreenOffersTheGatewaysNewerFirmware() throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "firmware-offer@example.com");
        JSONObject gateway = TestCloud.addDevice("rfHost/addRfGatewayHost", new JSONObject().put("deviceNo", "FW02")
                .put("deviceType", "RF_GH").put("firmwareVersion", "1.0"), login);
        // hostId is set to the gateway's cloud id, which places the light panel on gateway FW02.
        TestCloud.tap(TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("deviceNo", "FW02L")
                .put("deviceType", "RF_ONE_LCP").put("hostId", gateway.getLong("id")), login));
        // This release carries upgradeLevel "1", and the test expects the panel screen to offer
        // it.
        TestCloud.post("device/addUpgradeVersion", new JSONObject().put("deviceType", "RF_GH").put("version", "1.3")
                .put("upgradeLevel", "1"), login[0], login[1]);
        LightControlPanelActivity panel = Robolectric.buildActivity(LightControlPanelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LightControlPanelActivity.class).putExtra("deviceType", "RF_ONE_LCP"))
                .setup().get();
        // The panel is given only its deviceType, and the test waits until the latest dialog is a
        // DeviceUpdateDialog.
        TestCloud.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeviceUpdateDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The message is the latest-version label followed directly by the release number 1.3.
        assertEquals(panel.getString(R.string.firmware_updates_txt_latest_version) + "1.3",
                ((TextView) offer.findViewById(R.id.tv_dialog_msg3)).getText().toString());

        // The right button is expected to open the update screen for the gateway type, not the
        // panel's own type.
        offer.findViewById(R.id.btn_right).performClick();
        Intent update = shadowOf(panel).getNextStartedActivity();
        assertEquals(FirmwareUpdatesActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("RF_GH", update.getStringExtra("deviceType"));
    }
}
