/*
 * Handles results posted to the message record screen's handler. Code 0 parses one page of
 * operation records from the "list" field of the JSON "result" object, appends it to the
 * activity's running list, ends the refresh and regroups all records. Parse errors are re-posted
 * as code 1, which shows them as a toast. The token code clears the stored credentials before
 * logging out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.List;

import org.json.JSONObject;

import refresh.RefreshHelper;

public final class DeviceMsgRecordHandler extends Handler {
    final DeviceMsgRecordActivity activity;

    public DeviceMsgRecordHandler(DeviceMsgRecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String response = (String) msg.obj;

                try {
                    JSONObject json = new JSONObject(response);
                    // optString gives an empty string when "list" is missing, and Gson then yields
                    // no page, which sets isNodata; a missing "result" object throws instead and
                    // is reported through code 1.
                    String list = json.getJSONObject("result").optString("list");
                    // The previous page is emptied before the new one replaces it, while the
                    // running list keeps what earlier pages added.
                    if (DeviceMsgRecordActivity.getRfDeviceOperateVoListpage(activity) != null) {
                        DeviceMsgRecordActivity.getRfDeviceOperateVoListpage
                                (activity).clear();
                    }
                    DeviceMsgRecordActivity.setRfDeviceOperateVoListpage
                            (activity, (List) DeviceMsgRecordActivity.getGson
                                    (activity).fromJson
                                            (list, new RfDeviceOperateListTypeToken(this).
                                                    getType
                                                            ()));
                    // Non-empty pages are appended, so successive responses accumulate; an empty
                    // or missing page marks the screen as having no more data.
                    if (DeviceMsgRecordActivity.getRfDeviceOperateVoListpage
                            (activity) != null &&
                            DeviceMsgRecordActivity.getRfDeviceOperateVoListpage
                                    (activity).size() > 0) {
                        DeviceMsgRecordActivity.getRfDeviceOperateVoList(activity)
                                .addAll
                                        (DeviceMsgRecordActivity.
                                                getRfDeviceOperateVoListpage(activity));
                    } else {
                        activity.isNodata = true;
                    }

                    // The refresh is finished with the whole accumulated list, not just this page.
                    RefreshHelper.finishRefresh(activity,
                            DeviceMsgRecordActivity.getRfDeviceOperateVoList(activity),
                            activity.swiperefreshlayout);
                    if (DeviceMsgRecordActivity.getRfDeviceOperateVoList(activity) != null &&
                            DeviceMsgRecordActivity.getRfDeviceOperateVoList(activity).
                                    size() > 0) {
                        // Grouping runs over the full list each time, so earlier pages are
                        // regrouped together with the new one.
                        activity.groupOperateVos(DeviceMsgRecordActivity.
                                getRfDeviceOperateVoList(activity));
                    }
                } catch (Exception e) {
                    // Any exception in this case is re-posted as code 1 and shown by the toast
                    // branch below.
                    CommonUtils.sendHandlerMessage
                            (DeviceMsgRecordActivity.getHandler
                                            (activity), e.getMessage(),
                                    1);
                }
                break;
            case 1:
                String errorMsg = (String) msg.obj;
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                break;
            case 10000123:
                String tokenMsg = (String) msg.obj;
                Toast.makeText(activity, tokenMsg, Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor editor =
                        DeviceMsgRecordActivity.getSharedPrefs(activity).edit();
                // Token and userId are blanked and committed synchronously before
                // CommonUtils.logout runs.
                editor.putString("token", "");
                editor.putString("userId", "");
                editor.commit();
                CommonUtils.logout(activity);
                break;
            default:
                break;
        }

        super.handleMessage(msg);
    }
}
