package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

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

/** An NFC tag written for a Wi-Fi door opens it: the command goes to the cloud and its result is shown. */
@RunWith(RobolectricTestRunner.class)
public class NfcOpenDoorTest {
    @Test
    public void tagOpensTheDoor() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "nfc-door@example.com");
        JSONObject door = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "NFCDOOR")
                .put("deviceType", "WIFI_SS").put("deviceAlias", "Gate").put("properties", new JSONArray()), login);
        Uri tag = Uri.parse("xhouse://nfc?deviceId=" + door.getLong("id") + "&deviceType=WIFI_SS&code=01");
        NfcOpenDoorActivity open = Robolectric.buildActivity(NfcOpenDoorActivity.class, new Intent(Intent.ACTION_VIEW, tag)).setup().get();
        String accepted = open.getString(R.string.rf_remote_txt_control_msg_s);
        // Waiting for any toast before comparing means a failure toast fails the assertion and
        // shows its text, instead of the test timing out.
        TestCloud.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(accepted, ShadowToast.getTextOfLatestToast());
    }
}
