/*
 * Each case signs in a fresh account whose e-mail also serves as the socket's deviceNo, so sockets
 * and their reports never mix across cases. It adds a WIFI_SS socket and opens its detail screen
 * with the cloud's id, then waits for the cloud's answer to show before acting. The detail field
 * is shared by open, text and pressPower, so open, or the countdown case's own setup, must run
 * first. A power press is judged first by the acceptance toast, then by the status text.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.WifiDeviceElectricActivity;
import com.sylator.xhouse.iot.ui.activity.WifiDeviceOptRecordActivity;
import com.sylator.xhouse.iot.ui.activity.WifiSocketDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The Wi-Fi socket's detail screen shows from the cloud whether the socket is on, and switches it;
 * a command sent is in the socket's log, its electricity is what it reported, and a countdown set on
 * it is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSocketTest {
    /**
     * Set by open or by the countdown case; text and pressPower read it and need it set.
     */
    private WifiSocketDetailActivity detail;

    /** Opens the socket as the home list does when it is tapped, and waits until the cloud's answer is shown. */
    private void open(String email, JSONArray properties) throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        // The properties seed the switch: none means off, and Switch_1 with value "1" means on.
        JSONObject socket = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", email)
                .put("deviceType", "WIFI_SS").put("deviceAlias", "Kettle").put("properties", properties), login);
        TestCloud.tap(socket);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiSocketDetailActivity.class)
                .putExtra("deviceType", "WIFI_SS").putExtra("deviceId", socket.getLong("id"));
        detail = Robolectric.buildActivity(WifiSocketDetailActivity.class, intent).setup().get();
        // The alias showing in the title is the sign that the cloud's reply has been applied to
        // the screen.
        TestCloud.waitFor(() -> "Kettle".equals(text(R.id.title_tv_text)));
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Presses power and waits for the cloud to accept; returns the state then shown. */
    private String pressPower() throws InterruptedException {
        // Clears earlier toasts, so an old acceptance toast with the same text cannot end the wait
        // at once.
        ShadowToast.reset();
        detail.findViewById(R.id.imgbtn_power).performClick();
        String accepted = detail.getString(R.string.rf_remote_txt_control_msg_s);
        TestCloud.waitFor(() -> accepted.equals(ShadowToast.getTextOfLatestToast()));
        // Read only after the acceptance toast, so the text reflects the command the cloud took.
        return text(R.id.tv_socket_stauts);
    }

    @Test
    public void newSocketIsShownOffAndTurnsOn() throws Exception {
        // An empty property list has no Switch_1, which the screen shows as off.
        open("socket-new@example.com", new JSONArray());
        assertEquals(detail.getString(R.string.wifi_socket_detail_txt_socket_is_off), text(R.id.tv_socket_stauts));
        assertEquals(detail.getString(R.string.wifi_socket_detail_txt_socket_is_on), pressPower());
    }

    @Test
    public void pressedPowerIsInTheSocketLog() throws Exception {
        open("socket-log@example.com", new JSONArray());
        pressPower();
        // Uses the same deviceId the detail screen was opened with; primaryUser 1 opens the log as
        // the owner.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiDeviceOptRecordActivity.class)
                .putExtra("deviceId", detail.getIntent().getLongExtra("deviceId", 0)).putExtra("deviceType", "WIFI_SS").putExtra("primaryUser", 1);
        WifiDeviceOptRecordActivity log = Robolectric.buildActivity(WifiDeviceOptRecordActivity.class, intent).setup().get();
        // Exactly one entry is expected: the single press, and no other command for this socket.
        TestCloud.waitFor(() -> WifiDeviceOptRecordActivity.getRfDeviceOperateVoList(log).size() == 1);
    }

    @Test
    public void electricityIsWhatTheSocketReported() throws Exception {
        // The socket reports its power and the energy it used since its last report.
        TestCloud.report(new JSONObject().put("deviceNo", "socket-power@example.com").put("power", "12").put("quantity", "0.5"));
        // Worked numbers: the energies 0.5 and 1.25 add up to 1.75 for today. The power shown is
        // the last reported, 15 and not 12. Both reports come before the screen opens and use the
        // same deviceNo as open.
        TestCloud.report(new JSONObject().put("deviceNo", "socket-power@example.com").put("power", "15").put("quantity", "1.25"));
        open("socket-power@example.com", new JSONArray());
        // The click starts the electricity screen; Robolectric only records that intent, so it is
        // taken with getNextStartedActivity and built by hand.
        detail.findViewById(R.id.imgbtn_electricity).performClick();
        WifiDeviceElectricActivity electricity = Robolectric.buildActivity(WifiDeviceElectricActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView today = electricity.findViewById(R.id.tv_today_quantity);
        // The comparison is on exact text, so the sum must read "1.75".
        TestCloud.waitFor(() -> "1.75".equals(today.getText().toString()));
        assertEquals("15", ((TextView) electricity.findViewById(R.id.tv_power)).getText().toString());
    }

    @Test
    public void countdownSetOnTheSocketIsShown() throws Exception {
        // Sets up on its own, without open, because the task has to exist before the detail screen
        // first loads.
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "socket-countdown@example.com");
        JSONObject socket = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "socket-countdown@example.com")
                .put("deviceType", "WIFI_SS").put("deviceAlias", "Kettle"), login);
        // As the countdown screen sets it: switch off at the next 23:59, every day.
        TestCloud.post("wifi/setWifiDeviceTask", new JSONObject().put("deviceId", socket.getLong("id")).put("taskType", "COUNTDOWN")
                .put("repeatType", "REPEAT").put("code", "Switch_1").put("data", 0).put("timingTime", new JSONObject().put("hou", 23).put("min", 59)
                .put("mon", 1).put("tue", 1).put("wed", 1).put("thu", 1).put("fri", 1).put("sat", 1).put("sun", 1)), login[0], login[1]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiSocketDetailActivity.class)
                .putExtra("deviceType", "WIFI_SS").putExtra("deviceId", socket.getLong("id"));
        detail = Robolectric.buildActivity(WifiSocketDetailActivity.class, intent).setup().get();
        String closedLater = detail.getString(R.string.wifi_socket_detail_txt_closed_later);
        // Each poll moves Robolectric's main-looper clock on one second, so the screen's countdown
        // ticks and the timer message fills in. The message ends with the "closed later" text.
        TestCloud.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return text(R.id.tv_timer_msg).endsWith(closedLater);
        });
    }

    @Test
    public void socketThatIsOnTurnsOff() throws Exception {
        // Switch_1 set to "1" makes the socket start out on.
        open("socket-on@example.com", new JSONArray().put(new JSONObject().put("key", "Switch_1").put("value", "1")));
        assertEquals(detail.getString(R.string.wifi_socket_detail_txt_socket_is_on), text(R.id.tv_socket_stauts));
        // Pressing power on a socket that is on turns it off.
        assertEquals(detail.getString(R.string.wifi_socket_detail_txt_socket_is_off), pressPower());
    }
}
