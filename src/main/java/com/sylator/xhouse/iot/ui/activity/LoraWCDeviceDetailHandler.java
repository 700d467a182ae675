/*
 * Handles replies for a device detail screen, reading each one by msg.what and writing the parsed
 * values into the owning activity's fields, views and stored preferences. Every msg.obj is read as
 * a String, usually a JSON reply with a "result" member. Code 0 loads the full device detail and
 * code 4 refreshes the properties and the count of live timing tasks. Code 2 confirms a control
 * request, and code 3 reports its failure. Code 10 stores the protocol mode, code 12 reveals the
 * camera button, and code 10000123 clears the saved login and logs out. super.handleMessage runs
 * after each case, unless a catch block returns first.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoraWCDeviceDetailHandler extends Handler {
    /**
     * Activity whose fields and views every case reads or writes; the handler keeps a reference to
     * it.
     */
    final LoraWCDeviceDetailActivity owner;

    public LoraWCDeviceDetailHandler(LoraWCDeviceDetailActivity activity) {
        this.owner = activity;
    }

    @Override 
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String result = (String) msg.obj;
                try {
                    // getJSONObject throws when "result" is missing, which sends control to the
                    // catch below; the opt* reads that follow return "" or 0 for absent keys
                    // instead.
                    JSONObject jsonObjResult = new JSONObject(result).getJSONObject("result");
                    this.owner.alias = jsonObjResult.optString("deviceAlias");
                    this.owner.deviceNo = jsonObjResult.optString("deviceNo");
                    String hostNo = jsonObjResult.optString("hostNos");
                    int status = jsonObjResult.optInt("status");
                    // hostId is assigned just above fetchHostInfo, so the new value is already on
                    // the owner when that call runs.
                    this.owner.hostId = jsonObjResult.optString("hostId");
                    LoraWCDeviceDetailActivity.fetchHostInfo(this.owner);
                    this.owner.setBarTitle(this.owner.alias);
                    this.owner.primaryUser = jsonObjResult.optInt("isPrimary");
                    // primaryUser is stored and committed at once under "primaryUser", so it
                    // persists beyond this reply.
                    LoraWCDeviceDetailActivity.getEditor(this.owner).putInt("primaryUser", this.owner.primaryUser);
                    LoraWCDeviceDetailActivity.getEditor(this.owner).commit();
                    this.owner.tv_deviceno.setText(this.owner.getResources().getString(R.string.lora_device_detail_txt_device_no) + this.owner.deviceNo);
                    this.owner.tv_hostno.setText(this.owner.getResources().getString(R.string.lora_host_detail_txt_device_no) + hostNo);
                    // Only status 1 shows online; any other value, including 0 from a missing key,
                    // shows offline.
                    if (status == 1) {
                        this.owner.tv_device_status.setText(this.owner.getResources().getString(R.string.lora_device_detail_txt_log_status) + " : " + this.owner.getResources().getString(R.string.txt_device_status_online));
                    } else {
                        this.owner.tv_device_status.setText(this.owner.getResources().getString(R.string.lora_device_detail_txt_log_status) + " : " + this.owner.getResources().getString(R.string.txt_device_status_off));
                    }
                    // getJSONArray throws if "properties" is absent. The title and texts set above
                    // stay, but the icon update and countdown below are skipped.
                    JSONArray properties = jsonObjResult.getJSONArray("properties");
                    if (properties != null && !"".equals(properties) && properties.length() > 0) {
                        // Only the "Icon" and "Battery" keys are used. For example,
                        // [{key:Icon,value:a},{key:Battery,value:80}] sets icon to "a" and passes
                        // "80" to setBattery.
                        for (int i = 0; i < properties.length(); i++) {
                            JSONObject propObj = properties.getJSONObject(i);
                            String key = propObj.getString("key");
                            if (key.equals("Icon")) {
                                this.owner.icon = propObj.getString("value");
                            } else if (key.equals("Battery")) {
                                LoraWCDeviceDetailActivity.setBattery(this.owner, propObj.getString("value"));
                            }
                        }
                    }
                    LoraWCDeviceDetailActivity.updateIcon(this.owner, properties);
                    // restartCountdown and the dialog dismissal run only after the whole reply has
                    // parsed.
                    LoraWCDeviceDetailActivity.restartCountdown(this.owner);
                    this.owner.hindProDialog();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.owner.hindProDialog();
                    this.owner.showToastShort(e.getMessage());
                    return;
                }
            // Cases 1 and 13 share one path, which shows the String in obj as a short toast.
            case 1:
            case 13:
                String toastMsg = (String) msg.obj;
                this.owner.showToastShort(toastMsg);
                break;
            case 2:
                String controlResult = (String) msg.obj;
                try {
                    // Success needs only a readable "result" member. Otherwise the error is posted
                    // as code 3 to the activity's handler, which clears isControl and shows a
                    // toast.
                    new JSONObject(controlResult).getString("result");
                    this.owner.showToastShort(this.owner.getString(R.string.rf_remote_txt_control_msg_s));
                    // isControl is cleared here on success and in case 3 on failure, so both
                    // outcomes of a control request reset it.
                    this.owner.isControl = false;
                    this.owner.refreshStatus();
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(LoraWCDeviceDetailActivity.getHandler(this.owner), e.getMessage(), 3);
                }
                // Runs after both branches, so the loading dialog closes whether or not the reply
                // parsed.
                this.owner.hindProDialog();
                break;
            case 3:
                this.owner.isControl = false;
                String errorMsg = (String) msg.obj;
                this.owner.hindProDialog();
                this.owner.showToastShort(errorMsg);
                break;
            // Refreshes properties and the timing-task badge. A parse failure dismisses loading
            // and returns before super.handleMessage.
            case 4:
                try {
                    String detailResult = (String) msg.obj;
                    JSONObject jsonObjResult = new JSONObject(detailResult).getJSONObject("result");
                    JSONArray properties = jsonObjResult.getJSONArray("properties");
                    if (properties != null && !"".equals(properties) && properties.length() > 0) {
                        for (int i = 0; i < properties.length(); i++) {
                            JSONObject propObj = properties.getJSONObject(i);
                            String key = propObj.getString("key");
                            if (key.equals("Icon")) {
                                this.owner.icon = propObj.getString("value");
                            } else if (key.equals("Battery")) {
                                LoraWCDeviceDetailActivity.setBattery(this.owner, propObj.getString("value"));
                            }
                        }
                    }
                    // Gson parses the task list using the generic List type taken from the type
                    // token.
                    String wifiDeviceTasks = jsonObjResult.optString("timingTasks");
                    if (wifiDeviceTasks != null) {
                        Log.e("wifiDeviceTasks", wifiDeviceTasks);
                        Type wifiDeviceTaskList = new WifiDeviceTaskTypeToken2(this).getType();
                        List<WifiDeviceTaskVo> wifiDeviceTaskVos = (List) LoraWCDeviceDetailActivity.getGson(this.owner).fromJson(wifiDeviceTasks, wifiDeviceTaskList);
                        // Reset before counting, so each refresh replaces the old total rather
                        // than adding to it.
                        this.owner.timingTaskCount = 0;
                        if (wifiDeviceTaskVos != null) {
                            for (int i = 0; i < wifiDeviceTaskVos.size(); i++) {
                                // Repeating tasks (repeat not 0) always count. For example, a
                                // one-off task ending at 100 with server time 50 counts, one with
                                // server time 150 is flagged isFail=1, and a repeating task
                                // counts, for a total of 2.
                                if (wifiDeviceTaskVos.get(i).getContent().getRepeat() == 0) {
                                    // one-off task: expired once the server time is past its end time
                                    if (wifiDeviceTaskVos.get(i).getContent().endTimingTime != null) {
                                        if (wifiDeviceTaskVos.get(i).serverCurrentTime > wifiDeviceTaskVos.get(i).getContent().endTimingTime) {
                                            wifiDeviceTaskVos.get(i).isFail = 1;
                                        } else {
                                            wifiDeviceTaskVos.get(i).isFail = 0;
                                            this.owner.timingTaskCount++;
                                        }
                                    } else {
                                        // A one-off task with no end time is marked failed and
                                        // left out of the count.
                                        wifiDeviceTaskVos.get(i).isFail = 1;
                                    }
                                } else {
                                    this.owner.timingTaskCount++;
                                }
                            }
                        }
                        // The badge shows the count only when it is positive and is hidden at
                        // zero.
                        if (this.owner.timingTaskCount > 0) {
                            LoraWCDeviceDetailActivity.getTvTimingQuantity(this.owner).setText("" + this.owner.timingTaskCount);
                            LoraWCDeviceDetailActivity.getTvTimingQuantity(this.owner).setVisibility(View.VISIBLE);
                        } else {
                            LoraWCDeviceDetailActivity.getTvTimingQuantity(this.owner).setVisibility(View.GONE);
                        }
                    }
                    // Runs even when no timing tasks are listed, so the icon follows the newest
                    // properties.
                    LoraWCDeviceDetailActivity.updateIcon(this.owner, properties);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors are logged with the activity's TAG, and the dialog is hidden before
                    // the return skips super.handleMessage.
                    String tag = ((BaseActivity) this.owner).TAG;
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), tag);
                    this.owner.hindProDialog();
                    return;
                }
                this.owner.hindProDialog();
                break;
            case 10:
                String modeResult = (String) msg.obj;
                try {
                    JSONObject jsonObjResult = new JSONObject(modeResult).getJSONObject("result");
                    // A missing key stores 0. A parse error leaves the earlier protocolMode in
                    // place.
                    this.owner.protocolMode = jsonObjResult.optInt("protocolMode");
                    break;
                } catch (Exception e) {
                    break;
                }
            case 12:
                try {
                    String cameraResult = (String) msg.obj;
                    // "result" holds the camera data as a JSON string, which Gson maps onto
                    // CameraInfoVo.
                    String channel = new JSONObject(cameraResult).getString("result");
                    LoraWCDeviceDetailActivity.setCameraInfo(this.owner, (CameraInfoVo) LoraWCDeviceDetailActivity.getGson(this.owner).fromJson(channel, CameraInfoVo.class));
                    // The camera button is shown only for a non-empty result that is not "null".
                    // Otherwise the case falls to the break below and leaves the button as it was.
                    if (channel != null && !"".equals(channel) && !"null".equals(channel)) {
                        String gwellUserId = LoraWCDeviceDetailActivity.getSp(this.owner).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId)) {
                            "null".equals(gwellUserId);
                        }
                        LoraWCDeviceDetailActivity.setCameraInfo(this.owner, (CameraInfoVo) LoraWCDeviceDetailActivity.getGson(this.owner).fromJson(channel, CameraInfoVo.class));
                        LoraWCDeviceDetailActivity.getImgBtnCamera(this.owner).setVisibility(View.VISIBLE);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String tag = ((BaseActivity) this.owner).TAG;
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), tag);
                    // The return skips super.handleMessage, and no loading dialog is dismissed on
                    // this path.
                    return;
                }
                break;
            case 10000123:
                // token no longer valid: clear the login and log out
                String tokenMsg = (String) msg.obj;
                Toast.makeText(this.owner, tokenMsg, Toast.LENGTH_SHORT).show();
                // Token and userId are blanked and committed before logout runs, so the stored
                // login is cleared first.
                LoraWCDeviceDetailActivity.getEditor(this.owner).putString("token", "");
                LoraWCDeviceDetailActivity.getEditor(this.owner).putString("userId", "");
                LoraWCDeviceDetailActivity.getEditor(this.owner).commit();
                CommonUtils.logout(this.owner);
                break;
        }
        // Reached by every case that breaks, and by unknown what codes, which do nothing else.
        super.handleMessage(msg);
    }
}
