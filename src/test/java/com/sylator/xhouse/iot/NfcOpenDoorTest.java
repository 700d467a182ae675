/*
 * Drives the NFC door screen with view intents built from a door's cloud id, its type and a tag
 * code, then checks both the toast it shows and the operation the cloud logged for the door. A
 * device is first added under a separate sign-in, so the door's account does not own it and it
 * serves as the tag for a missing door. Each pass of the loop resets the toasts, opens a fresh
 * screen, waits for its toast and reads back the newest logged operation.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sylator.xhouse.iot.ui.activity.NfcOpenDoorActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * NFC tags written for a Wi-Fi door open and close it: the open or close key goes to the cloud (the
 * door's log keeps it) and the result is shown; a tag for a door that is not on the account fails,
 * the door does not exist.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcOpenDoorTest {
    @Test
    public void tagsOpenAndCloseTheDoor() throws Exception {
        // Added under its own sign-in, before the door's account signs in, so this device is not
        // on the door's account.
        JSONObject others = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "NFCOTHER")
                .put("deviceType", "WIFI_SS").put("properties", new JSONArray()), TestCloud.signIn(RuntimeEnvironment.getApplication(), "nfc-other@example.com"));
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "nfc-door@example.com");
        JSONObject door = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "NFCDOOR")
                .put("deviceType", "WIFI_SS").put("deviceAlias", "Gate").put("properties", new JSONArray()), login);
        // Each pair is a tag code and the switch key the logged operation must set to 1: code 01
        // sets Switch_1 and code 02 sets Switch_2.
        String[][] tags = {{"01", "Switch_1"}, {"02", "Switch_2"}};
        for (String[] tag : tags) {
            // Cleared so the wait below sees only this pass's toast and not the one left by the
            // previous tag.
            ShadowToast.reset();
            Uri uri = Uri.parse("xhouse://nfc?deviceId=" + door.getLong("id") + "&deviceType=WIFI_SS&code=" + tag[0]);
            NfcOpenDoorActivity open = Robolectric.buildActivity(NfcOpenDoorActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
            String accepted = open.getString(R.string.rf_remote_txt_control_msg_s);
            TestCloud.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(accepted, ShadowToast.getTextOfLatestToast());
            // The first entry of the operation list is taken as the one this tag just sent; its
            // content is itself a JSON string that holds the switch key.
            JSONObject sent = TestCloud.post("device/queryOperates", new JSONObject().put("deviceId", door.getLong("id")), login[0], login[1])
                    .getJSONArray("result").getJSONObject(0);
            assertEquals(1, new JSONObject(sent.getString("content")).getInt(tag[1]));
        }

        // Cleared again so the failure toast is not mistaken for the last success toast.
        ShadowToast.reset();
        Uri other = Uri.parse("xhouse://nfc?deviceId=" + others.getLong("id") + "&deviceType=WIFI_SS&code=01");
        Robolectric.buildActivity(NfcOpenDoorActivity.class, new Intent(Intent.ACTION_VIEW, other)).setup();
        TestCloud.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        Context context = RuntimeEnvironment.getApplication();
        // The failure text is the failed-control message, a full-width colon, then the text for a
        // device that does not exist.
        assertEquals(context.getString(R.string.rf_remote_txt_control_msg_f) + "\uFF1A" + context.getString(R.string.rf_return_code_device_unexit),
                ShadowToast.getTextOfLatestToast());
    }
}
