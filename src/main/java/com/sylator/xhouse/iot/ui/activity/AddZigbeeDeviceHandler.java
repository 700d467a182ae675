/*
 * Turns status messages about adding a Zigbee device into updates on its AddZigbeeDeviceActivity.
 * Message 0 carries JSON with a device id, which is stored; when its returnCode is 0 the add is
 * retried. Message 2 carries JSON whose addStatus value is 0 (finish on success), 1 (report
 * failure) or 2 (retry while isAddTimeOut is true). Failures from either JSON branch are reposted
 * as message 1 through the activity's getHandler(), so message 1 is where a failed attempt ends
 * up: it shows a toast, resets the screen and cancels the timer. Message 3 shows a toast and may
 * retry, and message 10000123 clears stored credentials and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.Timer;

import org.json.JSONObject;

import com.sylator.xhouse.iot.camera.LogUtils2;

public final class AddZigbeeDeviceHandler extends Handler {
    final AddZigbeeDeviceActivity activity;

    public AddZigbeeDeviceHandler(AddZigbeeDeviceActivity addZigbeeDeviceActivity) {
        super();
        this.activity = addZigbeeDeviceActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 0) {
            if (what == 1) {
                String text = (String) message.obj;
                AddZigbeeDeviceActivity addZigbeeDeviceActivity = this.activity;
                int mode = AddZigbeeDeviceActivity.DEFAULT_MODE;
                addZigbeeDeviceActivity.showToastShort(text);
                AddZigbeeDeviceActivity.getProgressView(this.activity).setVisibility(View.GONE);
                AddZigbeeDeviceActivity.getStatusText(this.activity).setText(this.activity.getString(R.string.add_rf_txt_add_again));
                // Cancelling and clearing the timer means a later failure message finds a null
                // field and skips the cancel.
                Timer timer = this.activity.timer;
                if (timer != null) {
                    timer.cancel();
                    this.activity.timer = null;
                }
            } else if (what != 2) {
                if (what != 3) {
                    // Both credential keys are overwritten with empty strings, and commit() writes
                    // them synchronously, so the values are saved before logout runs.
                    if (what == 10000123) {
                        String text = (String) message.obj;
                        AddZigbeeDeviceActivity addZigbeeDeviceActivity = this.activity;
                        int mode = AddZigbeeDeviceActivity.DEFAULT_MODE;
                        addZigbeeDeviceActivity.showToastShort(text);
                        SharedPreferences.Editor edit = AddZigbeeDeviceActivity.getSp(this.activity).edit();
                        edit.putString("token", "");
                        edit.putString("userId", "");
                        edit.commit();
                        CommonUtils.logout(this.activity);
                    }
                } else {
                    String text = (String) message.obj;
                    AddZigbeeDeviceActivity addZigbeeDeviceActivity = this.activity;
                    int mode = AddZigbeeDeviceActivity.DEFAULT_MODE;
                    addZigbeeDeviceActivity.showToastShort(text);
                    // A retry happens only while isAddTimeOut reports true. Otherwise only the
                    // toast is shown.
                    if (AddZigbeeDeviceActivity.isAddTimeOut(this.activity)) {
                        AddZigbeeDeviceActivity.retryAdd(this.activity);
                    }
                }
            } else {
                String text = (String) message.obj;
                try {
                    JSONObject jSONObject = new JSONObject(text);
                    // The returnCode and returnMsg values are discarded. Because getInt and
                    // getString throw when a key is missing, a reply without them still ends in
                    // the parse-error path.
                    jSONObject.getInt("returnCode");
                    jSONObject.getString("returnMsg");
                    int addStatus = jSONObject.getInt("addStatus");
                    // Any addStatus other than 0, 1 or 2 does nothing, and 2 does nothing once
                    // isAddTimeOut is false. For example, {"addStatus":1,...} posts message 1 with
                    // the add_f text.
                    if (addStatus == 0) {
                        AddZigbeeDeviceActivity.setAddSuccess(this.activity, true);
                        AddZigbeeDeviceActivity addZigbeeDeviceActivity = this.activity;
                        addZigbeeDeviceActivity.showToastShort(addZigbeeDeviceActivity.getString(R.string.infrared_repeater_txt_add_s));
                        // The stack manager closes every screen except main, and then this
                        // activity finishes itself.
                        ActivityStackManager.getInstance().finishAllExceptMain();
                        this.activity.finish();
                    } else if (addStatus == 1) {
                        CommonUtils.sendHandlerMessage(AddZigbeeDeviceActivity.getHandler(this.activity), this.activity.getString(R.string.add_f), 1);
                    } else if (addStatus == 2 && AddZigbeeDeviceActivity.isAddTimeOut(this.activity)) {
                        AddZigbeeDeviceActivity.retryAdd(this.activity);
                    }
                } catch (Exception e) {
                    // The early return skips super.handleMessage. Only messages handled without an
                    // exception reach the call at the end.
                    LogUtils2.logError(e, new StringBuilder("Exception: "), ((BaseActivity) this.activity).TAG);
                    CommonUtils.sendHandlerMessage(AddZigbeeDeviceActivity.getHandler(this.activity), this.activity.getResources().getString(R.string.json_parse_error), 1);
                    return;
                }
            }
        } else {
            String text = (String) message.obj;
            try {
                JSONObject jSONObject = new JSONObject(text);
                int returnCode = jSONObject.getInt("returnCode");
                jSONObject.getString("returnMsg");
                // The id is stored before returnCode is checked. A reply without "id" therefore
                // goes to the parse-error path even when returnCode is 0.
                AddZigbeeDeviceActivity.setDeviceId(this.activity, jSONObject.getLong("id"));
                if (returnCode == 0) {
                    AddZigbeeDeviceActivity.retryAdd(this.activity);
                }
            } catch (Exception e) {
                LogUtils2.logError(e, new StringBuilder("Exception: "), ((BaseActivity) this.activity).TAG);
                CommonUtils.sendHandlerMessage(AddZigbeeDeviceActivity.getHandler(this.activity), this.activity.getResources().getString(R.string.json_parse_error), 1);
                return;
            }
        }
        super.handleMessage(message);
    }
}
