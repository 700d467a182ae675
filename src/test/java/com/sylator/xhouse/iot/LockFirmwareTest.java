/*
 * Publishes firmware releases at the test cloud for one lock added to a new account, then checks
 * the lock's update screens and its detail screen against them. A release posted with module ble
 * counts as the board's, as the board rows in the first test show; one posted without a module
 * counts as the Wi-Fi module's. Each test waits for one version text to fill before reading the
 * other rows and buttons. openLock sets AppConstants.UPDATA_LEVEL to -1 before building the detail
 * screen, so a level left by an earlier open cannot end its wait.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.BleFirmwareUpdatesActivity;
import com.sylator.xhouse.iot.ui.activity.CatFirmwareUpdatesActivity;
import com.sylator.xhouse.iot.ui.activity.CatSmartDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiBleFirmwareUpdatesActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.constants.AppConstants;
import util.CommonDialog;

/**
 * A 4G lock's update screen shows its Wi-Fi module's and its BLE board's firmware, each against its
 * own newer release with its notes, and offers both; a Wi-Fi+BLE lock's or a 4G lock's update
 * screen offers only the part with a newer release, the other (none published) standing at its
 * current version (the Wi-Fi+BLE lock's with no "no updates" row); a Bluetooth
 * lock's update screen offers its newer release with its package. A 4G
 * lock's screen asks for an update of its BLE board only once a release of the board is published.
 */
