/*
 * Adds a Zigbee light through the add screen for a newly created gateway and checks what follows
 * the add. startAdd signs in, creates the gateway, opens the screen with the gateway id and the
 * type, taps add, and waits until the cloud holds one ZIGBEE_ONE_LCP device. The tests then
 * advance the main looper with waitStatus, so the screen's status wait can run on to success or to
 * failure. The controller kept in adding is torn down after each test.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.AddZigbeeDeviceActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Adding a Zigbee light to an RF gateway: the cloud stores it under the gateway and the add screen reports it added. */
@RunWith(RobolectricTestRunner.class)
public class AddZigbeeDeviceTest {
    private String[] login;
    private ActivityController<AddZigbeeDeviceActivity> adding;
    private AddZigbeeDeviceActivity screen;

    private void startAdd(String email) throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        JSONObject gateway = TestCloud.addDevice("rfHost/addRfGatewayHost",
                new JSONObject().put("deviceNo", email + "GW").put("deviceType", "RF_RGH"), login);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddZigbeeDeviceActivity.class)
                .putExtra("rfHostId", gateway.getLong("id")).putExtra("type", "ZIGBEE_ONE_LCP");
        // The controller is kept so that closeScreen can destroy this same activity.
        adding = Robolectric.buildActivity(AddZigbeeDeviceActivity.class, intent).setup();
        screen = adding.get();
        screen.findViewById(R.id.btn_add).performClick();
        // Only Zigbee devices are counted, which leaves out the gateway that the same list also
        // holds.
        TestCloud.waitFor(() -> zigbeeDevices().length() == 1);
    }

    /**
     * Filters the account's devices by type, keeping their order; a read failure becomes an
     * IllegalStateException, so the method can be called inside a wait condition.
     */
    private JSONArray zigbeeDevices() {
        try {
            JSONArray found = new JSONArray();
            JSONArray devices = TestCloud.devicesOf(login);
            for (int i = 0; i < devices.length(); i++) {
                if ("ZIGBEE_ONE_LCP".equals(devices.getJSONObject(i).optString("deviceType"))) {
                    found.put(devices.getJSONObject(i));
                }
            }
            return found;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the three-second status wait pass, a second at a time, until the condition holds. */
    private static void waitStatus(java.util.function.BooleanSupplier condition) throws InterruptedException {
        TestCloud.waitFor(() -> {
            // Each check first advances the main looper by one second, so work delayed by up to
            // three seconds has run by the third check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }

    /** Closes the add screen, so that its countdown stops and tells no later test the add failed. */
    @After
    public void closeScreen() {
        // JUnit runs @After methods after every test, including failed ones, so the screen is
        // always torn down.
        adding.pause().stop().destroy();
    }

    @Test
    public void addedDeviceIsStoredAndTheScreenCloses() throws Exception {
        startAdd("zigbee-add@example.com");
        waitStatus(screen::isFinishing);
        assertEquals(screen.getString(R.string.infrared_repeater_txt_add_s), ShadowToast.getTextOfLatestToast());
        assertEquals(1, zigbeeDevices().length());
    }

    @Test
    public void deviceGoneBeforeItsStatusFailsTheAdd() throws Exception {
        startAdd("zigbee-gone@example.com");
        long id = zigbeeDevices().getJSONObject(0).getLong("id");
        // The new device is deleted through the cloud before the status wait ends, so the screen's
        // status check cannot find it.
        TestCloud.post("rfDevice/deleteRfDevice", new JSONObject().put("deviceId", id), login[0], login[1]);
        String failed = screen.getString(R.string.add_f);
        waitStatus(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // After a failure, the add button's label changes to the retry text.
        assertEquals(screen.getString(R.string.add_rf_txt_add_again), ((TextView) screen.findViewById(R.id.btn_add)).getText().toString());
    }
}
