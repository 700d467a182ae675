/*
 * Dispatches the messages of a device detail screen, each chosen by its what code and, except for
 * code 98, carrying a String in obj. Server replies are parsed with org.json and Gson, and the
 * results are written straight into the activity's fields and views: device info (code 0),
 * operation log (6), signal strength (26), camera info (12), firmware check (8) and control result
 * (2). Several branches pass errors back through activity.mHandler under codes 1 or 31, which
 * other branches here show as toasts. Code 0 fills mWifiDevice, which code 8 later reads. Codes 9,
 * 98 and 10000123 close screens or end the session.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.adapter.RfDeviceLogAdapter;

import org.json.JSONObject;

import app.constants.AppConstants;
import protocol.BleProtocolHelper;
import firmware.update.FirmwareUtils;

public final class BleEga17DetailHandler extends Handler {

    /**
     * The screen whose fields and views every branch reads and writes directly.
     */
    final BleEga17DetailActivity activity;

    public BleEga17DetailHandler(BleEga17DetailActivity EGA17) {
        activity = EGA17;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Every case but 98 casts msg.obj to String, and in most of them the cast sits outside any
        // try, so senders must pass text.
        switch (msg.what) {
            // Code 7 shows the text with a plain Toast, while codes 31 and 1 go through the
            // activity's showToastShort helper.
            case 7:
                String content = (String) msg.obj;
                Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
                break;

            case 31://失败
                content = (String) msg.obj;
                activity.showToastShort(content);
                break;
            // Needs activity.mWifiDevice, which message 0 fills in. If this message arrives first,
            // the getPrimaryUser call has nothing to read from.
            case 8:
                content = (String) msg.obj;
                int primaryUser = activity.mWifiDevice.getPrimaryUser();
                // The device id is passed as text by joining it to an empty string, and the last
                // argument comes from the activity's static isShowVer check.
                FirmwareUtils.checkFirmwareUpdate(activity, content, "" + activity.deviceId,
                        activity.deviceType, primaryUser, BleEga17DetailActivity.isShowVer(activity));
                break;
            case 6:
                //获取plc列表
                content = (String) msg.obj;
                try {
                    // Expects a result field holding a JSON array; getString returns its JSON
                    // text, which Gson maps using the list type from RfDeviceListTypeToken2.
                    JSONObject json = new JSONObject(content);
                    String result = json.getString("result");
                    activity.rfDeviceOperateVoList = activity.mGson.fromJson(result, new RfDeviceListTypeToken2(this).getType());
                    // A null or empty list leaves the current adapter and layout manager
                    // untouched, so a log shown earlier stays on screen.
                    if (null != activity.rfDeviceOperateVoList && activity.rfDeviceOperateVoList.size() > 0) {

                        activity.adapter = new RfDeviceLogAdapter(activity, activity.rfDeviceOperateVoList);
                        activity.recycleOptLog.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        activity.recycleOptLog.setAdapter(activity.adapter);

                    }
                } catch (Exception e) {

                    // Parse failures are forwarded to activity.mHandler under code 1, the code
                    // this handler shows as a short toast.
                    CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 1);
                }
                break;
            case 9://通信返回码
                content = (String) msg.obj;
                // The return code is compared with two string resources and the literal 160002.
                // Any match shows the device-missing text and closes the top activity; anything
                // else is shown as it is.
                if (activity.getString(R.string.rf_return_code_device_unexit).equals(content) ||
                        activity.getString(R.string.rf_return_code_remote_unexit).equals(content) || "160002".equals(
                        content)) {//设备不存在或远程不存在
                    activity.showToastShort(activity.getString(R.string.rf_return_code_device_unexit));
                    ActivityStackManager.getInstance().finishTopActivity();
                } else {
                    activity.showToastShort(content);
                }
                break;
            case 26:
                //获取信号强度
                content = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    JSONObject json = jsonObject.getJSONObject("result");
                    String rssil = json.optString("rssi");
                    // Worked example: an rssi of -80 fails the first test, then passes -88 <= -80
                    // < -77 and picks wifible_rssid2, while -60 picks rssid3. A value of 0 or
                    // above matches no branch and leaves the icon as it was, and any parse failure
                    // is swallowed.
                    if (BleProtocolHelper.toInt(rssil) < -88) {
                        activity.imgRssId.setImageResource(R.mipmap.wifible_rssid1);
                    } else if (BleProtocolHelper.toInt(rssil) >= -88 && BleProtocolHelper.toInt(rssil) < -77) {
                        activity.imgRssId.setImageResource(R.mipmap.wifible_rssid2);
                    } else if (BleProtocolHelper.toInt(rssil) >= -77 && BleProtocolHelper.toInt(rssil) < -55) {
                        activity.imgRssId.setImageResource(R.mipmap.wifible_rssid3);
                    } else if (BleProtocolHelper.toInt(rssil) >= -55 && BleProtocolHelper.toInt(rssil) < 0) {
                        activity.imgRssId.setImageResource(R.mipmap.wifible_rssid4);
                    }
                } catch (Exception e) {

                }
                break;
            case 1:
                content = (String) msg.obj;
                activity.showToastShort(content);
                break;
            case 2:
                content = (String) msg.obj;

                try {
                    JSONObject json = new JSONObject(content);
                    // Only a code of exactly "0" counts as success. Other codes send the failure
                    // text as code 31, and a parse failure sends the exception message as code 31
                    // and returns, skipping super.handleMessage.
                    String code = json.getString("code");
                    if (code.equals("0")) {
                        activity.showToastShort(activity.getString(R.string.rf_remote_txt_control_msg_s));
                    } else {
                        CommonUtils.sendHandlerMessage(activity.mHandler, activity.getString(R.string.rf_remote_txt_control_msg_f), 31);

                    }


                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 31);
                    return;
                }
                break;
            // On session expiry the message is shown, and the stored token and userId are blanked
            // and committed before CommonUtils.logout runs.
            case 10000123:
                String mess = (String) msg.obj;
                Toast.makeText(activity, mess, Toast.LENGTH_SHORT).show();
                activity.editor.putString("token", "");
                activity.editor.putString("userId", "");
                activity.editor.commit();
                CommonUtils.logout(activity);
                break;
            case 0:
                try {
                    String payload = (String) msg.obj;
                    // The payload is parsed twice: once as a JSONObject for primaryUser and lock,
                    // and once as the raw result text that Gson maps onto WifiDevice.
                    JSONObject object = new JSONObject(payload);
                    object = object.getJSONObject("result");
                    int primaryUserId = object.getInt("primaryUser");
                    // primaryUser is saved in preferences as well as being kept inside
                    // mWifiDevice.
                    activity.editor.putInt("primaryUser", primaryUserId);
                    activity.editor.commit();
                    String result = new JSONObject(payload).getString("result");
                    activity.mWifiDevice = activity.mGson.fromJson(result, WifiDevice.class);
                    activity.deviceAlias = activity.mWifiDevice.getAliDeviceVo().getDeviceAlias();
                    activity.lock = object.optString("lock");
                    activity.isBleWifi = true;
                    // The first successful load starts the device info, PLC state and permission
                    // requests. Later reloads only start a reconnect, and only when isConnect is
                    // false.
                    if (activity.isFirst) {//第一次进来
                        activity.isFirst = false;
                        activity.getDeviceInfo();
                        activity.isPlcOpen();
                        activity.applypermission();
                    } else {
                        if (!activity.isConnect) {//如果当前不是连接状态
                            activity.isConnect = false;
                            activity.startConnect();
                        }
                    }

                    if (activity.mWifiDevice != null && activity.mWifiDevice.getAliDeviceVo() != null
                            && activity.mWifiDevice.getAliDeviceVo().getProperties() != null
                            && activity.mWifiDevice.getAliDeviceVo().getProperties().size() > 0) {
                        // Each property whose key is Switch_1 to Switch_4 puts its name into
                        // mapKeyStatus and onto the matching label. For example, key Switch_2 with
                        // name Lamp makes tvKey2 read Lamp. Key bleCode stores its value in
                        // blecode, and if a key appears twice the later entry wins.
                        for (int i = 0; i < activity.mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(activity.mWifiDevice.getAliDeviceVo().getProperties().get(i).key, "Switch_1")) {
                                activity.mapKeyStatus.put("Switch_1", activity.mWifiDevice.getAliDeviceVo().getProperties().get(i).name);
                                activity.tvKey1.setText(activity.mWifiDevice.getAliDeviceVo().getProperties().get(i).name);
                            }
                            if (TextUtils.equals(activity.mWifiDevice.getAliDeviceVo().getProperties().get(i).key, "Switch_2")) {
                                activity.mapKeyStatus.put("Switch_2", activity.mWifiDevice.getAliDeviceVo().getProperties().get(i).name);
                                activity.tvKey2.setText(activity.mWifiDevice.getAliDeviceVo().getProperties().get(i).name);
                            }
                            if (TextUtils.equals(activity.mWifiDevice.getAliDeviceVo().getProperties().get(i).key, "Switch_3")) {
                                activity.mapKeyStatus.put("Switch_3", activity.mWifiDevice.getAliDeviceVo().getProperties().get(i).name);
                                activity.tvKey3.setText(activity.mWifiDevice.getAliDeviceVo().getProperties().get(i).name);
                            }
                            if (TextUtils.equals(activity.mWifiDevice.getAliDeviceVo().getProperties().get(i).key, "Switch_4")) {
                                activity.mapKeyStatus.put("Switch_4", activity.mWifiDevice.getAliDeviceVo().getProperties().get(i).name);
                                activity.tvKey4.setText(activity.mWifiDevice.getAliDeviceVo().getProperties().get(i).name);
                            }
                            if (TextUtils.equals(activity.mWifiDevice.getAliDeviceVo().getProperties().get(i).key, "bleCode")) {
                                activity.blecode = activity.mWifiDevice.getAliDeviceVo().getProperties().get(i).value;
                            }
                        }

                    }
                    // The local deviceId overrides whatever id came in the payload. The rest of
                    // the app sees the device through AppConstants.currWifiDevice.
                    activity.mWifiDevice.getAliDeviceVo().setId(activity.deviceId);
                    activity.tvDeviceName.setText(activity.deviceAlias);
                    activity.tvDeviceNo.setText(activity.mWifiDevice.getAliDeviceVo().getModel());
                    activity.setBarTitle(activity.deviceAlias);
                    AppConstants.currWifiDevice = activity.mWifiDevice;
                } catch (Exception e) {
                    e.printStackTrace();
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), activity.TAG);
                    return;
                }
                break;

            case 12:
                try {

                    String payload = (String) msg.obj;
                    String result = new JSONObject(payload).getString("result");
                    activity.cameraInfo = activity.mGson.fromJson(result, CameraInfoVo.class);
                    Log.e("cameraJson", result);

                    // The literal text "null" counts as no camera: isCameraInfo becomes false and
                    // the camera button's visibility is left unchanged.
                    if (null != result && !"".equals(result) && !"null".equals(result)) {

                        String gwellUserId = activity.sp.getString("gwellUserId", "");
                        if (null != gwellUserId && !"".equals(gwellUserId) && !"null".equals(gwellUserId)) {
                        }
                        activity.cameraInfo = activity.mGson.fromJson(result, CameraInfoVo.class);
                        Log.e("cameraInfo..", activity.cameraInfo.toString());
                        // When camera data is present the button is shown, the flag is set, and
                        // the activity's static camera click handler runs right away.
                        activity.imgBtnCamera.setVisibility(View.VISIBLE);
                        activity.isCameraInfo = true;
                        BleEga17DetailActivity.onCameraButtonClicked(activity);
                    } else {

                        activity.isCameraInfo = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.logError(e, new StringBuilder("handleMessage: "), activity.TAG);
                    return;
                }


                break;
            // Code 98 confirms deletion: after the toast every activity but the main one is
            // finished, and this activity is finished as well.
            case 98:
                //删除设备
                activity.showToastShort(activity.getString(R.string.device_set_txt_delete_s));
                ActivityStackManager.getInstance().finishAllExceptMain();
                activity.finish();
                break;
            default:
                break;

        }
        // Reached by every case that breaks; the three catch blocks that return skip it.
        super.handleMessage(msg);
    }
}
