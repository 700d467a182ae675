/*
 * One test signs in, adds a WIFI_RC_MINI relay, opens the voice-button screen for it, clicks three
 * rows and saves. It then opens a fresh screen for the same device and checks that the choice
 * comes back.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sylator.xhouse.iot.ui.activity.SetIfttButonActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The switches a Wi-Fi relay's voice button opens and closes are kept by the cloud and shown again. */
@RunWith(RobolectricTestRunner.class)
public class VoiceButtonTest {
    /**
     * Only deviceId is passed, so a second screen can get its earlier setting only from the cloud.
     */
    private SetIfttButonActivity open(long deviceId) {
        return Robolectric.buildActivity(SetIfttButonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetIfttButonActivity.class).putExtra("deviceId", deviceId)).setup().get();
    }

    @Test
    public void customButtonSettingIsKept() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "voice-button@example.com");
        JSONObject relay = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "VOICE01")
                .put("deviceType", "WIFI_RC_MINI"), login);
        SetIfttButonActivity set = open(relay.getLong("id"));
        // These three row clicks are what the checks at the end read back: custom mode, open
        // switch 2 and close switch 3.
        set.findViewById(R.id.rl2).performClick();
        set.findViewById(R.id.rl4).performClick();
        set.findViewById(R.id.rl9).performClick();
        set.findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(set::isFinishing);

        SetIfttButonActivity again = open(relay.getLong("id"));
        // The saved setting loads asynchronously, so the test waits on custom mode and checks the
        // other two radios once it holds.
        TestCloud.waitFor(() -> SetIfttButonActivity.customModeRadioOf(again).isChecked());
        assertTrue(SetIfttButonActivity.openRadio2Of(again).isChecked());
        assertTrue(SetIfttButonActivity.closeRadio3Of(again).isChecked());
    }
}
