package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.WifiSocketDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Wi-Fi socket's detail screen shows from the cloud whether the socket is on, and switches it. */
@RunWith(RobolectricTestRunner.class)
public class WifiSocketTest {
    private WifiSocketDetailActivity detail;

    /** Opens the socket as the home list does when it is tapped, and waits until the cloud's answer is shown. */
    private void open(String email, JSONArray properties) throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        JSONObject socket = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", email)
                .put("deviceType", "WIFI_SS").put("deviceAlias", "Kettle").put("properties", properties), login);
        TestCloud.tap(socket);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiSocketDetailActivity.class)
                .putExtra("deviceType", "WIFI_SS").putExtra("deviceId", socket.getLong("id"));
        detail = Robolectric.buildActivity(WifiSocketDetailActivity.class, intent).setup().get();
        TestCloud.waitFor(() -> "Kettle".equals(text(R.id.title_tv_text)));
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Presses power and waits for the cloud to accept; returns the state then shown. */
    private String pressPower() throws InterruptedException {
        ShadowToast.reset();
        detail.findViewById(R.id.imgbtn_power).performClick();
        String accepted = detail.getString(R.string.rf_remote_txt_control_msg_s);
        TestCloud.waitFor(() -> accepted.equals(ShadowToast.getTextOfLatestToast()));
        return text(R.id.tv_socket_stauts);
    }

    @Test
    public void newSocketIsShownOffAndTurnsOn() throws Exception {
        open("socket-new@example.com", new JSONArray());
        assertEquals(detail.getString(R.string.wifi_socket_detail_txt_socket_is_off), text(R.id.tv_socket_stauts));
        assertEquals(detail.getString(R.string.wifi_socket_detail_txt_socket_is_on), pressPower());
    }

    @Test
    public void socketThatIsOnTurnsOff() throws Exception {
        open("socket-on@example.com", new JSONArray().put(new JSONObject().put("key", "Switch_1").put("value", "1")));
        assertEquals(detail.getString(R.string.wifi_socket_detail_txt_socket_is_on), text(R.id.tv_socket_stauts));
        assertEquals(detail.getString(R.string.wifi_socket_detail_txt_socket_is_off), pressPower());
    }
}
