package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.DeviceMsgRecordActivity;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messages a LoRa GSM host pushed, stored in the cloud, show on its message screen by day, newest day first. */
@RunWith(RobolectricTestRunner.class)
public class DeviceMessagesTest {
    @Test
    public void pushedMessagesShowByDayNewestFirst() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "messages@example.com");
        JSONObject host = TestCloud.addDevice("lora/addLoraHost", new JSONObject().put("deviceNo", "MSG01")
                .put("deviceType", "LORA_GSM_HOST"), login);
        long now = System.currentTimeMillis();
        for (Object[] message : new Object[][] {{"Alarm", now - 3 * 86400000L}, {"Door opened", now}}) {
            TestCloud.post("device/addMsgPushRecord", new JSONObject().put("deviceId", host.getLong("id"))
                    .put("deviceType", "LORA_GSM_HOST").put("content", message[0]).put("createTime", message[1]), login[0], login[1]);
        }
        // The extras the host's settings screen hands to its message screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceMsgRecordActivity.class)
                .putExtra("deviceId", host.getLong("id")).putExtra("deviceType", "LORA_GSM_HOST");
        DeviceMsgRecordActivity messages = Robolectric.buildActivity(DeviceMsgRecordActivity.class, intent).setup().get();
        RecyclerView days = ((SwipeRecyclerView) messages.findViewById(R.id.swiperefreshlayout)).getRecyclerView();
        TestCloud.waitFor(() -> days.getAdapter().getItemCount() == 2);
        assertEquals("Door opened", opt(days, 0));
        assertEquals("Alarm", opt(days, 1));
        // A day row the list reuses for the other day shows that day's messages.
        assertEquals("Alarm", opt(days, 0, 1));
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1000, 4000);
    }

    /** The first message of the day's row at the last position, one row bound to each position in turn as the list binds it. */
    private static String opt(RecyclerView days, int... positions) {
        RecyclerView.Adapter adapter = days.getAdapter();
        RecyclerView.ViewHolder day = adapter.createViewHolder(days, adapter.getItemViewType(positions[0]));
        RecyclerView inDay = day.itemView.findViewById(R.id.menu_info_recyclerview);
        for (int position : positions) {
            adapter.bindViewHolder(day, position);
            layout(inDay);
        }
        return ((TextView) inDay.getChildAt(0).findViewById(R.id.tv_opt)).getText().toString();
    }
}
