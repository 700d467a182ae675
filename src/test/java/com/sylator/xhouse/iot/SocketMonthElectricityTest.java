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
    public void monthChartShowsEachDayAndItsQuantity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(context, "socket-month@example.com");
        JSONObject socket = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "SS0000042")
                .put("deviceType", "WIFI_SS"), login);
        long first = 1717243200000L;
        long second = first + 86400000L;
        // The socket's daily readings, as the cloud keeps them for the month.
        for (Object[] day : new Object[][] {{first, "1.5"}, {second, "3"}}) {
            TestCloud.post("wifi/addWifiDeviceMonthElectric", new JSONObject().put("deviceId", socket.getLong("id"))
                    .put("time", day[0]).put("totalQuantity", day[1]), login[0], login[1]);
        }
        // The extras the socket's electricity list gives a month it lists.
        Intent intent = new Intent(context, WifiDeviceMonthElectricActivity.class).putExtra("wifiDeviceId", socket.getLong("id"))
                .putExtra("time", first).putExtra("month", "06 ").putExtra("totalQuantity", "4.5");
        WifiDeviceMonthElectricActivity month = Robolectric.buildActivity(WifiDeviceMonthElectricActivity.class, intent).setup().get();
        List<ChartEntry> points = WifiDeviceMonthElectricActivity.getDatas(month);
        TestCloud.waitFor(() -> points.size() == 2);
        SimpleDateFormat day = new SimpleDateFormat("MM-dd");
        assertEquals(day.format(first), points.get(0).getLabel());
        assertEquals(day.format(second), points.get(1).getLabel());
        assertEquals(1.5f, points.get(0).getValue(), 0f);
        assertEquals(3f, points.get(1).getValue(), 0f);
    }
}
