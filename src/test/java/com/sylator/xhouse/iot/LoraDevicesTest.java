/*
 * Drives the LoRa add and choose screens under Robolectric against the cloud that TestCloud signs
 * in to, and checks each result by reading the account's devices back from that cloud. In the
 * first test the host added on the GSM host screen reaches the home screen's shared
 * AppConstants.loraHostList, whose first id is handed to the device add screen; a door sensor is
 * then added straight through the cloud before the chooser opens. The second test registers a
 * device number to one account and has a second account try to add it twice.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.sylator.xhouse.iot.ui.activity.AddLoraDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.AddLoraGsmDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.ChooseLoraDeviceListActivity;
import com.sylator.xhouse.iot.ui.activity.MainActivity;
import com.sylator.xhouse.iot.ui.adapter.RemoteListAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.constants.AppConstants;

/** A LoRa GSM host is added by its number, a LoRa device is added to it, and the host's door sensors are listed to choose from. */
@RunWith(RobolectricTestRunner.class)
public class LoraDevicesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Number of devices the cloud lists for the account; a failed lookup is rethrown as an
     * unchecked AssertionError, so the count can sit inside the plain boolean lambdas handed to
     * waitFor.
     */
    private static int count(String[] login) {
        try {
            return TestCloud.devicesOf(login).length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void hostThenDeviceAreAddedAndListed() throws Exception {
        String[] login = TestCloud.signIn(context, "lora@example.com");
        AddLoraGsmDeviceActivity addHost = Robolectric.buildActivity(AddLoraGsmDeviceActivity.class,
                new Intent(context, AddLoraGsmDeviceActivity.class).putExtra("deviceType", "LORA_GSM_HOST")).setup().get();
        ((EditText) addHost.findViewById(R.id.edt_serial_number)).setText("LH000001");
        addHost.findViewById(R.id.btn_lora_add).performClick();
        // The add screen finishing is taken as the sign that the cloud accepted the host.
        TestCloud.waitFor(addHost::isFinishing);
        // The first listed device is read as the host just added, and later checks compare against
        // it.
        JSONObject host = TestCloud.devicesOf(login).getJSONObject(0);
        assertEquals("LORA_GSM_HOST", host.getString("deviceType"));

        // The home screen keeps the account's LoRa hosts; the add list hands the first one's id on.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Exactly one host must be loaded, since the intent below reads its id from index 0.
        TestCloud.waitFor(() -> AppConstants.loraHostList.size() == 1);
        AddLoraDeviceActivity addDevice = Robolectric.buildActivity(AddLoraDeviceActivity.class,
                new Intent(context, AddLoraDeviceActivity.class).putExtra("deviceType", "LORA_BD")
                        .putExtra("hostId", AppConstants.loraHostList.get(0).getId())).setup().get();
        ((EditText) addDevice.findViewById(R.id.edt_serial_number)).setText("LD000001");
        addDevice.findViewById(R.id.btn_lora_add).performClick();
        // Two devices means the host plus the new one; this wait watches the cloud rather than the
        // screen.
        TestCloud.waitFor(() -> count(login) == 2);
        // Advances the main looper's clock two seconds so work posted with a delay after the add
        // runs; only then is the screen expected to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(addDevice.isFinishing());
        JSONObject device = TestCloud.devicesOf(login).getJSONObject(1);
        assertEquals("LD000001", device.getString("deviceNo"));
        // Both values are read with getString, so the host's numeric id and the device's stored
        // hostId are compared as text.
        assertEquals(host.getString("id"), device.getString("hostId"));

        // A door sensor joins the host from a second phone; the chooser lists only it, marked as the one chosen.
        TestCloud.addDevice("lora/addLoraDevice", new JSONObject().put("deviceNo", "DM000001").put("deviceType", "LORA_DM")
                .put("hostId", host.getLong("id")), login);
        ChooseLoraDeviceListActivity choose = Robolectric.buildActivity(ChooseLoraDeviceListActivity.class,
                new Intent(context, ChooseLoraDeviceListActivity.class).putExtra("deviceId", host.getLong("id"))
                        .putExtra("chooseDeviceNo", "DM000001")).setup().get();
        TestCloud.waitFor(() -> ChooseLoraDeviceListActivity.getShareRfListAdapter(choose) != null);
        assertEquals(1, ChooseLoraDeviceListActivity.getRfInfos(choose).size());
        assertEquals("DM000001", ChooseLoraDeviceListActivity.getRfInfos(choose).get(0).getDeviceNo());
        // RemoteListAdapter.isSelected is static; entry 0 is the single row, the one named by the
        // chooseDeviceNo extra.
        assertTrue(RemoteListAdapter.isSelected.get(0));
        TestCloud.close(home);
    }

    @Test
    public void deviceOfAnotherAccountIsRefusedAndMayBeTriedAgain() throws Exception {
        TestCloud.addDevice("lora/addLoraDevice", new JSONObject().put("deviceNo", "LD000009"),
                TestCloud.signIn(context, "lora-owner@example.com"));
        String[] login = TestCloud.signIn(context, "lora-other@example.com");
        // The second account owns its own XH_LR005 host, which the refused device is aimed at.
        JSONObject host = TestCloud.addDevice("lora/addLoraHost", new JSONObject().put("deviceNo", "LH000009")
                .put("deviceType", "XH_LR005"), login);
        // A window controller's host screen hands its id on as text.
        AddLoraDeviceActivity add = Robolectric.buildActivity(AddLoraDeviceActivity.class,
                new Intent(context, AddLoraDeviceActivity.class).putExtra("deviceType", "LORA_WC")
                        .putExtra("hostId", host.getLong("id") + "")).setup().get();
        ((EditText) add.findViewById(R.id.edt_serial_number)).setText("LD000009");
        add.findViewById(R.id.btn_lora_add).performClick();
        String refused = add.getString(R.string.return_error_txt_no_admin_not_add);
        TestCloud.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the add button is relabelled with the add-again text, and the account
        // still holds just its host.
        assertEquals(add.getString(R.string.add_rf_txt_add_again), ((Button) add.findViewById(R.id.btn_lora_add)).getText().toString());
        assertEquals(1, count(login));
        // Clearing the toast record makes the next wait see a new refusal rather than the first
        // one.
        ShadowToast.reset();
        add.findViewById(R.id.btn_lora_add).performClick();
        TestCloud.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
    }
}
