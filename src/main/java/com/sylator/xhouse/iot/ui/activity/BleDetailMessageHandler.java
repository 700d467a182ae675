/*
 * Routes each message sent to the detail screen's handler, keyed by msg.what, into UI and state
 * changes on WifiBleEGEDetailActivity. Server replies arrive in msg.obj as JSON strings and are
 * parsed into device details, properties and timing tasks, logs, camera info, card lists and
 * signal strength. Raw hex reports from the Bluetooth side arrive under what 6 and are dispatched
 * by their leading characters. All state lives on the activity and is read and written through its
 * fields and static accessors, so the handler keeps only the activity reference. Several cases
 * start further requests or Bluetooth reconnects and pass them the activity's handler.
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
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import protocol.BleProtocolHelper;
import firmware.update.FirmwareUtils;
import format.LogFormatter;
import util.PrefsUtils;

/**
 * WifiBleEGEDetailActivity 的消息处理：解析服务端返回与蓝牙上报的数据并更新界面。
 */
public final class BleDetailMessageHandler extends Handler {
    /**
     * Strong reference to the screen. Every value this handler reads or changes is held there; the
     * handler stores nothing else.
     */
    final WifiBleEGEDetailActivity detailActivity;

    /**
     * The implicit no-argument Handler constructor binds this object to the looper of the thread
     * that creates it, so that thread must have one, and every message below is handled there.
     */
    public BleDetailMessageHandler(WifiBleEGEDetailActivity activity) {
        this.detailActivity = activity;
    }

