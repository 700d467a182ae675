/*
 * Handles the click that asks the server to add a device: it shows the loading view, posts the
 * activity's user id, RF host id, device type and language code as JSON to the
 * rfDevice/addRfDevice endpoint, then restarts the activity's one-second countdown task from 30.
 * The activity's handler is passed into the request call, and the same handler carries the error
 * message when the request cannot be built or sent.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;

import java.util.Timer;

import org.json.JSONObject;

public final class AddZigbeeDeviceClickListener implements View.OnClickListener {
    final AddZigbeeDeviceActivity zigbeeActivity;

    public AddZigbeeDeviceClickListener(AddZigbeeDeviceActivity activity) {
        this.zigbeeActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The submitting flag is cleared and the loading view shown before the request is built,
        // so the view appears even when building the JSON fails.
        AddZigbeeDeviceActivity.setSubmitting(this.zigbeeActivity, false);
        AddZigbeeDeviceActivity.getLoadingView(this.zigbeeActivity).setVisibility(View.VISIBLE);
        AddZigbeeDeviceActivity activity = this.zigbeeActivity;
        Long userId = AddZigbeeDeviceActivity.getUserId(activity);
        String token = AddZigbeeDeviceActivity.getToken(this.zigbeeActivity);
        Long rfHostId = AddZigbeeDeviceActivity.getRfHostId(this.zigbeeActivity);
        String rfDeviceType = AddZigbeeDeviceActivity.getRfDeviceType(this.zigbeeActivity);
        Handler handler = AddZigbeeDeviceActivity.getHandler(this.zigbeeActivity);
        String tag = ((BaseActivity) this.zigbeeActivity).TAG;
        JSONObject params = new JSONObject();

        // Any exception from building the JSON or issuing the post is turned into a
        // json_parse_error string sent to the handler with what 1 and logged under the activity's
        // TAG, and the countdown below still starts.
        try {
            params.put("userId", userId);
            params.put("rfHostId", rfHostId);
            params.put("rfDeviceType", rfDeviceType);
            params.put("language", MultiLanguageUtil.getLanguageCode());
            ApiRequests.postJsonRequest(userId, token, handler, activity, "rfDevice/addRfDevice", 0, 1, params.toString(), tag);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(handler, activity.getResources().getString(R.string.json_parse_error), 1);
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("error: "), tag);
        }

        AddZigbeeDeviceActivity countdownActivity = this.zigbeeActivity;
        // Each click resets secondLeft to 30 and cancels an existing timer first, so a repeated
        // click does not leave a second countdown task running against the same field.
        countdownActivity.secondLeft = 30;
        if (countdownActivity.timer != null) {
            countdownActivity.timer.cancel();
            countdownActivity.timer = null;
        }

        countdownActivity.timer = new Timer();
        // The first run comes after 1000 ms and then every 1000 ms, on the Timer's own background
        // thread rather than the UI thread.
        countdownActivity.timer.schedule(new ProgressCountdownTask(this.zigbeeActivity), 1000L, 1000L);
    }
}
