/*
 * Sends an add-RF-device request when the user taps the add button. The gateway id, device type
 * and user id held by the activity are packed into a JSON body and posted with the user's token.
 * The activity's isClick flag is shared state that stops repeat posts, and replies go to the
 * activity's mHandler rather than to this listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class AddRfDeviceClickListener implements OnClickListener {
    final AddRfDeviceActivity activity;

    public AddRfDeviceClickListener(AddRfDeviceActivity addRfDeviceActivity) {
        this.activity = addRfDeviceActivity;
    }

    /**
     * Posts the screen's device type under its gateway to rfDevice/addRfDevice, once until the
     * reply clears isClick; AddRfDeviceHandler takes the replies (0 success, 1 failure).
     */
    @Override
    public final void onClick(View view) {
        // isClick is set before the request goes out, so extra taps while it is pending fall
        // through and do nothing.
        if (!activity.isClick) {
            activity.isClick = true;
            JSONObject jsonParam = new JSONObject();
            try {
                jsonParam.put("hostId", activity.rfHostId);
                jsonParam.put("deviceType", activity.rfDeviceType);
                jsonParam.put("userId", activity.userId);
                ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity, "rfDevice/addRfDevice", 0, 1,
                        jsonParam.toString(), activity.TAG);
            } catch (Exception e) {
                CommonUtils.sendHandlerMessage(activity.mHandler, activity.getString(R.string.json_parse_error), 1);
            }
        }
    }
}
