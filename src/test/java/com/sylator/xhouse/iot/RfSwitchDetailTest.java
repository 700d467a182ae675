/*
 * Tests of RfRghDeviceDetailActivity opened for an RF_RSW switch whose gateway and switch are
 * first registered in the test cloud. The open helper signs in, adds a gateway and a switch under
 * it with the given properties, taps the switch, builds the screen from deviceType and deviceId
 * extras, and waits until the title shows the switch's alias. The tests then click its buttons and
 * check the started screen's extras or the latest toast. The gateway field is filled during setup
 * so the assertions can compare against what the cloud returned for it.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.RfRghDeviceDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The RF switch's detail screen loads the switch with its gateway from the cloud and sends its commands. */
@RunWith(RobolectricTestRunner.class)
public class RfSwitchDetailTest {
    /**
     * Filled by open, or directly by the third test, before any assertion reads its id or alias.
     */
    private JSONObject gateway;
    private RfRghDeviceDetailActivity detail;

    /** Opens the switch as the home list does when it is tapped, and waits until the cloud's answer is shown. */
    private void open(String email, JSONArray properties) throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        gateway = TestCloud.addDevice("rfHost/addRfGatewayHost",
                new JSONObject().put("deviceNo", email + "GW").put("deviceType", "RF_RGH"), login);
        // hostId links the switch to the gateway, and the alias "Blind" is the title text open
        // waits for.
        JSONObject relay = TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("deviceNo", email + "SW")
                .put("deviceType", "RF_RSW").put("hostId", gateway.getLong("id")).put("deviceAlias", "Blind")
                .put("properties", properties), login);
        // The tap comes before the screen is built, in the same order as in the third test.
        TestCloud.tap(relay);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RfRghDeviceDetailActivity.class)
                .putExtra("deviceType", "RF_RSW").putExtra("deviceId", relay.getLong("id"));
        detail = Robolectric.buildActivity(RfRghDeviceDetailActivity.class, intent).setup().get();
        // The title only changes once the cloud's answer has been shown, so the clicks that follow
        // act on a loaded switch.
        TestCloud.waitFor(() -> "Blind".equals(((TextView) detail.findViewById(R.id.title_tv_text)).getText().toString()));
    }

    @Test
    public void switchOpensItsSettingsWithItsGatewayAndTakesCommands() throws Exception {
        // With no properties there is no resetStatus, so commands are accepted.
        open("rf-switch@example.com", new JSONArray());
        detail.findViewById(R.id.title_imgbtn_right).performClick();
        Bundle extras = shadowOf(detail).getNextStartedActivity().getExtras();
        // The settings screen must get the id and alias of the gateway the cloud returned.
        assertEquals(gateway.getLong("id"), extras.getLong("rfHostId"));
        assertEquals(gateway.getString("deviceAlias"), extras.getString("rfHostAlias"));
        detail.findViewById(R.id.tv_switch1).performClick();
        String accepted = detail.getString(R.string.rf_remote_txt_control_msg_s);
        // The toast only appears after the command's reply, hence a wait rather than an immediate
        // check.
        TestCloud.waitFor(() -> accepted.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void switchToBeAddedAgainTakesNoCommand() throws Exception {
        // resetStatus "1" makes the screen show the add-again toast as soon as it loads.
        open("rf-switch-reset@example.com", new JSONArray().put(new JSONObject().put("key", "resetStatus").put("value", "1")));
        String addAgain = detail.getString(R.string.rf_txt_device_init_need_add);
        assertEquals(addAgain, ShadowToast.getTextOfLatestToast());
        // The count is taken here so the click can be shown to add exactly one toast.
        int shown = ShadowToast.shownToastCount();
        detail.findViewById(R.id.tv_switch3).performClick();
        // The sleep gives a background reply time to arrive, and idling then runs anything it
        // posted, so a late accepted-command toast would be counted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // One more toast, with the add-again text, means the click produced no accepted-command
        // toast.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(addAgain, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timerOfASwitchThatNeverLoadedOpensNothing() throws Exception {
        // The switch is deleted on the cloud after it was listed, so its details never load.
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "rf-switch-gone@example.com");
        gateway = TestCloud.addDevice("rfHost/addRfGatewayHost",
                new JSONObject().put("deviceNo", "GONEGW").put("deviceType", "RF_RGH"), login);
        JSONObject relay = TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("deviceNo", "GONESW")
                .put("deviceType", "RF_RSW").put("hostId", gateway.getLong("id")).put("deviceAlias", "Blind"), login);
        TestCloud.tap(relay);
        // The switch is deleted after the tap but before the screen is built.
        TestCloud.post("rfDevice/deleteRfDevice", new JSONObject().put("deviceId", relay.getLong("id")), login[0], login[1]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RfRghDeviceDetailActivity.class)
                .putExtra("deviceType", "RF_RSW").putExtra("deviceId", relay.getLong("id"));
        detail = Robolectric.buildActivity(RfRghDeviceDetailActivity.class, intent).setup().get();
        // There is no title to wait for here, so a fixed delay and an idle stand in for the failed
        // load.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.imgbtn_timer).performClick();
        // No started activity means the timer click opened nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
