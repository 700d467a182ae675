/*
 * Turns the string payloads posted to the RF remote detail screen into changes on that
 * WifiRfControlDetailActivity, keyed by msg.what. The device detail reply fills mWifiDevice, the
 * title, the model text and the key states, then starts further queries. Status replies refresh
 * key states, and control replies show a toast and ask for the detail again. Other codes fill the
 * operation log, show the camera button, run the firmware check, show error toasts or log the user
 * out. The handler and the activity share state through the activity's fields, its mHandler (some
 * failures are posted to it again under new codes) and the static AppConstants.currWifiDevice.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.adapter.RfDeviceLogAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.constants.AppConstants;
import cn.jiguang.a.LogAndViewSteps;
import firmware.update.FirmwareUtils;

public final class WifiRfControlHandler extends Handler {

    /**
     * Activity whose views and state this handler updates.
     */
    final WifiRfControlDetailActivity detailActivity;

    /**
     * Creates a WifiRfControlHandler that dispatches handler messages for WifiRfControlDetailActivity.
     *
     * @param detailActivity host activity that owns the UI state and controls updated by this handler
     */
    public WifiRfControlHandler(WifiRfControlDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }


    /**
     * Processes messages posted to the activity's handler and translates
     * them into UI or device operations.
     *
     * @param msg handler message describing the completed or pending background work
     */
    @Override
    public final void handleMessage(Message msg) {
        // Holds the JSON text of the "result" member; the device detail case and the camera case
        // both use it.
        String result;
        switch (msg.what) {
            // Device detail reply. Nothing after a failed parse runs, because the catch logs the
            // error and returns.
            case 15:
                String response = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(response);
                    // getJSONObject throws if "result" is missing or is not an object, so a
                    // malformed reply reaches the catch before primaryUser is saved.
                    int primaryUser = json.getJSONObject("result").getInt("primaryUser");
                    detailActivity.editor.putInt("primaryUser", primaryUser);
                    detailActivity.editor.commit();
                    // getString gives back the nested object as JSON text, and Gson then maps that
                    // text onto WifiDevice.
                    result = json.getString("result");
                    detailActivity.mWifiDevice = detailActivity.mGson.fromJson(result, WifiDevice.class);
                    detailActivity.deviceAlias = detailActivity.mWifiDevice.getAliDeviceVo().getDeviceAlias();
                    // Key states are refreshed only when the device has at least one property, so
                    // an empty list leaves the current keys as they are.
                    if (detailActivity.mWifiDevice != null && detailActivity.mWifiDevice.getAliDeviceVo() != null
                            && detailActivity.mWifiDevice.getAliDeviceVo().getProperties() != null
                            && detailActivity.mWifiDevice.getAliDeviceVo().getProperties().size() > 0) {
                        detailActivity.updateKeyStates(detailActivity.mWifiDevice.getAliDeviceVo().getProperties());
                    }
                    // The activity's deviceId replaces any id the reply carried, so later calls
                    // that use this device object address this screen's device.
                    detailActivity.mWifiDevice.getAliDeviceVo().setId(detailActivity.deviceId);
                    detailActivity.tvDeviceName.setText(detailActivity.deviceAlias);
                    detailActivity.tvDeviceNo.setText(detailActivity.mWifiDevice.getAliDeviceVo().getModel());
                    detailActivity.setBarTitle(detailActivity.deviceAlias);
                    // These requests are sent only after the device object and the title are set,
                    // and their replies come back to this handler under other codes.
                    detailActivity.queryDeviceInfo();
                    detailActivity.requestDeviceDetail();
                    detailActivity.restartCountDown();
                    AppConstants.currWifiDevice = detailActivity.mWifiDevice;
                    detailActivity.queryDeviceStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), detailActivity.TAG);
                    return;
                }
                break;
            // Status reply, where "result.properties" holds a JSON array of PropertyVo. If that
            // text is empty the case returns early, so both the key update and restartCountDown
            // are skipped.
            case 4:
                String tempResponse = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(tempResponse);
                    JSONObject resultObject = jsonObject.getJSONObject("result");
                    String properties = resultObject.getString("properties");
                    if (properties == null || "".equals(properties)) {
                        return;
                    }
                    List<PropertyVo> list = new ArrayList<>();
                    // TypeToken keeps the generic element type, so Gson builds PropertyVo items
                    // and not untyped maps.
                    Type userType = new TypeToken<List<PropertyVo>>() {
                    }.getType();
                    list = detailActivity.mGson.fromJson(properties, userType);
                    if (list != null && list.size() > 0) {
                        detailActivity.updateKeyStates(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), detailActivity.TAG);
                    return;
                }
                // Reached only after a parse that did not throw, so a failed status reply does not
                // restart the countdown.
                detailActivity.restartCountDown();
                break;
            // Error text shown as a short toast; the operation log case posts its parse failures
            // here as code 1.
            case 1:
                String abnormal = (String) msg.obj;
                detailActivity.showToastShort(abnormal);
                break;
            // Control reply.
            case 2:
                String strResult = (String) msg.obj;
                try {
                    JSONObject mJSONObject = new JSONObject(strResult);
                    String code = mJSONObject.getString("code");
                    // The code is compared as text, and getString turns a numeric 0 into "0", so
                    // both forms count as success. A nonzero code is posted again as code 3, and
                    // case 3 shows it as a toast.
                    if (code.equals("0")) {
                        detailActivity.showToastShort(detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                    } else {
                        CommonUtils.sendHandlerMessage(detailActivity.mHandler, detailActivity.getString(R.string.rf_remote_txt_control_msg_f), 3);
                    }
                    // The detail is asked for again after either outcome, so the shown key states
                    // follow the device.
                    detailActivity.requestDeviceDetail();
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(detailActivity.mHandler, e.getMessage(), 3);
                    return;
                }
                break;
            // Camera info reply, parsed into CameraInfoVo.
            case 10:
                try {
                    String cameraInfoResponse = (String) msg.obj;
                    JSONObject json = new JSONObject(cameraInfoResponse);
                    result = json.getString("result");
                    detailActivity.cameraInfo = detailActivity.mGson.fromJson(result, CameraInfoVo.class);
                    // The camera button is shown only when result is not empty and not the literal
                    // text "null"; otherwise its visibility is left unchanged.
                    if (result != null && !"".equals(result) && !"null".equals(result)) {
                        String token = detailActivity.sp.getString("gwellUserId", "");
                        if (token != null && !"".equals(token) && !"null".equals(token)) {
                        }
                        detailActivity.cameraInfo = detailActivity.mGson.fromJson(result, CameraInfoVo.class);
                        detailActivity.imgBtnCamera.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), detailActivity.TAG);
                    return;
                }
                break;
            case 9:
                String errorMsg = (String) msg.obj;
                // Any of these three values leads to the not-associated toast and closes the top
                // activity through ActivityStackManager. Any other text is shown as it is.
                if (detailActivity.getString(R.string.return_txt_user_not_associated).equals(errorMsg)
                        || detailActivity.getString(R.string.rf_return_code_remote_unexit).equals(errorMsg)
                        || "160002".equals(errorMsg)) {
                    detailActivity.showToastShort(detailActivity.getString(R.string.return_txt_user_not_associated));
                    ActivityStackManager.getInstance().finishTopActivity();
                } else {
                    detailActivity.showToastShort(errorMsg);
                }
                break;
            // Operation log reply, parsed as a list of RfDeviceOperateVo.
            case 6:
                String mResponse = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(mResponse);
                    String tempResult = jsonObject.getString("result");
                    detailActivity.rfDeviceOperateVoList = detailActivity.mGson.fromJson(tempResult, new TypeToken<List<RfDeviceOperateVo>>() {}.getType());
                    // The adapter and the vertical layout manager are built only for a nonempty
                    // list, so an empty log keeps whatever the list showed before. A parse failure
                    // is posted again as code 1 and shown as a toast.
                    if (detailActivity.rfDeviceOperateVoList != null && detailActivity.rfDeviceOperateVoList.size() > 0) {
                        detailActivity.adapter = new RfDeviceLogAdapter(detailActivity, detailActivity.rfDeviceOperateVoList);
                        detailActivity.recycleOptLog.setLayoutManager(new LinearLayoutManager(detailActivity, LinearLayoutManager.VERTICAL, false));
                        detailActivity.recycleOptLog.setAdapter(detailActivity.adapter);
                    }
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(detailActivity.mHandler, e.getMessage(), 1);
                }
                break;
            // Error text that the control case posts again as code 3.
            case 3:
                String irErrorMsg = (String) msg.obj;
                detailActivity.showToastShort(irErrorMsg);
                break;
            case 7:
                String pubErrorMsg = (String) msg.obj;
                Toast.makeText(detailActivity, pubErrorMsg, Toast.LENGTH_SHORT).show();
                break;
            // Needs mWifiDevice, which the device detail case sets, because it reads
            // getPrimaryUser from it. deviceId is passed as a string along with deviceType and
            // isShowVer.
            case 8:
                String updateDeviceInfo = (String) msg.obj;
                FirmwareUtils.checkFirmwareUpdate(detailActivity, updateDeviceInfo, "" + detailActivity.deviceId,
                        detailActivity.deviceType, detailActivity.mWifiDevice.getPrimaryUser(), detailActivity.isShowVer);
                break;
            // Shows the message, blanks the stored token and userId, commits them, and then calls
            // CommonUtils.logout.
            case 10000123:
                String error = (String) msg.obj;
                Toast.makeText(detailActivity, error, Toast.LENGTH_SHORT).show();
                detailActivity.editor.putString("token", "");
                detailActivity.editor.putString("userId", "");
                detailActivity.editor.commit();
                CommonUtils.logout(detailActivity);
                break;
        }
        // Handler's base implementation does nothing, and cases that return early never reach this
        // call.
        super.handleMessage(msg);
    }

}
