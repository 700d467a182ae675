/*
 * Updates the device status screen from messages on the looper of the thread that built it. Code 3
 * shows a toast, code 10 parses a JSON reply into the device list, and code 10000123 shows a
 * message and logs the user out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.DeviceInfoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class LoraDeviceStatusHandler extends Handler {
    final LoraDeviceStatusCheckActivity activity;

    public LoraDeviceStatusHandler(LoraDeviceStatusCheckActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                // For code 3, msg.obj must hold the toast text as a String.
                String toast = (String) msg.obj;
                activity.showToastShort(toast);
                break;
            case 10:
                String result = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(result);
                    String resultData = json.getString("result");
                    List list = new ArrayList();
                    // A null or empty "result" leaves the list empty, so the screen shows no
                    // devices instead of keeping the old ones.
                    if (resultData != null && !"".equals(resultData)) {
                        list = (List) LoraDeviceStatusCheckActivity.getGson(activity).fromJson(resultData, new DeviceInfoListTypeToken3(this).getType());
                    }

                    // The adapter and layout manager are created for the first reply only, and
                    // later replies swap the data into the same adapter and refresh it.
                    if (LoraDeviceStatusCheckActivity.getAdapter(activity) == null) {
                        LoraDeviceStatusCheckActivity.setAdapter(activity, new DeviceInfoAdapter(activity, list));
                        LoraDeviceStatusCheckActivity.getRecycleDeviceStatus(activity).setLayoutManager(new LinearLayoutManager(activity));
                        LoraDeviceStatusCheckActivity.getRecycleDeviceStatus(activity).setAdapter(LoraDeviceStatusCheckActivity.getAdapter(activity));
                    } else {
                        LoraDeviceStatusCheckActivity.getAdapter(activity).setDatas(list);
                        LoraDeviceStatusCheckActivity.getAdapter(activity).notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any parse or view error is forwarded as message code 11 to the activity's
                    // handler, carrying the exception text.
                    CommonUtils.sendHandlerMessage(LoraDeviceStatusCheckActivity.getHandler(activity), e.getMessage(), 11);
                }
                break;
            // This is the last case, so with no break it simply ends the switch after logging out.
            case 10000123:
                String msgContent = (String) msg.obj;
                activity.showToastShort(msgContent);
                CommonUtils.logout(activity);
        }

        // Every message, handled or not, is also passed on to the base Handler.
        super.handleMessage(msg);
    }
}
