/*
 * Dispatches the messages posted to the smart door detail screen by their msg.what code. Most
 * payloads are String objects in msg.obj, either JSON replies with a "result" member or BLE reply
 * strings in hex. Each case parses its payload and writes the outcome back into the activity
 * through its static accessors and public fields. It then starts the next step: updating views,
 * connecting BLE, uploading control logs, sending BLE card commands or closing screens. Several
 * cases read the WifiDevice that case 0 stores and dereference it without a null check, so they
 * depend on that reply having been handled first.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.ExceptionLogger;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiCountDownTaskVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import org.json.JSONObject;

import app.constants.AppConstants;
import protocol.BleProtocolHelper;
import firmware.update.FirmwareUtils;
import logging.LogMessages;

/**
 * Handler bound to one detail activity. It holds no state of its own, and every case reads or
 * writes the activity it was built with.
 */
public final class BleSmartDoorEga17DetailHandler extends Handler {

    /**
     * The activity whose views, preferences editor, Gson instance and fields every case works on.
     */
    final BleSmartDoorEga17DetailActivity detailActivity;

    public BleSmartDoorEga17DetailHandler(BleSmartDoorEga17DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    /**
     * Returning inside a case skips the trailing super call, while break reaches it. Each catch
     * block logs and returns, so a parse failure also skips it.
     */
    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        // Declared outside the switch but assigned and used only by the BLE reply case.
        String key;
        switch (msg.what) {
            case 0:
                String deviceJson = (String) msg.obj;
                try {
                    JSONObject js = new JSONObject(deviceJson);
                    // "result" is read twice: as an object for the two integer fields, and as a
                    // raw string that Gson maps into a whole WifiDevice.
                    JSONObject resultObject = js.getJSONObject("result");
                    int primaryUser = resultObject.getInt("primaryUser");
                    // The primary user flag is saved to preferences. commit() writes synchronously
                    // before the device object is built.
                    BleSmartDoorEga17DetailActivity.getEditor(detailActivity).putInt("primaryUser", primaryUser);
                    BleSmartDoorEga17DetailActivity.getEditor(detailActivity).commit();
                    String result = js.getString("result");
                    BleSmartDoorEga17DetailActivity.setWifiDevice(detailActivity, (WifiDevice) BleSmartDoorEga17DetailActivity.getGson(detailActivity).fromJson(result, WifiDevice.class));
                    // The integer read directly from the JSON is written onto the Gson-built
                    // device. It is set again before the device is published.
                    BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).setPrimaryUser(primaryUser);
                    // A missing "timingTaskCount" key makes getInt throw. The catch then returns
                    // before any view is updated, although the device object has already been
                    // replaced.
                    BleSmartDoorEga17DetailActivity.setTimingTaskCount(detailActivity, resultObject.getInt("timingTaskCount"));
                    // Only names longer than 7 characters are shown, from index 7 onward. For
                    // example, "ABCDEFG1234" shows "1234". A null or shorter name leaves the view
                    // as it was.
                    if (BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).aliDeviceVo.getDeviceName() != null && BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).aliDeviceVo.getDeviceName().length() > 7) {
                        BleSmartDoorEga17DetailActivity.getDeviceNameView(detailActivity).setText(BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).aliDeviceVo.getDeviceName().substring(7));
                    }
                    BleSmartDoorEga17DetailActivity.getDeviceNoView(detailActivity).setText(BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).aliDeviceVo.getModel());
                    detailActivity.setBarTitle(BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).getAliDeviceVo().getDeviceAlias());
                    if (BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).getWifiCountDownTasks() != null && BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).getWifiCountDownTasks().size() > 0) {
                        // Each countdown task overwrites leftTime and conuntDownData, so when
                        // several are present the last one in the list decides both values.
                        for (int j = 0; j < BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).getWifiCountDownTasks().size(); j++) {
                            WifiCountDownTaskVo entity = BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).getWifiCountDownTasks().get(j);
                            Long timediff = entity.getTimeDifference();
                            // Integer division by 1000 truncates, so a difference of 90500 becomes
                            // 90. A null Long throws here and is handled by the catch.
                            BleSmartDoorEga17DetailActivity.setLeftTime(detailActivity, timediff.longValue() / 1000);
                            String code = entity.getCode();
                            // Only these two codes change conuntDownData: "Switch_1" sets 1 and
                            // "Switch_2" sets 0. Any other code leaves the previous value.
                            if (TextUtils.equals(code, "Switch_1")) {
                                detailActivity.conuntDownData = 1;
                            } else if (TextUtils.equals(code, "Switch_2")) {
                                detailActivity.conuntDownData = 0;
                            }
                        }
                    }
                    Log.e("ddd", "ddd" + (BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).getWifiCountDownTasks() != null ? BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).getWifiCountDownTasks().size() : 0));
                    BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).setPrimaryUser(primaryUser);
                    // The device is kept in the static AppConstants.currWifiDevice, so it
                    // outlives this message.
                    AppConstants.currWifiDevice = BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity);
                    // The progress dialog is hidden only on this success path. An exception above
                    // returns with the dialog still shown.
                    detailActivity.hindProDialog();
                    // A BLE connection is started only when none exists, so repeated device
                    // replies do not open extra connections.
                    if (!BleSmartDoorEga17DetailActivity.isConnect(detailActivity)) {
                        detailActivity.connectBle();
                    }
                    detailActivity.isShowUpdata = true;
                    // The flag is set before updateProperties runs, then the device's current
                    // properties are pushed to the UI and a follow-up device info request is made.
                    detailActivity.updateProperties(BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).getAliDeviceVo().getProperties());
                    BleSmartDoorEga17DetailActivity.requestDeviceInfo(detailActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), ((BaseActivity) detailActivity).TAG);
                    return;
                }
                break;
            // Shows the server text, clears the stored token and userId to empty strings, commits
            // them, and then logs the user out.
            case 10000123:
                String result2 = (String) msg.obj;
                Toast.makeText(detailActivity, result2, Toast.LENGTH_SHORT).show();
                BleSmartDoorEga17DetailActivity.getEditor(detailActivity).putString("token", "");
                BleSmartDoorEga17DetailActivity.getEditor(detailActivity).putString("userId", "");
                BleSmartDoorEga17DetailActivity.getEditor(detailActivity).commit();
                CommonUtils.logout(detailActivity);
                break;
            case 9:
                String result3 = (String) msg.obj;
                // The reply is compared with two localized strings and one literal code. Any match
                // shows the same fixed message and closes the top activity; any other text is
                // shown as it arrived.
                if (detailActivity.getString(R.string.return_txt_user_not_associated).equals(result3) || detailActivity.getString(R.string.rf_return_code_remote_unexit).equals(result3) || "160002".equals(result3)) {
                    BleSmartDoorEga17DetailActivity.showToastMessage11(detailActivity, detailActivity.getString(R.string.return_txt_user_not_associated));
                    ActivityStackManager.getInstance().finishTopActivity();
                } else {
                    BleSmartDoorEga17DetailActivity.showToastMessage12(detailActivity, result3);
                }
                break;
            case 2:
                Log.e("daozhe", "到这。。。");
                break;
            case 4:
                try {
                    String propertiesJson = (String) msg.obj;
                    // Properties, timing and task data all come from the "result" object of the
                    // JSON reply.
                    JSONObject js2 = new JSONObject(propertiesJson).getJSONObject("result");
                    String proerties = js2.getString("properties");
                    // An empty properties string ends the case with no change. A missing key makes
                    // getString throw into the catch.
                    if (proerties == null || "".equals(proerties)) {
                        return;
                    }
                    // A TypeToken subclass supplies the generic List type that Gson needs to build
                    // PropertyVo elements.
                    List<PropertyVo> properties = (List) BleSmartDoorEga17DetailActivity.getGson(detailActivity).fromJson(proerties, new PropertyListTypeToken25(this).getType());
                    BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).getAliDeviceVo().setProperties(properties);
                    // getString throws when "timingVo" is absent. That skips the UI update below,
                    // although the new properties are already stored on the device.
                    String timingVo = js2.getString("timingVo");
                    if (timingVo != null && !"".equals(timingVo)) {
                        BleSmartDoorEga17DetailActivity.setTimeRemains(detailActivity, (TimingVo) BleSmartDoorEga17DetailActivity.getGson(detailActivity).fromJson(timingVo, TimingVo.class));
                    }
                    // optString gives "" instead of null when the key is missing, so this branch
                    // always runs. Gson turns an empty string into a null list, which leaves the
                    // count at 0.
                    String wifiCountDown = js2.optString("timingTasks");
                    if (wifiCountDown != null) {
                        List<WifiDeviceTaskVo> timerTasks = (List) BleSmartDoorEga17DetailActivity.getGson(detailActivity).fromJson(wifiCountDown, new WifiDeviceTaskListToken3(this).getType());
                        // The count is reset before it is rebuilt, so it reflects only this reply.
                        BleSmartDoorEga17DetailActivity.setTimingTaskCount(detailActivity, 0);
                        if (timerTasks != null) {
                            for (int i = 0; i < timerTasks.size(); i++) {
                                // One-off tasks whose end time has passed are marked as failed and not counted
                                if (timerTasks.get(i).getContent().getRepeat() == 0) {
                                    // A one-off task with no end time is marked as failed.
                                    if (timerTasks.get(i).getContent().endTimingTime != null) {
                                        // Example: serverCurrentTime 1000 and endTimingTime 900
                                        // marks the task failed. An end time of 1200 keeps it
                                        // active and adds one to the count.
                                        if (timerTasks.get(i).serverCurrentTime > timerTasks.get(i).getContent().endTimingTime) {
                                            timerTasks.get(i).isFail = 1;
                                        } else {
                                            timerTasks.get(i).isFail = 0;
                                            BleSmartDoorEga17DetailActivity.getTimingTaskCount(detailActivity);
                                            BleSmartDoorEga17DetailActivity.setTimingTaskCount(detailActivity, Integer.valueOf(BleSmartDoorEga17DetailActivity.getTimingTaskCount(detailActivity).intValue() + 1));
                                        }
                                    } else {
                                        timerTasks.get(i).isFail = 1;
                                    }
                                } else {
                                    // Repeating tasks are always counted and never marked as
                                    // failed.
                                    BleSmartDoorEga17DetailActivity.getTimingTaskCount(detailActivity);
                                    BleSmartDoorEga17DetailActivity.setTimingTaskCount(detailActivity, Integer.valueOf(BleSmartDoorEga17DetailActivity.getTimingTaskCount(detailActivity).intValue() + 1));
                                }
                            }
                        }
                        Log.e("timingTaskCount", "" + BleSmartDoorEga17DetailActivity.getTimingTaskCount(detailActivity));
                    }
                    // The UI is refreshed from the freshly parsed list before the activity's time
                    // counter restarts.
                    detailActivity.updateProperties(properties);
                    BleSmartDoorEga17DetailActivity.restartTimeCount(detailActivity);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    ExceptionLogger.log(e2, new StringBuilder("handleMessage: "), ((BaseActivity) detailActivity).TAG);
                    return;
                }
                break;
            case 5:
                // Restarts the activity's time counter without touching any device data.
                BleSmartDoorEga17DetailActivity.restartTimeCount(detailActivity);
                break;
            case 6:
                String result4 = (String) msg.obj;
                try {
                    // Spaces are removed from the BLE id, so "A1 B2" becomes "A1B2". The reply
                    // prefixes below are then matched against that text case-sensitively.
                    if (!TextUtils.isEmpty(detailActivity.bleId)) {
                        key = detailActivity.bleId.replace(" ", "");
                    } else {
                        key = "";
                    }
                    // The reply type is given by its prefix followed by the device's BLE id
                    if (result4 != null && !"".equals(result4)) {
                        if (!result4.startsWith("FF") && !result4.startsWith("ff")) {
                            if (!result4.startsWith("0C" + key) && !result4.startsWith("0c" + key)) {
                                if (result4.startsWith("3a" + key) || result4.startsWith("3A" + key)) {
                                    // While lastAirStatus is 1, a "3A" reply only shows a notice
                                    // and returns, without logging anything.
                                    if (detailActivity.lastAirStatus == 1) {
                                        BleSmartDoorEga17DetailActivity.showToastMessage1(detailActivity, detailActivity.getResources().getString(R.string.ble_door_air_status));
                                        return;
                                    } else {
                                        String btnName = "";
                                        // The status is the hex pair at characters 10 and 11,
                                        // counted from the start of the reply whatever the key
                                        // length. For example, "02" there gives status 2 and the
                                        // close label. A reply shorter than 12 characters leaves
                                        // the label empty.
                                        if (!TextUtils.isEmpty(result4) && result4.toUpperCase().startsWith("3A") && result4.length() >= 12) {
                                            int status = BleProtocolHelper.hexToInt(result4.substring(10, 12));
                                            Log.e("statue", status + "..");
                                            if (status == 1) {
                                                btnName = detailActivity.getResources().getString(R.string.bleopt_open);
                                            } else if (status == 2) {
                                                btnName = detailActivity.getResources().getString(R.string.bleopt_close);
                                            } else if (status == 3) {
                                                btnName = detailActivity.getResources().getString(R.string.bleopt_stop);
                                            }
                                        }
                                        // When mRout is anything but 4, the route's own key text
                                        // replaces the label taken from the status byte.
                                        if (detailActivity.mRout != 4) {
                                            btnName = BleSmartDoorEga17DetailActivity.getRoutKeyText(detailActivity, detailActivity.mRout);
                                        }
                                        Log.e("btnName", btnName + NetworkUtil.getNetworkType(detailActivity));
                                        // A network type of -1 skips the upload. Both branches
                                        // show the same text, but through different toast helpers.
                                        if (NetworkUtil.getNetworkType(detailActivity) != -1) {
                                            ApiRequests.uploadBluetoothControlLog(detailActivity, BleSmartDoorEga17DetailActivity.getHandler(detailActivity), BleSmartDoorEga17DetailActivity.getUserId(detailActivity), BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).aliDeviceVo.getId(), BleSmartDoorEga17DetailActivity.getToken(detailActivity), btnName, ((BaseActivity) detailActivity).TAG);
                                            BleSmartDoorEga17DetailActivity.showToastMessage2(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                            break;
                                        } else {
                                            BleSmartDoorEga17DetailActivity.showToastMessage8(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                            break;
                                        }
                                    }
                                } else if (result4.startsWith("33" + key)) {
                                    // A "33" reply shows a notice and uploads a control log with a
                                    // fixed label, with no network check first.
                                    BleSmartDoorEga17DetailActivity.showToastMessage9(detailActivity, detailActivity.getResources().getString(R.string.device_wifible_part));
                                    ApiRequests.uploadBluetoothControlLog(detailActivity, BleSmartDoorEga17DetailActivity.getHandler(detailActivity), BleSmartDoorEga17DetailActivity.getUserId(detailActivity), BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).aliDeviceVo.getId(), BleSmartDoorEga17DetailActivity.getToken(detailActivity), detailActivity.getResources().getString(R.string.parameters_one_open), ((BaseActivity) detailActivity).TAG);
                                    break;
                                } else if (result4.startsWith("36" + key) && NetworkUtil.getNetworkType(detailActivity) != -1) {
                                    ApiRequests.syncRemoteAssistanceConfig(detailActivity, BleSmartDoorEga17DetailActivity.getHandler(detailActivity), BleSmartDoorEga17DetailActivity.getUserId(detailActivity), BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).aliDeviceVo.getId(), BleSmartDoorEga17DetailActivity.getToken(detailActivity), ((BaseActivity) detailActivity).TAG);
                                    break;
                                }
                            } else if (result4.length() > 12) {
                                Integer.parseInt(result4.substring(10, 12), 16);
                                break;
                            }
                        } else if (NetworkUtil.getNetworkType(detailActivity) != -1) {
                            ApiRequests.deleteBluetoothDevice(98, 19, detailActivity, BleSmartDoorEga17DetailActivity.getHandler(detailActivity), BleSmartDoorEga17DetailActivity.getUserId(detailActivity), BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).aliDeviceVo.id, BleSmartDoorEga17DetailActivity.getToken(detailActivity), ((BaseActivity) detailActivity).TAG);
                            break;
                        }
                    }
                } catch (Exception e3) {
                    // Any exception, such as a bad hex pair or a null device, is logged and
                    // reported to the user as a sync failure.
                    StringBuilder builder = new StringBuilder();
                    Log.e(LogMessages.join(((BaseActivity) detailActivity).TAG, "error111", builder), e3.toString());
                    BleSmartDoorEga17DetailActivity.showToastMessage10(detailActivity, detailActivity.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                    return;
                }
                break;
            case 12:
                try {
                    String result6 = (String) msg.obj;
                    // Android's JSONObject.getString returns "null" for a JSON null value, which
                    // is why the check below excludes that literal as well as the empty string.
                    String moreJson = new JSONObject(result6).getString("result");
                    // The camera info is assigned before the content check, and assigned again
                    // inside it when the content is usable.
                    BleSmartDoorEga17DetailActivity.setCameraInfo(detailActivity, (CameraInfoVo) BleSmartDoorEga17DetailActivity.getGson(detailActivity).fromJson(moreJson, CameraInfoVo.class));
                    if (moreJson != null && !"".equals(moreJson) && !"null".equals(moreJson)) {
                        String g = BleSmartDoorEga17DetailActivity.getSp(detailActivity).getString("gwellUserId", "");
                        if (g != null && !"".equals(g) && "null".equals(g)) {
                        }
                        BleSmartDoorEga17DetailActivity.setCameraInfo(detailActivity, (CameraInfoVo) BleSmartDoorEga17DetailActivity.getGson(detailActivity).fromJson(moreJson, CameraInfoVo.class));
                        // The camera button is shown and isCameraInfo is set only when the result
                        // holds a real object.
                        BleSmartDoorEga17DetailActivity.getLlBtnCamera(detailActivity).setVisibility(View.VISIBLE);
                        detailActivity.isCameraInfo = true;
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                    ExceptionLogger.log(e4, new StringBuilder("handleMessage: "), ((BaseActivity) detailActivity).TAG);
                    return;
                }
                break;
            case 15:
                String result7 = (String) msg.obj;
                try {
                    JSONObject js3 = new JSONObject(result7).getJSONObject("result");
                    if (js3 == null) {
                        detailActivity.isSynAssisten = false;
                    } else {
                        // The flag turns true before the property list is checked. An empty list
                        // returns early and leaves it true with no assistenValue update.
                        detailActivity.isSynAssisten = true;
                        detailActivity.engineerUser = js3.getString("engineerUser");
                        detailActivity.engineerCreateTime = js3.getString("createTime");
                        String proerties2 = js3.getString("propertyList");
                        if (proerties2 == null || "".equals(proerties2)) {
                            return;
                        }
                        List<PropertyVo> propertyVo = (List) BleSmartDoorEga17DetailActivity.getGson(detailActivity).fromJson(proerties2, new PropertyListTypeToken23(this).getType());
                        // Every entry whose key is "menuCode" overwrites assistenValue, so the
                        // last such entry wins.
                        for (int i = 0; i < propertyVo.size(); i++) {
                            if (TextUtils.equals(propertyVo.get(i).key, "menuCode")) {
                                detailActivity.assistenValue = propertyVo.get(i).value;
                            }
                        }
                    }
                } catch (Exception e5) {
                    // Any parse failure, including a missing "result" object or field, leaves the
                    // sync flag false.
                    detailActivity.isSynAssisten = false;
                    ExceptionLogger.log(e5, new StringBuilder("handleMessage: "), ((BaseActivity) detailActivity).TAG);
                }
                break;
            case 16:
                BleSmartDoorEga17DetailActivity.showToastMessage4(detailActivity, detailActivity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                // Clears the sync flag that the assistance config reply set.
                detailActivity.isSynAssisten = false;
                break;
            case 18:
                detailActivity.hindProDialog();
                String config = (String) msg.obj;
                // The primary user stored by case 0 and the isShowVer flag are passed, with the
                // device id as a string, so FirmwareUtils can decide on the update.
                int primary = BleSmartDoorEga17DetailActivity.getWifiDevice(detailActivity).getPrimaryUser();
                boolean isUser = BleSmartDoorEga17DetailActivity.isShowVer(detailActivity);
                FirmwareUtils.checkFirmwareUpdate(detailActivity, config, "" + BleSmartDoorEga17DetailActivity.getDeviceId(detailActivity), BleSmartDoorEga17DetailActivity.getDeviceType(detailActivity), primary, isUser);
                break;
            case 19:
                String result8 = (String) msg.obj;
                // The payload is not used here; a fixed delete failure message is always shown.
                BleSmartDoorEga17DetailActivity.showToastMessage7(detailActivity, detailActivity.getString(R.string.device_set_txt_delete_f));
                break;
            case 20:
                String result9 = (String) msg.obj;
                try {
                    String onlineDate = new JSONObject(result9).getJSONObject("result").getString("list");
                    // The card list replaces the activity's field before any BLE checks, so it is
                    // stored even when the command is not sent.
                    detailActivity.cardList = (List) BleSmartDoorEga17DetailActivity.getGson(detailActivity).fromJson(onlineDate, new BleCardListTypeToken9(this).getType());
                    // An empty BLE address marks the link as down, shows the offline status and
                    // starts a new connection.
                    if (BleSmartDoorEga17DetailActivity.getAddress(detailActivity) == null || "".equals(BleSmartDoorEga17DetailActivity.getAddress(detailActivity))) {
                        Log.e("蓝牙连接", "连接已断开430");
                        BleSmartDoorEga17DetailActivity.setConnect(detailActivity, false);
                        BleSmartDoorEga17DetailActivity.getBluetoothStatusView(detailActivity).setText(detailActivity.getString(R.string.device_wifible_bleoffline));
                        detailActivity.connectBle();
                    }
                    // While Bluetooth is off, the system enable request is started with request
                    // code 10 and no command is sent.
                    if (!BleSmartDoorEga17DetailActivity.isBleIsOpen(detailActivity)) {
                        BleSmartDoorEga17DetailActivity.showToastMessage13(detailActivity, detailActivity.getString(R.string.add_device_txt_must_open_ble));
                        Intent intentOpen = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        detailActivity.startActivityForResult(intentOpen, 10);
                        return;
                    }
                    if (!BleSmartDoorEga17DetailActivity.isConnect(detailActivity)) {
                        // reconnect alternates between attempts. At 0, a connection is started,
                        // the counter becomes 1 and the command is still sent. If the next message
                        // arrives while still disconnected, the counter resets to 0 and a notice
                        // is shown instead of sending.
                        if (detailActivity.reconnect != 0) {
                            detailActivity.reconnect = 0;
                            BleSmartDoorEga17DetailActivity.showToastMessage14(detailActivity, detailActivity.getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                        detailActivity.connectBle();
                        detailActivity.reconnect++;
                    }
                    BleSmartDoorEga17DetailActivity.sendBleCommand(detailActivity);
                } catch (Exception e6) {
                    e6.printStackTrace();
                    ExceptionLogger.log(e6, new StringBuilder("Exception: "), ((BaseActivity) detailActivity).TAG);
                    return;
                }
                break;
            case 22:
                String result10 = (String) msg.obj;
                try {
                    String onlineDate2 = new JSONObject(result10).getJSONObject("result").getString("list");
                    // Same flow as the card list case, but it fills chooseCardList and sends the
                    // choose card command. It shares the same reconnect counter, so the two cases
                    // affect each other's retries.
                    detailActivity.chooseCardList = (List) BleSmartDoorEga17DetailActivity.getGson(detailActivity).fromJson(onlineDate2, new BleCardListTypeToken10(this).getType());
                    if (BleSmartDoorEga17DetailActivity.getAddress(detailActivity) == null || "".equals(BleSmartDoorEga17DetailActivity.getAddress(detailActivity))) {
                        Log.e("ssss", "addres477s");
                        BleSmartDoorEga17DetailActivity.setConnect(detailActivity, false);
                        BleSmartDoorEga17DetailActivity.getBluetoothStatusView(detailActivity).setText(detailActivity.getString(R.string.device_wifible_bleoffline));
                        detailActivity.connectBle();
                    }
                    if (!BleSmartDoorEga17DetailActivity.isBleIsOpen(detailActivity)) {
                        BleSmartDoorEga17DetailActivity.showToastMessage15(detailActivity, detailActivity.getString(R.string.add_device_txt_must_open_ble));
                        Intent intentOpen2 = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        detailActivity.startActivityForResult(intentOpen2, 10);
                        return;
                    }
                    if (!BleSmartDoorEga17DetailActivity.isConnect(detailActivity)) {
                        if (detailActivity.reconnect != 0) {
                            detailActivity.reconnect = 0;
                            BleSmartDoorEga17DetailActivity.showToastMessage3(detailActivity, detailActivity.getString(R.string.add_bluetooth_disconnected));
                            return;
                        }
                        detailActivity.connectBle();
                        detailActivity.reconnect++;
                    }
                    BleSmartDoorEga17DetailActivity.sendChooseCardCommand(detailActivity);
                } catch (Exception e7) {
                    e7.printStackTrace();
                    ExceptionLogger.log(e7, new StringBuilder("Exception: "), ((BaseActivity) detailActivity).TAG);
                    return;
                }
                break;
            case 23:
                Log.e("ssssssssss", "ssssss");
                String result11 = (String) msg.obj;
                // After a successful delete, every activity except the main one is closed, and
                // then this one is finished.
                BleSmartDoorEga17DetailActivity.showToastMessage6(detailActivity, detailActivity.getString(R.string.device_set_txt_delete_s));
                ActivityStackManager.getInstance().finishAllExceptMain();
                detailActivity.finish();
                break;
            case 31:
                // Sets the remaining time to zero.
                BleSmartDoorEga17DetailActivity.setLeftTime(detailActivity, 0L);
                break;
            case 98:
                String result12 = (String) msg.obj;
                // Shows the payload text as it arrived.
                BleSmartDoorEga17DetailActivity.showToastMessage5(detailActivity, result12);
                break;
            default:
                break;
        }
        // Reached only through break, as every return above skips it.
        super.handleMessage(msg);
    }
}