    /**
     * Each case that reads msg.obj expects a String. Cases that return early skip the
     * super.handleMessage call at the end; this includes every catch block that returns and the
     * empty-properties exit in case 4. Only a break reaches that call.
     */
    @Override
    public void handleMessage(Message msg) {
        String result;
        switch (msg.what) {
            case 0:
                // 解析设备详情
                result = (String) msg.obj;
                try {
                    // primaryUser is read from result.primaryUser before anything else. A reply
                    // without it throws into the catch below before any device state is replaced.
                    int primaryUser = (new JSONObject(result)).getJSONObject("result").getInt("primaryUser");
                    // The value is stored in preferences and committed before the device is
                    // parsed, so it stays saved even if a later step in this block fails.
                    WifiBleEGEDetailActivity.getPrefsEditor(detailActivity).putInt("primaryUser", primaryUser);
                    WifiBleEGEDetailActivity.getPrefsEditor(detailActivity).commit();
                    // The original reply is parsed again and its result is kept as a JSON string,
                    // so the JSON helper can map it onto a WifiDevice.
                    result = (new JSONObject((String) msg.obj)).getString("result");
                    WifiBleEGEDetailActivity.setWifiDevice(detailActivity, (WifiDevice) WifiBleEGEDetailActivity.getJsonHelper(detailActivity).fromJson(result, WifiDevice.class));
                    // Everything inside this block needs the parsed device. When fromJson yields
                    // null, only the primary-user check after the block still runs.
                    if (WifiBleEGEDetailActivity.getWifiDevice(detailActivity) != null) {
                        detailActivity.setBarTitle(WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getAliDeviceVo().getDeviceAlias());
                        if (WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getPrimaryUser() == 1) {
                            WifiBleEGEDetailActivity.getAliasView(detailActivity).setVisibility(View.GONE);
                        } else {
                            WifiBleEGEDetailActivity.getAliasView(detailActivity).setVisibility(View.GONE);
                        }

                        // The primaryUser value deserialized into the device is replaced by the
                        // one read directly from the reply above.
                        WifiBleEGEDetailActivity.getWifiDevice(detailActivity).setPrimaryUser(primaryUser);
                        detailActivity.setBarTitle(WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getAliDeviceVo().getDeviceAlias());

                        Log.e("ddd", "ddd" + (WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getWifiCountDownTasks() == null ? 0 : WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getWifiCountDownTasks().size()));
                        WifiBleEGEDetailActivity.getWifiDevice(detailActivity).setPrimaryUser(primaryUser);
                        detailActivity.hindProDialog();
                        // The connection mode is stored per user and device under the key userId +
                        // deviceId + "connectType", and defaults to 0 when missing. Mode 0 picks
                        // Bluetooth or Wi-Fi by the cloud status, 2 always uses Bluetooth, and 1
                        // uses Wi-Fi only. Any other value changes nothing in this part.
                        detailActivity.chooseType = (Integer) PrefsUtils.getPreference(detailActivity, 0, "" + WifiBleEGEDetailActivity.getUserId(detailActivity) + WifiBleEGEDetailActivity.getDeviceId(detailActivity) + "connectType");
                        Log.e("chooseType..", "" + detailActivity.chooseType);
                        if (detailActivity.chooseType == 0) {
                            // A status that is non-null and not 1 counts as offline and falls back
                            // to Bluetooth. A null status goes to the online branch.
                            if ((WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getAliDeviceVo().getStatus() != null) && (WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getAliDeviceVo().getStatus() != 1)) {
                                //离线状态
                                Log.e("isFirstaaa..", "" + detailActivity.isFirst);
                                // isFirst gates starting the service, registering the receiver and
                                // requesting permissions, so later detail replies do not repeat
                                // them. hasBleControl is set to true either way.
                                if (detailActivity.isFirst) {
                                    detailActivity.startBleService();
                                    detailActivity.registerBleReceiver();
                                    detailActivity.applypermission();
                                }
                                detailActivity.hasBleControl = true;
                            } else {
                                // Online over Wi-Fi: the full-strength icon and the online text
                                // are shown, then a task that holds this handler is posted on the
                                // activity's handler to run after 700 ms.
                                detailActivity.imgRssId.setVisibility(View.VISIBLE);
                                detailActivity.imgRssId.setImageResource(R.mipmap.wifi_white_4);
                                WifiBleEGEDetailActivity.getStatusView(detailActivity).setText(detailActivity.getString(R.string.txt_device_status_online));
                                WifiBleEGEDetailActivity.getHandler(detailActivity).postDelayed(new WifiBleEgeDetailTask(this), 700);
                            }
                        } else if (detailActivity.chooseType == 2) {
                            // Mode 2 starts Bluetooth on first load whatever the cloud status
                            // says.
                            if (detailActivity.isFirst) {
                                detailActivity.startBleService();
                                detailActivity.registerBleReceiver();
                                detailActivity.applypermission();
                            }
                            detailActivity.hasBleControl = true;
                        } else if (detailActivity.chooseType == 1) {//只用wifi控制
                            // Wi-Fi-only mode mirrors the cloud status. The same
                            // non-null-and-not-1 test shows the empty icon and the off text, and
                            // Bluetooth is never started on this path.
                            if ((WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getAliDeviceVo().getStatus() != null) && (WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getAliDeviceVo().getStatus() != 1)) {
                                detailActivity.imgRssId.setVisibility(View.VISIBLE);
                                detailActivity.imgRssId.setImageResource(R.mipmap.wifi_white_0);
                                WifiBleEGEDetailActivity.getStatusView(detailActivity).setText(detailActivity.getString(R.string.txt_device_status_off));
                            } else {
                                detailActivity.imgRssId.setVisibility(View.VISIBLE);
                                detailActivity.imgRssId.setImageResource(R.mipmap.wifi_white_4);
                                WifiBleEGEDetailActivity.getStatusView(detailActivity).setText(detailActivity.getString(R.string.txt_device_status_online));
                                // Same 700 ms delayed post as mode 0's online branch, using a
                                // different runnable class that is also given this handler.
                                WifiBleEGEDetailActivity.getHandler(detailActivity).postDelayed(new WifiBleEgeRunnable(this), 700);
                            }
                        }
                        // Runs for every connection mode, after the connection icon and text are
                        // set.
                        detailActivity.parseProperties(WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getAliDeviceVo().getProperties());
                        // Runs only when the cloud reports status 1 and a bleCode is already
                        // known. It sends "32" followed by the trimmed bleCode. Any exception from
                        // sending is ignored, so the status refresh and code upload below still
                        // run.
                        if (WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getAliDeviceVo().getStatus() != null && WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getAliDeviceVo().getStatus() == 1) {
                            JSONObject jsonObject = new JSONObject();

                            try {
                                if (detailActivity.bleCode != null) {
                                    WifiBleEGEDetailActivity.sendCommand(detailActivity, "32" + detailActivity.bleCode.trim());
                                }
                            } catch (Exception e) {

                            }
                        }

                        // Refreshes the displayed device state after the properties above have
                        // been applied.
                        WifiBleEGEDetailActivity.refreshDeviceStatus(detailActivity);

                        Log.e("isConnect1111..", "" + WifiBleEGEDetailActivity.isBleConnected(detailActivity));

                        // 没有 bleCode 时从 status 属性中取出并上传
                        if (TextUtils.isEmpty(detailActivity.bleCode)) {
                            List<PropertyVo> propertyVoList = WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getAliDeviceVo().getProperties();
                            // The code is taken from characters 2 to 9 of a "status" property that
                            // is at least 10 characters long. For a made-up value "0012AB34CDEF",
                            // bleCode becomes "12AB34CD". The loop does not stop at a match, so
                            // each qualifying "status" entry overwrites bleCode and triggers its
                            // own upload.
                            if (propertyVoList != null && propertyVoList.size() > 0) {
                                for (int k = 0; k < propertyVoList.size(); k++) {
                                    if (TextUtils.equals(propertyVoList.get(k).key, "status")) {
                                        if (propertyVoList.get(k).value != null && propertyVoList.get(k).value.length() >= 10) {
                                            detailActivity.bleCode = propertyVoList.get(k).value.substring(2, 10);
                                            // bleId comes from the same eight characters. Case 6
                                            // compares incoming reports against bleId with its
                                            // spaces removed.
                                            detailActivity.bleId = BleProtocolHelper.toBleId(propertyVoList.get(k).value.substring(2, 10));
                                            ArrayList<PropertyVo> list = new ArrayList<>();
                                            PropertyVo propertyVo = new PropertyVo();
                                            propertyVo.key = "bleCode";
                                            propertyVo.value = detailActivity.bleCode;
                                            propertyVo.name = "bleCode";
                                            list.add(propertyVo);
                                            // The derived code is sent back as a single "bleCode"
                                            // property, so later detail replies carry it and this
                                            // block is skipped.
                                            ApiRequests.updateDeviceProperties(
                                                    detailActivity,
                                                    WifiBleEGEDetailActivity.getToken(detailActivity),
                                                    WifiBleEGEDetailActivity.getUserId(detailActivity),
                                                    WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getAliDeviceVo().getId(),
                                                    list,
                                                    WifiBleEGEDetailActivity.getHandler(detailActivity), 0, 31, ((BaseActivity) detailActivity).TAG);

                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs whether or not the device parsed. It loads the primary user's data and
                    // settings only when primaryUser is 1 and the activity reports them as
                    // pending.
                    if (primaryUser == 1 && WifiBleEGEDetailActivity.isPrimaryDataPending(detailActivity)) {
                        WifiBleEGEDetailActivity.loadPrimaryUserData(detailActivity);
                        WifiBleEGEDetailActivity.loadPrimaryUserSettings(detailActivity);
                    }
                } catch (Exception e) {
                    // Any failure in the block is printed, logged with the screen's TAG, and ends
                    // handling of this message. This covers JSON errors and null references from
                    // missing nested fields.
                    e.printStackTrace();
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), ((BaseActivity) detailActivity).TAG);
                    return;
                }
                break;
            // Shows the reply as given. A null result is passed on for display and skips the close
            // check.
            case 1:
                // 显示返回信息，设备已被解绑时关闭页面
                result = (String) msg.obj;
                WifiBleEGEDetailActivity.showServerMessage(detailActivity, result);
                // The page closes only when the text equals the localized unlink string exactly.
                // Any other message leaves the screen open.
                if (result != null && result.equals(detailActivity.getString(R.string.return_txt_user_unlink_the_device))) {
                    detailActivity.finish();
                }
                break;
            case 2:
                // 返回结果以 3A 开头时提示控制成功
                result = (String) msg.obj;
                try {
                    // The reply's result counts as a success only when it starts with 3A in either
                    // letter case and has at least 12 characters. For example, "3a0011223344"
                    // qualifies and "3A00" does not. Parse errors are swallowed and nothing is
                    // shown.
                    JSONObject jsonObject1 = new JSONObject(result);
                    result = jsonObject1.getString("result");
                    if (!TextUtils.isEmpty(result)) {
                        if (result.toUpperCase().startsWith("3A") && result.length() >= 12) {
                            WifiBleEGEDetailActivity.showCommandSentMessage(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                        }
                    }
                } catch (Exception e) {
                }

                break;
            case 3:
                // 显示返回信息
                result = (String) msg.obj;
                // The raw reply string is passed on unparsed as the message text.
                WifiBleEGEDetailActivity.showResultMessage(detailActivity, result);
                break;
            case 4:
                // 解析设备属性与定时任务
                try {
                    result = (String) msg.obj;
                    // A missing result or properties key throws into the catch. An empty
                    // properties string ends handling before anything on the device changes.
                    JSONObject resultObject = (new JSONObject(result)).getJSONObject("result");
                    String properties = resultObject.getString("properties");
                    if (properties == null || "".equals(properties)) {
                        return;
                    }
                    // The type token supplies the list's generic type to the JSON helper. The
                    // resulting list replaces the device's properties.
                    List propertyList = (List) WifiBleEGEDetailActivity.getJsonHelper(detailActivity).fromJson(properties, new PropertyListTypeToken27(detailActivity).getType());
                    // This needs the device set by case 0. If this reply arrives first, the null
                    // device ends in the catch below.
                    WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getAliDeviceVo().setProperties(propertyList);
                    resultObject.getString("timingVo");
                    String timingTasks = resultObject.optString("timingTasks");
                    if (timingTasks != null) {
                        List taskList = (List) WifiBleEGEDetailActivity.getJsonHelper(detailActivity).fromJson(timingTasks, new WifiDeviceTaskListToken2(this).getType());
                        // The counter is reset to 0 before tallying, so each reply recounts from
                        // scratch instead of adding to an earlier total.
                        WifiBleEGEDetailActivity.setTimingTaskCount(detailActivity, 0);
                        if (taskList != null) {
                            // 统计仍然有效的定时任务，过期的单次任务标记为失效
                            for (int k = 0; k < taskList.size(); k++) {
                                WifiDeviceTaskVo task = (WifiDeviceTaskVo) taskList.get(k);
                                // Take three tasks: a one-off whose endTimingTime is before its
                                // serverCurrentTime, a one-off still ahead of it, and a repeating
                                // task. The first gets isFail 1, the second isFail 0, and the
                                // count ends at 2. A one-off with no end time is marked failed and
                                // not counted. Time is compared against the server time each task
                                // carries.
                                if (task.getContent().getRepeat() == 0) {
                                    if (task.getContent().endTimingTime != null) {
                                        if (task.serverCurrentTime > task.getContent().endTimingTime) {
                                            task.isFail = 1;
                                        } else {
                                            task.isFail = 0;
                                            WifiBleEGEDetailActivity.setTimingTaskCount(detailActivity, WifiBleEGEDetailActivity.getTimingTaskCount(detailActivity).intValue() + 1);
                                        }
                                    } else {
                                        task.isFail = 1;
                                    }
                                } else {
                                    WifiBleEGEDetailActivity.setTimingTaskCount(detailActivity, WifiBleEGEDetailActivity.getTimingTaskCount(detailActivity).intValue() + 1);
                                }
                            }
                        }
                        Log.e("timingTaskCount", "" + WifiBleEGEDetailActivity.getTimingTaskCount(detailActivity));
                        // The badge shows the count only when it is above zero, for example "2" in
                        // the case above. Otherwise it is hidden.
                        if (WifiBleEGEDetailActivity.getTimingTaskCount(detailActivity) != null && WifiBleEGEDetailActivity.getTimingTaskCount(detailActivity).intValue() > 0) {
                            WifiBleEGEDetailActivity.getTimingCountView(detailActivity).setText("" + WifiBleEGEDetailActivity.getTimingTaskCount(detailActivity));
                            WifiBleEGEDetailActivity.getTimingCountView(detailActivity).setVisibility(View.VISIBLE);
                        } else {
                            WifiBleEGEDetailActivity.getTimingCountView(detailActivity).setVisibility(View.GONE);
                        }
                    }
                    // Properties are applied to the screen and the status refreshed after the
                    // timing badge is updated.
                    detailActivity.parseProperties(propertyList);
                    WifiBleEGEDetailActivity.refreshDeviceStatus(detailActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                    ExceptionLogger.log(e, new StringBuilder("handleMessage: "), ((BaseActivity) detailActivity).TAG);
                    return;
                }
                break;
            case 6:
                // 蓝牙设备上报数据
                result = (String) msg.obj;
                // A marker is added to tv2Str through LogFormatter.concat for every report, before
                // any filtering.
                detailActivity.tv2Str = LogFormatter.concat(detailActivity.tv2Str, "receivedData===", (StringBuilder) (new StringBuilder()));
                try {
                    // nowbId is bleId with spaces removed. When bleId is empty it stays "", so the
                    // "10", "12" and "0C" prefix tests then match any report that starts with
                    // those two characters.
                    String nowbId = "";
                    if (!TextUtils.isEmpty(detailActivity.bleId)) {
                        nowbId = detailActivity.bleId.replace(" ", "");
                    }
                    // Null, empty and 0F-prefixed reports are ignored. The remaining prefixes are
                    // tested in order, so a report matching several of them takes the first
                    // branch; AA is checked first and consumed without action.
                    if (result != null && !"".equals(result) && !result.startsWith("0F") && !result.startsWith("0f")) {

                        if (result.startsWith("AA") || result.startsWith("aa")) {
                            // AA 开头的数据不处理
                        } else if (result.startsWith("FF") || result.startsWith("ff")) {
                            // An FF report asks the server to delete this Bluetooth device, but
                            // only when getNetworkType is not -1. The offline branches below treat
                            // -1 as no network.
                            if (NetworkUtil.getNetworkType(detailActivity) != -1) {
                                ApiRequests.deleteBluetoothDevice(8, 19, detailActivity, WifiBleEGEDetailActivity.getHandler(detailActivity), WifiBleEGEDetailActivity.getUserId(detailActivity), WifiBleEGEDetailActivity.getDeviceId(detailActivity), WifiBleEGEDetailActivity.getToken(detailActivity), ((BaseActivity) detailActivity).TAG);
                            }
                        } else if (result.startsWith("10" + nowbId) || result.startsWith("10" + nowbId)) {
                            // isSynSend marks a sync started from this screen. When it is false,
                            // the report starts a card sync: primary users through syncCards(1),
                            // others through sycnNum = 1 and requestCardSync(1). When it is true,
                            // the report is consumed and the flag is cleared.
                            if (!detailActivity.isSynSend) {
                                detailActivity.isSynSend = false;
                                if (WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getPrimaryUser() == 1) {
                                    WifiBleEGEDetailActivity.syncCards(detailActivity, 1);
                                } else {
                                    detailActivity.sycnNum = 1;
                                    WifiBleEGEDetailActivity.requestCardSync(detailActivity, 1);
                                }

                            } else {
                                detailActivity.isSynSend = false;
                            }

                        }
                        else if (result.startsWith("12" + nowbId)) {
                            // 第 10~14 位十六进制字符为卡序号
                            if (detailActivity.cardList != null && detailActivity.cardList.size() > 0) {
                                // The length check makes substring(10, 14) safe; those characters
                                // follow the two-character prefix and the eight-character id. With
                                // a non-empty cardList, syncing continues from the number
                                // CommonUtils.hexToInt returns. With no cards, it calls
                                // syncCards(-1). A decoded value of 0 or less does nothing in
                                // either branch.
                                if (result.length() >= 14) {
                                    String twoByte = result.substring(10, 14);
                                    if (CommonUtils.hexToInt(twoByte) > 0) {
                                        WifiBleEGEDetailActivity.syncCards(detailActivity, CommonUtils.hexToInt(twoByte));
                                    }
                                }
                            } else {
                                if (result.length() >= 14) {
                                    String twoByte = result.substring(10, 14);
                                    if (CommonUtils.hexToInt(twoByte) > 0) {
                                        WifiBleEGEDetailActivity.syncCards(detailActivity, -1);
                                    }
                                }
                            }
                        } else if (result.startsWith("0C" + nowbId) || result.startsWith("0c" + nowbId)) {
                            // Twelve characters are needed to read the two characters right after
                            // the prefix and id.
                            if (result.length() >= 12) {
                                String twoByte = result.substring(10, 12);
                                // parseInt reads these two characters as hex, so a pair such as
                                // "1A" gives 26.
                                Integer stat = Integer.parseInt(twoByte, 16);
                                // Online, the last pressed button's name goes into the control-log
                                // upload. Offline, only a local success message is shown, and
                                // nothing is kept for a later upload here.
                                String btnName = WifiBleEGEDetailActivity.getButtonName(detailActivity);
                                Log.e("btnName", btnName + NetworkUtil.getNetworkType(detailActivity));
                                if (NetworkUtil.getNetworkType(detailActivity) != -1) {
                                    ApiRequests.uploadBluetoothControlLog(detailActivity, WifiBleEGEDetailActivity.getHandler(detailActivity), WifiBleEGEDetailActivity.getUserId(detailActivity), WifiBleEGEDetailActivity.getBleDeviceId(detailActivity), WifiBleEGEDetailActivity.getToken(detailActivity), btnName, ((BaseActivity) detailActivity).TAG);
                                } else {
                                    WifiBleEGEDetailActivity.showOfflineSwitchSuccess(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                }
                            }
                        }
                        else if (result.toUpperCase().startsWith("3A")) {
                            String btnName = WifiBleEGEDetailActivity.getButtonName(detailActivity);
                            if (!TextUtils.isEmpty(btnName)) {
                                if (NetworkUtil.getNetworkType(detailActivity) != -1) {
                                    ApiRequests.uploadBluetoothControlLog(detailActivity, WifiBleEGEDetailActivity.getHandler(detailActivity), WifiBleEGEDetailActivity.getUserId(detailActivity), WifiBleEGEDetailActivity.getBleDeviceId(detailActivity), WifiBleEGEDetailActivity.getToken(detailActivity), btnName, ((BaseActivity) detailActivity).TAG);
                                    WifiBleEGEDetailActivity.showControlSuccess(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                } else {
                                    WifiBleEGEDetailActivity.showOfflineControlSuccess(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                }
                            }
                        } else if (result.startsWith("41") || result.startsWith("32")) {
                            // handleStatusData receives only the activity, so the report is passed
                            // to it through str32, which must be set first.
                            detailActivity.str32 = result;
                            WifiBleEGEDetailActivity.handleStatusData(detailActivity);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while dispatching a report is logged with the error text and
                    // shown to the user as the sync-failure string, and handling ends.
                    Log.e(LogFormatter.concat(((BaseActivity) detailActivity).TAG, "error111", new StringBuilder()), e.toString());
                    WifiBleEGEDetailActivity.showReceiveError(detailActivity, detailActivity.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                    return;
                }
                break;
            case 7:
                // 控制失败，断开后重新连接蓝牙
                result = (String) msg.obj;
                // Teardown runs in this order: stop the connect timer, dismiss the loading dialog
                // if present, reset the control state, show the failure. The link is then
                // disconnected before startConnect, so a new connection begins instead of reusing
                // the failed one.
                detailActivity.cancelConnectTimer();
                if (WifiBleEGEDetailActivity.getLoadingDialog(detailActivity) != null) {
                    WifiBleEGEDetailActivity.getLoadingDialog(detailActivity).dismiss();
                }
                WifiBleEGEDetailActivity.resetControlState(detailActivity);
                WifiBleEGEDetailActivity.showControlFailed(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_f));

                detailActivity.disconnectBle();
                detailActivity.startConnect();
                break;
            case 8:
                // 删除设备成功
                result = (String) msg.obj;
                WifiBleEGEDetailActivity.showDeleteSuccess(detailActivity, detailActivity.getString(R.string.device_set_txt_delete_s));
                // Every activity except the main one is closed through the stack manager, then
                // this screen finishes as well.
                ActivityStackManager.getInstance().finishAllExceptMain();
                detailActivity.finish();
                break;
            case 10:
                //日志详情
                try {
                    result = (String) msg.obj;
                    JSONObject jsonObject = new JSONObject(result);
                    result = jsonObject.getString("result");
                    // The parsed list replaces the stored log list. An existing adapter receives
                    // it through setDatas; otherwise a new RfRcLogAdapter is built from it. Only
                    // JSONException is caught here.
                    WifiBleEGEDetailActivity.setLogList(detailActivity, (List) WifiBleEGEDetailActivity.getJsonHelper(detailActivity).fromJson(result, (new RfRcOperateTypeToken2(this)).getType()));
                    if (WifiBleEGEDetailActivity.getLogAdapter(detailActivity) != null) {
                        WifiBleEGEDetailActivity.getLogAdapter(detailActivity).setDatas(WifiBleEGEDetailActivity.getLogList(detailActivity));
                    } else {
                        WifiBleEGEDetailActivity.setLogAdapter(detailActivity, new RfRcLogAdapter(detailActivity, WifiBleEGEDetailActivity.getLogList(detailActivity)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 11:
                // 显示返回信息
                result = (String) msg.obj;
                WifiBleEGEDetailActivity.showResultMessage(detailActivity, result);
                break;
            case 12:
                //获取监控信息
                try {
                    result = (String) msg.obj;
                    JSONObject jsonObject = new JSONObject(result);
                    result = jsonObject.getString("result");
                    // Camera info is stored before the result is checked. The camera view is shown
                    // only when the result is non-empty and is not the literal text "null".
                    WifiBleEGEDetailActivity.setCameraInfo(detailActivity, (CameraInfoVo) WifiBleEGEDetailActivity.getJsonHelper(detailActivity).fromJson(result, CameraInfoVo.class));
                    if (result != null && !"".equals(result) && !"null".equals(result)) {
                        String gwellUserId = WifiBleEGEDetailActivity.getPrefs(detailActivity).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId)) {
                            "null".equals(gwellUserId);
                        }
                        WifiBleEGEDetailActivity.setCameraInfo(detailActivity, (CameraInfoVo) WifiBleEGEDetailActivity.getJsonHelper(detailActivity).fromJson(result, CameraInfoVo.class));
                        WifiBleEGEDetailActivity.getCameraView(detailActivity).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;

            case 16:
                // 蓝牙连接失败
                detailActivity.cancelConnectTimer();
                // Same teardown as the control-failure case, but it only disconnects and does not
                // start a new connection.
                if (WifiBleEGEDetailActivity.getLoadingDialog(detailActivity) != null) {
                    WifiBleEGEDetailActivity.getLoadingDialog(detailActivity).dismiss();
                }
                WifiBleEGEDetailActivity.resetControlState(detailActivity);
                WifiBleEGEDetailActivity.showConnectFailed(detailActivity, detailActivity.getString(R.string.ble_connect_failed));
                detailActivity.disconnectBle();
                break;
            case 17:
                // 数据同步失败
                detailActivity.cancelConnectTimer();
                // Identical to the connection-failure case except for the sync-failure text.
                if (WifiBleEGEDetailActivity.getLoadingDialog(detailActivity) != null) {
                    WifiBleEGEDetailActivity.getLoadingDialog(detailActivity).dismiss();
                }
                WifiBleEGEDetailActivity.resetControlState(detailActivity);
                WifiBleEGEDetailActivity.showSyncFailed(detailActivity, detailActivity.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                detailActivity.disconnectBle();
                break;
            case 18:
                // 处理蓝牙同步数据
                result = (String) msg.obj;
                Log.e("uodataBodys", result);
                // The raw sync body goes to the firmware check along with the primary-user flag,
                // the device id as a string, the device type, hasBleControl, bleId and deviceNo.
                // getPrimaryUser is called on the device, so case 0 must have loaded it.
                FirmwareUtils.checkWifiBleFirmwareUpdate(
                        detailActivity,
                        result,
                        WifiBleEGEDetailActivity.getWifiDevice(detailActivity).getPrimaryUser(),
                        true,
                        WifiBleEGEDetailActivity.getDeviceId(detailActivity) + "",
                        WifiBleEGEDetailActivity.getDeviceType(detailActivity),
                        detailActivity.hasBleControl,
                        detailActivity.bleId,
                        detailActivity.deviceNo
                );
                break;

            case 19:
                // 删除设备失败
                result = (String) msg.obj;
                WifiBleEGEDetailActivity.showDeleteFailed(detailActivity, detailActivity.getString(R.string.device_set_txt_delete_f));
                break;
            case 20:
                // 门卡列表
                try {
                    result = (String) msg.obj;
                    JSONObject jsonObject = new JSONObject(result);
                    result = jsonObject.getJSONObject("result").getString("list");
                    // cardList is replaced before the connection checks, so later "12" reports in
                    // case 6 see the new list.
                    detailActivity.cardList = (List<BleCardListVo>) WifiBleEGEDetailActivity.getJsonHelper(detailActivity).fromJson(result, (new BleCardListType3(this)).getType());

                    // With no stored Bluetooth address, the screen is marked disconnected: off
                    // text, white text colour and the disconnected icon. A connection attempt is
                    // then started.
                    if (WifiBleEGEDetailActivity.getBleAddress(detailActivity) == null || "".equals(WifiBleEGEDetailActivity.getBleAddress(detailActivity))) {
                        Log.e("\u84dd\u7259\u8fde\u63a5", "\u8fde\u63a5\u5df2\u65ad\u5f00430");
                        WifiBleEGEDetailActivity.markDisconnected(detailActivity);
                        WifiBleEGEDetailActivity.getStatusView(detailActivity).setText(detailActivity.getString(R.string.lock_or_bluetooth_txt_off));
                        WifiBleEGEDetailActivity.getStatusView(detailActivity).setTextColor(detailActivity.getResources().getColor(R.color.white));
                        detailActivity.imgRssId.setImageResource(R.mipmap.ble_n);
                        detailActivity.startConnect();
                    }
                    // If Bluetooth is off, a hint is shown and the system enable dialog is
                    // requested with request code 10. Handling stops, so the card sync below waits
                    // for this message to arrive again.
                    if (!WifiBleEGEDetailActivity.isBluetoothEnabled(detailActivity)) {
                        WifiBleEGEDetailActivity.showOpenBleHint(detailActivity, detailActivity.getString(R.string.add_device_txt_must_open_ble));
                        Intent mIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        detailActivity.startActivityForResult(mIntent, 10);
                        return;
                    }
                    // reconnect alternates between tries. The first disconnected arrival calls
                    // startConnect, raises reconnect from 0 to 1 and falls through to the card
                    // sync. The next one finds 1, resets it to 0, shows the hint and stops.
                    if (!WifiBleEGEDetailActivity.isBleConnected(detailActivity)) {
                        if (detailActivity.reconnect != 0) {
                            detailActivity.reconnect = 0;
                            WifiBleEGEDetailActivity.showDisconnectedHint(detailActivity, detailActivity.getString(R.string.add_bluetooth_disconnected));
                            return;
                        } else {
                            detailActivity.startConnect();
                        }
                        detailActivity.reconnect++;
                    }
                    // The three named device types use syncCardsDirectly; every other type calls
                    // syncCards(0).
                    if (!WifiBleEGEDetailActivity.getDeviceType(detailActivity).equals("BLUETOOTH_AW08") && !WifiBleEGEDetailActivity.getDeviceType(detailActivity).equals("BLUETOOTH_SM18BLE") && !WifiBleEGEDetailActivity.getDeviceType(detailActivity).equals("BLUETOOTH_092BLE1")) {
                        WifiBleEGEDetailActivity.syncCards(detailActivity, 0);
                    } else {
                        WifiBleEGEDetailActivity.syncCardsDirectly(detailActivity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ExceptionLogger.log(e, new StringBuilder("Exception: "), ((BaseActivity) detailActivity).TAG);
                    return;
                }
                break;
            case 23:
                // 可选门卡列表
                try {
                    result = (String) msg.obj;
                    JSONObject jsonObject = new JSONObject(result);
                    result = jsonObject.getJSONObject("result").getString("list");
                    // Same flow as the card-list case, but it fills chooseCardList and always ends
                    // with requestCardSync(0), with no split by device type.
                    detailActivity.chooseCardList = (List<BleCardListVo>) WifiBleEGEDetailActivity.getJsonHelper(detailActivity).fromJson(result, (new BleCardListTypeToken8(this)).getType());

                    if (WifiBleEGEDetailActivity.getBleAddress(detailActivity) == null || "".equals(WifiBleEGEDetailActivity.getBleAddress(detailActivity))) {
                        WifiBleEGEDetailActivity.markDisconnected(detailActivity);
                        WifiBleEGEDetailActivity.getStatusView(detailActivity).setText(detailActivity.getString(R.string.lock_or_bluetooth_txt_off));
                        WifiBleEGEDetailActivity.getStatusView(detailActivity).setTextColor(detailActivity.getResources().getColor(R.color.white));
                        detailActivity.imgRssId.setImageResource(R.mipmap.ble_n);
                        detailActivity.startConnect();
                    }
                    if (!WifiBleEGEDetailActivity.isBluetoothEnabled(detailActivity)) {
                        WifiBleEGEDetailActivity.showOpenBleHintForCards(detailActivity, detailActivity.getString(R.string.add_device_txt_must_open_ble));
                        Intent mIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        detailActivity.startActivityForResult(mIntent, 10);
                        return;
                    }
                    if (!WifiBleEGEDetailActivity.isBleConnected(detailActivity)) {
                        if (detailActivity.reconnect != 0) {
                            detailActivity.reconnect = 0;
                            WifiBleEGEDetailActivity.showDisconnectedHintForCards(detailActivity, detailActivity.getString(R.string.add_bluetooth_disconnected));
                            return;
                        } else {
                            detailActivity.startConnect();
                        }
                        detailActivity.reconnect++;
                    }
                    WifiBleEGEDetailActivity.requestCardSync(detailActivity, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    ExceptionLogger.log(e, new StringBuilder("Exception: "), ((BaseActivity) detailActivity).TAG);
                    return;
                }
                break;

            case 26:
                // 根据信号强度显示图标
                try {
                    result = (String) msg.obj;
                    JSONObject jsonObject1 = new JSONObject(result);
                    // optString yields "" when rssi is missing. The online text is set before the
                    // value is checked.
                    result = jsonObject1.getJSONObject("result").optString("rssi");
                    WifiBleEGEDetailActivity.getStatusView(detailActivity).setText(detailActivity.getString(R.string.txt_device_status_online));

                    // Ranges are half-open: below -88 shows icon 1, [-88, -77) icon 2, [-77, -55)
                    // icon 3, [-55, 0) icon 4. For example, -80 shows wifi_white_2. A parsed value
                    // of 0 or above matches no branch and leaves the previous icon.
                    if (BleProtocolHelper.parseRssi(result) < -88) {
                        detailActivity.imgRssId.setImageResource(R.mipmap.wifi_white_1);
                    } else if (BleProtocolHelper.parseRssi(result) >= -88 && BleProtocolHelper.parseRssi(result) < -77) {
                        detailActivity.imgRssId.setImageResource(R.mipmap.wifi_white_2);
                    } else if (BleProtocolHelper.parseRssi(result) >= -77 && BleProtocolHelper.parseRssi(result) < -55) {
                        detailActivity.imgRssId.setImageResource(R.mipmap.wifi_white_3);
                    } else if (BleProtocolHelper.parseRssi(result) >= -55 && BleProtocolHelper.parseRssi(result) < 0) {
                        detailActivity.imgRssId.setImageResource(R.mipmap.wifi_white_4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10000123:
                // 登录失效：清除登录信息并退出登录
                detailActivity.cancelConnectTimer();
                // Session expiry runs the same timer and dialog teardown, marks the link
                // disconnected and shows the server text. It then clears token and userId with a
                // commit before CommonUtils.logout.
                if (WifiBleEGEDetailActivity.getLoadingDialog(detailActivity) != null) {
                    WifiBleEGEDetailActivity.getLoadingDialog(detailActivity).dismiss();
                }
                Log.e("\u84dd\u7259\u8fde\u63a5", "\u8fde\u63a5\u5df2\u65ad\u5f00527");
                WifiBleEGEDetailActivity.markDisconnected(detailActivity);
                result = (String) msg.obj;
                Toast.makeText(detailActivity, result, Toast.LENGTH_SHORT).show();
                WifiBleEGEDetailActivity.getPrefsEditor(detailActivity).putString("token", "");
                WifiBleEGEDetailActivity.getPrefsEditor(detailActivity).putString("userId", "");
                WifiBleEGEDetailActivity.getPrefsEditor(detailActivity).commit();
                CommonUtils.logout(detailActivity);
                break;
            default:
                break;
        }
        // Reached only through break, including the default case for codes not listed above.
        super.handleMessage(msg);
    }
}