@RunWith(RobolectricTestRunner.class)
public class LockFirmwareTest {
    @Test
    public void moduleAndBoardAreEachOfferedTheirRelease() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "lock-firmware@example.com");
        // The lock starts at module 1.0 and board 2.0, below both releases posted next.
        TestCloud.tap(TestCloud.addDevice("wifi/addBleWiFiDevice", new JSONObject().put("deviceNo", "CATFW01").put("deviceType", "CAT1_EGA")
                .put("firmwareVersion", "1.0").put("boardVersion", "2.0"), login));
        // With no module key, 1.1 and its notes belong to the Wi-Fi module.
        TestCloud.post("device/addUpgradeVersion", new JSONObject().put("deviceType", "CAT1_EGA").put("version", "1.1")
                .put("description", "module fix"), login[0], login[1]);
        // module ble makes 2.1 the board's release, with its own notes.
        TestCloud.post("device/addUpgradeVersion", new JSONObject().put("deviceType", "CAT1_EGA").put("module", "ble").put("version", "2.1")
                .put("description", "board fix"), login[0], login[1]);
        // The screen receives only the lock's type as an extra.
        ActivityController<CatFirmwareUpdatesActivity> screen = Robolectric.buildActivity(CatFirmwareUpdatesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CatFirmwareUpdatesActivity.class).putExtra("deviceType", "CAT1_EGA")).setup();
        CatFirmwareUpdatesActivity update = screen.get();
        TextView newBle = update.findViewById(R.id.tv_new_version_ble);
        // The wait is on the board's new version; the other rows are read straight after it
        // appears.
        TestCloud.waitFor(() -> "2.1".equals(newBle.getText().toString()));
        assertEquals("2.0", ((TextView) update.findViewById(R.id.tv_current_version_ble)).getText().toString());
        assertEquals("1.1", ((TextView) update.findViewById(R.id.tv_new_version)).getText().toString());
        assertEquals("1.0", ((TextView) update.findViewById(R.id.tv_current_version)).getText().toString());
        // Both update buttons show, since 1.1 is above 1.0 and 2.1 is above 2.0.
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_update_ble).getVisibility());
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_update).getVisibility());
        // Each row shows its own component's release notes.
        assertEquals("module fix", ((TextView) update.findViewById(R.id.tv_update_message)).getText().toString());
        assertEquals("board fix", ((TextView) update.findViewById(R.id.tv_update_message_ble)).getText().toString());
        screen.pause().stop().destroy();
    }

    @Test
    public void wifiBleLockOffersOnlyTheNewerRelease() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "wifible-firmware@example.com");
        // A Wi-Fi+BLE lock at the same versions, 1.0 for the module and 2.0 for the board.
        TestCloud.tap(TestCloud.addDevice("wifi/addBleWiFiDevice", new JSONObject().put("deviceNo", "WBFW01").put("deviceType", "WIFIANDBLE_EGA")
                .put("firmwareVersion", "1.0").put("boardVersion", "2.0"), login));
        // A release of the Wi-Fi module is published, none of the board.
        TestCloud.post("device/addUpgradeVersion", new JSONObject().put("deviceType", "WIFIANDBLE_EGA").put("version", "1.1"), login[0], login[1]);
        ActivityController<WifiBleFirmwareUpdatesActivity> screen = Robolectric.buildActivity(WifiBleFirmwareUpdatesActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), WifiBleFirmwareUpdatesActivity.class).putExtra("deviceType", "WIFIANDBLE_EGA")).setup();
        WifiBleFirmwareUpdatesActivity update = screen.get();
        TextView versions = update.findViewById(R.id.tv_version_name);
        // This screen joins both current versions in one text, board 2.0 first and module 1.0
        // second, separated by the ideographic comma U+3001.
        TestCloud.waitFor(() -> "2.0\u30011.0".equals(versions.getText().toString()));
        // With no board release, the board's button is INVISIBLE and keeps its space, while the
        // module's 1.1 release shows its button.
        assertEquals(View.INVISIBLE, update.findViewById(R.id.tv_update_ble).getVisibility());
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_update).getVisibility());
        // One part has an update, so the "no updates" row stays GONE.
        assertEquals(View.GONE, update.findViewById(R.id.layout_version_is_last).getVisibility());
        screen.pause().stop().destroy();
    }

    @Test
    public void catLockWithoutBoardReleaseOffersOnlyTheModule() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "cat-noboard@example.com");
        // A second 4G lock type at the same versions, with a module release only.
        TestCloud.tap(TestCloud.addDevice("wifi/addBleWiFiDevice", new JSONObject().put("deviceNo", "CATFW02").put("deviceType", "CAT1_EGB")
                .put("firmwareVersion", "1.0").put("boardVersion", "2.0"), login));
        // A release of the Wi-Fi module is published, none of the board.
        TestCloud.post("device/addUpgradeVersion", new JSONObject().put("deviceType", "CAT1_EGB").put("version", "1.1"), login[0], login[1]);
        ActivityController<CatFirmwareUpdatesActivity> screen = Robolectric.buildActivity(CatFirmwareUpdatesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CatFirmwareUpdatesActivity.class).putExtra("deviceType", "CAT1_EGB")).setup();
        CatFirmwareUpdatesActivity update = screen.get();
        TextView newModule = update.findViewById(R.id.tv_new_version);
        TestCloud.waitFor(() -> "1.1".equals(newModule.getText().toString()));
        // With no board release, the board's new-version field shows the current 2.0.
        assertEquals("2.0", ((TextView) update.findViewById(R.id.tv_new_version_ble)).getText().toString());
        // Only the module's button is offered.
        assertEquals(View.INVISIBLE, update.findViewById(R.id.tv_update_ble).getVisibility());
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_update).getVisibility());
        screen.pause().stop().destroy();
    }

    @Test
    public void bluetoothLockIsOfferedItsNewerRelease() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "ble-firmware@example.com");
        // A Bluetooth lock carries one firmware version, 3.0, and no board version.
        TestCloud.tap(TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", "BLEFW01")
                .put("deviceType", "BLUETOOTH_CONTROL_092").put("firmwareVersion", "3.0"), login));
        // The release 3.2 carries a package URL in showUrl.
        TestCloud.post("device/addUpgradeVersion", new JSONObject().put("deviceType", "BLUETOOTH_CONTROL_092").put("version", "3.2")
                .put("showUrl", "http://127.0.0.1/lock-3.2.bin"), login[0], login[1]);
        BleFirmwareUpdatesActivity update = Robolectric.buildActivity(BleFirmwareUpdatesActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BleFirmwareUpdatesActivity.class).putExtra("deviceType", "BLUETOOTH_CONTROL_092")).setup().get();
        TextView newer = update.findViewById(R.id.tv_new_version);
        TestCloud.waitFor(() -> "3.2".equals(newer.getText().toString()));
        // The current version stays at the 3.0 the lock was added with.
        assertEquals("3.0", ((TextView) update.findViewById(R.id.tv_current_version)).getText().toString());
    }

    /** Opens the lock's screen from the home list and waits until it has checked the lock's firmware. */
    private static CatSmartDoorDetailActivity openLock(String[] login) throws Exception {
        // The check sets the update level it found; -1 marks it not done yet.
        AppConstants.UPDATA_LEVEL = -1;
        // The detail screen is opened with the intent doorScreen builds from the lock's JSON in
        // the cloud's list.
        CatSmartDoorDetailActivity detail = Robolectric.buildActivity(CatSmartDoorDetailActivity.class,
                TestCloud.doorScreen(CatSmartDoorDetailActivity.class, TestCloud.devicesOf(login).getJSONObject(0))).setup().get();
        // After this wait, any dialog the check raised is the latest dialog.
        TestCloud.waitFor(() -> AppConstants.UPDATA_LEVEL != -1);
        return detail;
    }

    @Test
    public void lockScreenAsksForABoardUpdateOnlyOnceOneIsPublished() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "cat-board@example.com");
        // The lock is at board 2.0, and no release of any kind is published yet.
        TestCloud.addDevice("wifi/addBleWiFiDevice", new JSONObject().put("deviceNo", "CATFW15").put("deviceType", "CAT1_EGA15")
                .put("firmwareVersion", "1.0").put("boardVersion", "2.0"), login);
        openLock(login);
        // First open: no release exists, so the latest dialog must not be a CommonDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonDialog);

        // Board 2.1 is published at upgradeLevel 2 before the second open.
        TestCloud.post("device/addUpgradeVersion", new JSONObject().put("deviceType", "CAT1_EGA15").put("module", "ble").put("version", "2.1")
                .put("upgradeLevel", "2"), login[0], login[1]);
        openLock(login);
        // The second open must show a CommonDialog. The wait requires it to be both the latest
        // dialog and showing.
        TestCloud.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void lockOnThePublishedBoardReleaseIsNotForcedToUpdate() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "cat-board-current@example.com");
        // The lock is at board 2.0.
        TestCloud.addDevice("wifi/addBleWiFiDevice", new JSONObject().put("deviceNo", "CATFW16").put("deviceType", "CAT1_EGA16")
                .put("firmwareVersion", "1.0").put("boardVersion", "2.0"), login);
        // The board release published, at no stated level, is the one the lock already has.
        TestCloud.post("device/addUpgradeVersion", new JSONObject().put("deviceType", "CAT1_EGA16").put("module", "ble").put("version", "2.0"),
                login[0], login[1]);
        // The published board version equals the lock's 2.0, so opening the lock must raise no
        // CommonDialog.
        openLock(login);
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonDialog);
    }
}
