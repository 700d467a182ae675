package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.ui.activity.WifiDeviceMonthElectricActivity;
import com.sylator.xhouse.iot.ui.views.lines.ChartEntry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.List;

/** A socket's month of electricity is charted day by day: each point labelled with its day and plotted at its quantity. */
@RunWith(RobolectricTestRunner.class)
public class SocketMonthElectricityTest {
    @Test
    public void monthChartShowsTheDayAndItsQuantity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(context, "socket-month@example.com");
        JSONObject socket = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "SS0000042")
                .put("deviceType", "WIFI_SS"), login);
        // The socket reports the energy it used, twice today.
        for (String quantity : new String[] {"1.5", "3"}) {
            TestCloud.report(new JSONObject().put("deviceNo", "SS0000042").put("deviceType", "WIFI_SS").put("status", 1)
                    .put("quantity", quantity));
        }
        long now = System.currentTimeMillis();
        // The extras the socket's electricity list gives a month it lists.
        Intent intent = new Intent(context, WifiDeviceMonthElectricActivity.class).putExtra("wifiDeviceId", socket.getLong("id"))
                .putExtra("time", now).putExtra("month", new SimpleDateFormat("MM ").format(now)).putExtra("totalQuantity", "4.5");
        WifiDeviceMonthElectricActivity month = Robolectric.buildActivity(WifiDeviceMonthElectricActivity.class, intent).setup().get();
        List<ChartEntry> points = WifiDeviceMonthElectricActivity.getDatas(month);
        TestCloud.waitFor(() -> points.size() == 1);
        assertEquals(new SimpleDateFormat("MM-dd").format(now), points.get(0).getLabel());
        assertEquals(4.5f, points.get(0).getValue(), 0f);
    }
}
