/*
 * Adds a Wi-Fi mini remote and opens its settings screen with the device JSON its detail screen
 * passes. It waits until the screen reports the pin as off, then types four digits on the pin
 * screen and confirms. After the settings screen is paused and resumed, it must report the pin as
 * on.
 */
package com.sylator.xhouse.iot;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.sylator.xhouse.iot.ui.activity.WifiControlProSetActivity;
import com.sylator.xhouse.iot.ui.activity.WifiSetPinActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The mini remote's switch pin, set on its pin screen, is on when its settings screen shows again. */
@RunWith(RobolectricTestRunner.class)
public class RemotePinTest {
    /**
     * This is the Robolectric application context, shared by the sign-in and the intent below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pinSetIsOnInTheSettings() throws Exception {
        String[] login = TestCloud.signIn(context, "remote-pin@example.com");
        JSONObject remote = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "RCM000001")
                .put("deviceType", "WIFI_RC_MINI"), login);
        // As the remote's detail screen opens its settings.
        Intent intent = new Intent(context, WifiControlProSetActivity.class).putExtra("deviceType", "WIFI_RC_MINI")
                .putExtra("deviceJson", new JSONObject().put("primaryUser", 1).put("aliDeviceVo", remote).toString());
        // The controller is kept so the settings screen can be paused and resumed after the pin is
        // set.
        ActivityController<WifiControlProSetActivity> opened = Robolectric.buildActivity(WifiControlProSetActivity.class, intent).setup();
        WifiControlProSetActivity set = opened.get();
        // The pin state is null until loaded, so this waits for an explicit false before changing
        // anything.
        TestCloud.waitFor(() -> Boolean.FALSE.equals(WifiControlProSetActivity.getUsePin(set)));
        set.findViewById(R.id.layout_pin_set).performClick();
        WifiSetPinActivity pin = Robolectric.buildActivity(WifiSetPinActivity.class,
                TestCloud.started(set, WifiSetPinActivity.class)).setup().get();
        for (int id : new int[] {R.id.et_pin1, R.id.et_pin2, R.id.et_pin3, R.id.et_pin4}) {
            EditText digit = pin.findViewById(id);
            // Each box is focused before its digit goes in, as when typing, and the four boxes get
            // the pin 7777.
            digit.requestFocus();
            digit.setText("7");
        }
        pin.findViewById(R.id.sure_btn).performClick();
        // A successful save finishes the pin screen.
        TestCloud.waitFor(pin::isFinishing);
        // Resuming the settings screen is what lets it show the new state, which the wait then
        // checks.
        opened.pause().resume();
        TestCloud.waitFor(() -> Boolean.TRUE.equals(WifiControlProSetActivity.getUsePin(set)));
    }
}
