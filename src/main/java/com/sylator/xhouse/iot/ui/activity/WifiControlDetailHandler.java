/*
 * Routes messages posted to the detail activity's handler by their what code, parsing the JSON
 * reply string carried in obj and writing the results back into the activity through its static
 * accessors and public fields. A detail reply builds the WifiDevice, saves primaryUser to
 * preferences, restarts the countdown runnable and asks for device status. A status reply updates
 * the switch state, counts live timing tasks and loads the remaining-time record. A version reply
 * picks wifiVersion and chooses between the Bluetooth and Wi-Fi layouts. Other codes show toasts,
 * clear the countdown, set the signal icon, close screens or log out, and every branch that does
 * not return early ends in super.handleMessage.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.constants.AppConstants;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.UpgradeVersionInfoVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import protocol.BleProtocolHelper;
import firmware.update.FirmwareUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Handles the responses posted to WifiControlDetailActivity. */
public final class WifiControlDetailHandler extends Handler {
    /**
     * Activity whose views, preferences and public fields every branch reads and writes; the
     * implicit Handler() super call binds this handler to the Looper of the thread that constructs
     * it, so updates run on that thread.
     */
    final WifiControlDetailActivity detailActivity;

    public WifiControlDetailHandler(WifiControlDetailActivity wifiControlDetailActivityVar) {
        this.detailActivity = wifiControlDetailActivityVar;
    }

    @Override
    public final void handleMessage(Message message) {
        // Unknown what values match no case and go straight to super.handleMessage.
        switch (message.what) {
            case 0:
                // device detail loaded
                String result = (String) message.obj;
                // Any missing key or malformed JSON in the detail reply jumps to the catch, which
                // leaves the previous WifiDevice and views untouched.
                try {
                    JSONObject json = new JSONObject(result);
                    JSONObject resultjson = json.getJSONObject("result");
                    // getInt throws when primaryUser is absent, so nothing below is applied for a
                    // reply without it.
                    int primaryUser = resultjson.getInt("primaryUser");
                    WifiControlDetailActivity.getEditor(this.detailActivity).putInt("primaryUser", primaryUser);
                    // The value is committed synchronously before the device object is built, so
                    // preferences hold it even if the Gson step below throws.
                    WifiControlDetailActivity.getEditor(this.detailActivity).commit();
                    String resultdata = json.getString("result");
                    // The same result object is read again as a string so Gson can map it to a
                    // WifiDevice, replacing the activity's previous device.
                    WifiControlDetailActivity.setWifiDevice(this.detailActivity, WifiControlDetailActivity.getGson(this.detailActivity).fromJson(resultdata, WifiDevice.class));
                    WifiControlDetailActivity.getWifiDevice(this.detailActivity).setPrimaryUser(primaryUser);
                    WifiControlDetailActivity.setTimingTaskCount(this.detailActivity, resultjson.getInt("timingTaskCount"));
                    // Pending countdown ticks are cancelled and the countdown, reminder and status
                    // texts are blanked, so values from an earlier device state do not stay on
                    // screen when the new one has no countdown.
                    WifiControlDetailActivity.getHandler(this.detailActivity).removeCallbacks(WifiControlDetailActivity.getUpdateThread(this.detailActivity));
                    WifiControlDetailActivity.getTvCountdownTimes(this.detailActivity).setText("");
                    WifiControlDetailActivity.getTvRemindTime(this.detailActivity).setText("");
                    WifiControlDetailActivity.getTvStatus(this.detailActivity).setText("");
                    this.detailActivity.deviceNo = WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getDeviceNo();
                    this.detailActivity.setBarTitle(WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getDeviceAlias());
                    // The countdown is restarted only when at least one countdown task exists;
                    // with a null or empty list the runnable stays cancelled.
                    if (!(WifiControlDetailActivity.getWifiDevice(this.detailActivity).getWifiCountDownTasks() == null || WifiControlDetailActivity.getWifiDevice(this.detailActivity).getWifiCountDownTasks().size() <= 0)) {
                        // Each pass overwrites leftTime, so the last task in the list decides it;
                        // timeDifference is in milliseconds and integer division truncates, e.g.
                        // 90500 becomes 90 seconds.
                        for (int i = 0; i < WifiControlDetailActivity.getWifiDevice(this.detailActivity).getWifiCountDownTasks().size(); i++) {
                            WifiControlDetailActivity wifiControlDetailActivity = this.detailActivity;
                            long longValue = WifiControlDetailActivity.getWifiDevice(this.detailActivity).getWifiCountDownTasks().get(i).getTimeDifference().longValue();
                            WifiControlDetailActivity.setLeftTime(wifiControlDetailActivity, longValue / 1000);
                        }
                        // The update runnable is scheduled for its first tick one second later on
                        // the activity's handler.
                        WifiControlDetailActivity.getHandler(this.detailActivity).postDelayed(WifiControlDetailActivity.getUpdateThread(this.detailActivity), 1000);
                    }
                    WifiControlDetailActivity.getWifiDevice(this.detailActivity).setPrimaryUser(primaryUser);
                    // The freshly parsed device is published through AppConstants.currWifiDevice
                    // for any code that reads it from there.
                    AppConstants.currWifiDevice = WifiControlDetailActivity.getWifiDevice(this.detailActivity);
                    // The status request goes out before the property scan below, so the scan
                    // works only on the properties already in the detail reply.
                    WifiControlDetailActivity.requestDeviceStatus(this.detailActivity);
                    // Guards the whole property chain: a null device, null AliDeviceVo, null list
                    // or empty list skips the scan.
                    if (!(WifiControlDetailActivity.getWifiDevice(this.detailActivity) == null || WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo() == null || WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties() == null || WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().size() <= 0)) {
                        for (int i2 = 0; i2 < WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().size(); i2++) {
                            // The Switch_1 entry supplies both the on/off value and the icon; if
                            // several entries share that key the last one wins.
                            if (TextUtils.equals(WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i2).key, "Switch_1")) {
                                this.detailActivity.deviceStatus = WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i2).value;
                                this.detailActivity.deviceIcon = WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i2).icon;
                            }
                            TextUtils.equals(WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i2).key, "Lock");
                            // bleCode is kept for the Bluetooth command that the version reply
                            // sends to version 3 devices.
                            if (TextUtils.equals(WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i2).key, "bleCode")) {
                                this.detailActivity.blecode = WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i2).value;
                            }
                            // The flag is set as soon as an activated key is present, whatever its
                            // value, and this branch never sets it back to false.
                            if (TextUtils.equals(WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i2).key, "activated")) {
                                this.detailActivity.activated = true;
                            }
                            TextUtils.equals(WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i2).key, "travelTime");
                        }
                    }
                    // Views are refreshed and the time count restarted only after the whole reply
                    // was applied without an exception.
                    this.detailActivity.refreshDeviceView();
                    this.detailActivity.restartTimeCount();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The error is logged with the activity's TAG, and the return skips
                    // super.handleMessage.
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), ((BaseActivity) this.detailActivity).TAG);
                    return;
                }
                break;
            case 1:
                String result_StrData = (String) message.obj;
                // Three replies count as the user not being associated: the two resource strings
                // and the literal 160002; each of them shows the same localized text.
                if (this.detailActivity.getString(R.string.return_txt_user_not_associated).equals(result_StrData) || this.detailActivity.getString(R.string.rf_return_code_remote_unexit).equals(result_StrData) || "160002".equals(result_StrData)) {
                    WifiControlDetailActivity.showShortToast(this.detailActivity, this.detailActivity.getString(R.string.return_txt_user_not_associated));
                    // The activity on top of the ActivityStackManager stack is closed, leaving the
                    // device screen after it has been unlinked.
                    ActivityStackManager.getInstance().finishTopActivity();
                    break;
                } else {
                    // Any other reply text is shown to the user as it stands.
                    WifiControlDetailActivity.showShortToast(this.detailActivity, result_StrData);
                    break;
                }
            case 2:
                String result_StrData3 = (String) message.obj;
                try {
                    // A code of 0 means the control command succeeded; any other code sends the
                    // failure text to this same handler as what 31, which shows it as a toast on a
                    // later pass.
                    if (new JSONObject(result_StrData3).getString("code").equals("0")) {
                        WifiControlDetailActivity.showShortToast(this.detailActivity, this.detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                        break;
                    } else {
                        CommonUtils.sendHandlerMessage(WifiControlDetailActivity.getHandler(this.detailActivity), this.detailActivity.getString(R.string.rf_remote_txt_control_msg_f), 31);
                        break;
                    }
                } catch (Exception e) {
                    // A reply that is not JSON or lacks code also goes to what 31, carrying the
                    // exception message as the toast text.
                    CommonUtils.sendHandlerMessage(WifiControlDetailActivity.getHandler(this.detailActivity), e.getMessage(), 31);
                    return;
                }
            case 4:
                // device status and timing tasks
                try {
                    String recvData = (String) message.obj;
                    // The status reply must hold a result object; if it does not, the catch logs
                    // and returns without refreshing views.
                    JSONObject resultjson2 = new JSONObject(recvData).getJSONObject("result");
                    String PropertiesStatus = resultjson2.getString("properties");
                    // An empty properties string ends handling here, so no task count, timing
                    // record or refresh happens for this reply.
                    if (PropertiesStatus == null || "".equals(PropertiesStatus)) {
                        return;
                    }
                    List<PropertyVo> properties = new ArrayList<>();
                    // The anonymous TypeToken subclass carries the generic List type that Gson
                    // needs to build PropertyVo entries.
                    List<PropertyVo> altproperties = (List) WifiControlDetailActivity.getGson(this.detailActivity).fromJson(PropertiesStatus, new PropertyListTypeToken32(this).getType());
                    if (!(altproperties == null || altproperties.size() <= 0)) {
                        int i3 = 0;
                        while (i3 < altproperties.size()) {
                            // As in the detail reply, the last Switch_1 entry sets the current
                            // state and icon.
                            if (TextUtils.equals(altproperties.get(i3).key, "Switch_1")) {
                                this.detailActivity.deviceStatus = altproperties.get(i3).value;
                                this.detailActivity.deviceIcon = altproperties.get(i3).icon;
                            }
                            TextUtils.equals(altproperties.get(i3).key, "travelTime");
                            TextUtils.equals(altproperties.get(i3).key, "Lock");
                            i3++;
                        }
                    }
                    // optString returns an empty string rather than null when timingTasks is
                    // missing, so this block still runs and the count is reset.
                    String wifiTaskStatus = resultjson2.optString("timingTasks");
                    if (wifiTaskStatus != null) {
                        Log.e("wifiDeviceTasks", wifiTaskStatus);
                        List<WifiDeviceTaskVo> wifiDeviceTasks = (List<WifiDeviceTaskVo>) WifiControlDetailActivity.getGson(this.detailActivity).fromJson(wifiTaskStatus, new WifiDeviceTaskListToken4(this).getType());
                        // The count is set to zero before counting so repeated status replies do
                        // not add up.
                        WifiControlDetailActivity.setTimingTaskCount(this.detailActivity, 0);
                        if (wifiDeviceTasks != null) {
                            for (int i4 = 0; i4 < wifiDeviceTasks.size(); i4++) {
                                // one-off tasks count only while their end time has not passed
                                if (wifiDeviceTasks.get(i4).getContent().getRepeat() == 0) {
                                    if (wifiDeviceTasks.get(i4).getContent().endTimingTime != null) {
                                        if (wifiDeviceTasks.get(i4).serverCurrentTime > wifiDeviceTasks.get(i4).getContent().endTimingTime) {
                                            wifiDeviceTasks.get(i4).isFail = 1;
                                        } else {
                                            wifiDeviceTasks.get(i4).isFail = 0;
                                            Integer timingTaskCount = WifiControlDetailActivity.getTimingTaskCount(this.detailActivity);
                                            WifiControlDetailActivity wifiControlDetailActivity2 = this.detailActivity;
                                            WifiControlDetailActivity.setTimingTaskCount(wifiControlDetailActivity2, WifiControlDetailActivity.getTimingTaskCount(wifiControlDetailActivity2).intValue() + 1);
                                        }
                                    } else {
                                        wifiDeviceTasks.get(i4).isFail = 1;
                                    }
                                } else {
                                    // Repeating tasks are always counted and their isFail flag is
                                    // left as parsed.
                                    Integer timingTaskCount2 = WifiControlDetailActivity.getTimingTaskCount(this.detailActivity);
                                    WifiControlDetailActivity wifiControlDetailActivity3 = this.detailActivity;
                                    WifiControlDetailActivity.setTimingTaskCount(wifiControlDetailActivity3, WifiControlDetailActivity.getTimingTaskCount(wifiControlDetailActivity3).intValue() + 1);
                                }
                            }
                        }
                        Log.e("timingTaskCount", "" + WifiControlDetailActivity.getTimingTaskCount(this.detailActivity));
                        // With a null or zero count the badge is set to GONE. Otherwise it
                        // shows the number and is set to VISIBLE.
                        if (WifiControlDetailActivity.getTimingTaskCount(this.detailActivity) == null || WifiControlDetailActivity.getTimingTaskCount(this.detailActivity).intValue() <= 0) {
                            WifiControlDetailActivity.getTvTimingQuantity(this.detailActivity).setVisibility(View.GONE);
                        } else {
                            WifiControlDetailActivity.getTvTimingQuantity(this.detailActivity).setText("" + WifiControlDetailActivity.getTimingTaskCount(this.detailActivity));
                            WifiControlDetailActivity.getTvTimingQuantity(this.detailActivity).setVisibility(View.VISIBLE);
                        }
                    }
                    // getString throws when timingVo is absent, which lands in the catch and skips
                    // the refresh below.
                    String rfDataVoContent = resultjson2.getString("timingVo");
                    // A non-empty record replaces the activity's remaining-time data used by the
                    // restarted time count.
                    if (rfDataVoContent != null && !"".equals(rfDataVoContent)) {
                        WifiControlDetailActivity wifiControlDetailActivity4 = this.detailActivity;
                        WifiControlDetailActivity.setTimeRemains(wifiControlDetailActivity4, (TimingVo) WifiControlDetailActivity.getGson(wifiControlDetailActivity4).fromJson(rfDataVoContent, TimingVo.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), ((BaseActivity) this.detailActivity).TAG);
                    return;
                }
                // Reached only when the whole status reply parsed, so a failed parse keeps the old
                // view state.
                this.detailActivity.refreshDeviceView();
                this.detailActivity.restartTimeCount();
                break;
            case 5:
                WifiControlDetailActivity wifiControlDetailActivity5 = this.detailActivity;
                int defaultCode = WifiControlDetailActivity.DEFAULT_CODE;
                // Restarts the time count without changing any device data.
                wifiControlDetailActivity5.restartTimeCount();
                break;
            case 8:
                // firmware version info
                String recvdata = (String) message.obj;
                try {
                    // The raw reply string is kept in recvdata because the firmware check below
                    // receives it whole.
                    String resultstr = new JSONObject(recvdata).getString("result");
                    UpgradeVersionInfoVo upgradeVersionInfoVo = (UpgradeVersionInfoVo) WifiControlDetailActivity.getGson(this.detailActivity).fromJson(resultstr, UpgradeVersionInfoVo.class);
                    // Only the first character of currentVersion matters: "3.1.0" gives version 3,
                    // "2.0.4" gives version 2, and an empty version or any other leading digit
                    // skips straight to onVersionInfoHandled.
                    if (!TextUtils.isEmpty(upgradeVersionInfoVo.getCurrentVersion()) && (upgradeVersionInfoVo.getCurrentVersion().substring(0, 1).startsWith("2") || upgradeVersionInfoVo.getCurrentVersion().substring(0, 1).startsWith("3"))) {
                        Log.e("getStatus", "" + WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getStatus());
                        if (upgradeVersionInfoVo.getCurrentVersion().substring(0, 1).startsWith("3")) {
                            this.detailActivity.wifiVersion = 3;
                            // Version 3 devices also ask for camera info, whose reply arrives as
                            // what 12.
                            this.detailActivity.requestCameraInfo();
                        } else if (upgradeVersionInfoVo.getCurrentVersion().substring(0, 1).startsWith("2")) {
                            this.detailActivity.wifiVersion = 2;
                        }
                        // Only WIFI_CONTROL devices go on to the Bluetooth or Wi-Fi layout; a null
                        // device type throws here and the empty catch also skips
                        // onVersionInfoHandled.
                        if (WifiControlDetailActivity.getDeviceType(this.detailActivity).equals("WIFI_CONTROL")) {
                            this.detailActivity.isSupportBle = true;
                            // A status of 0 takes the Bluetooth path; any other status takes the
                            // Wi-Fi path in the else branch.
                            if (WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getStatus().intValue() == 0) {
                                // The first pass starts the Bluetooth service, registers the
                                // receiver and asks for permissions; the isFirst flag keeps this
                                // setup from repeating on later version replies.
                                if (this.detailActivity.isFirst) {
                                    this.detailActivity.isFirst = false;
                                    this.detailActivity.isBleWifi = true;
                                    WifiControlDetailActivity.getLayoutBluetoothStatus(this.detailActivity).setVisibility(View.VISIBLE);
                                    WifiControlDetailActivity.restartBleService(this.detailActivity);
                                    WifiControlDetailActivity.registerReceiverHelper(this.detailActivity);
                                    this.detailActivity.applypermission();
                                } else if (!WifiControlDetailActivity.getController(this.detailActivity).isConnected()) {
                                    this.detailActivity.isConnect = false;
                                    this.detailActivity.connectBle();
                                } else if (this.detailActivity.wifiVersion == 3) {
                                    this.detailActivity.sendBleCommand("1B " + BleProtocolHelper.formatBleCode(this.detailActivity.blecode));
                                }
                                // Version 2 devices on the Bluetooth path show the opened
                                // background and text, with the icon taken from the first property
                                // in state 1.
                                if (this.detailActivity.wifiVersion == 2) {
                                    WifiControlDetailActivity.getLayoutBg(this.detailActivity).setBackgroundResource(R.mipmap.wifi_control_detail_on);
                                    WifiControlDetailActivity.getTvStatus(this.detailActivity).setText(R.string.wifi_control_txt_opened);
                                    if (!(WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties() == null || WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().size() <= 0)) {
                                        Integer iconId = CommonUtils.getWifiControlIcon(WifiControlDetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(0).icon, 1);
                                        Log.e("iconId", "" + iconId);
                                        WifiControlDetailActivity.getImgDeviceIcon(this.detailActivity).setImageResource(iconId.intValue());
                                    }
                                }
                            } else {
                                // Version 3 devices show the Wi-Fi info panel and keep the
                                // Bluetooth layout hidden, while version 2 shows it again with the
                                // green Wi-Fi online text.
                                if (this.detailActivity.wifiVersion == 3) {
                                    WifiControlDetailActivity.getLlWifiInfo(this.detailActivity).setVisibility(View.VISIBLE);
                                }
                                WifiControlDetailActivity.getLayoutBluetoothStatus(this.detailActivity).setVisibility(View.GONE);
                                if (this.detailActivity.wifiVersion == 2) {
                                    WifiControlDetailActivity.getLayoutBluetoothStatus(this.detailActivity).setVisibility(View.VISIBLE);
                                    WifiControlDetailActivity.getTvBluetoothStatus(this.detailActivity).setText(this.detailActivity.getString(R.string.device_wifible_wifionline));
                                    WifiControlDetailActivity.getTvBluetoothStatus(this.detailActivity).setTextColor(this.detailActivity.getResources().getColor(R.color.green));
                                }
                                int primaryUser = WifiControlDetailActivity.getWifiDevice(this.detailActivity).getPrimaryUser();
                                boolean showVer = WifiControlDetailActivity.isShowVer(this.detailActivity);
                                // The firmware check receives the whole raw reply, the device id
                                // as a string, the device type, primaryUser and the show-version
                                // flag.
                                FirmwareUtils.checkFirmwareUpdate(this.detailActivity, recvdata, "" + WifiControlDetailActivity.getDeviceId(this.detailActivity), WifiControlDetailActivity.getDeviceType(this.detailActivity), primaryUser, showVer);
                            }
                        }
                    }
                    // Called only when nothing above threw, so an exception in this branch leaves
                    // the activity's follow-up step undone.
                    WifiControlDetailActivity.onVersionInfoHandled(this.detailActivity);
                } catch (Exception e) {
                    // ignored
                }
                break;
            case 9:
                String result_StrData2 = (String) message.obj;
                // Same checks and outcome as the not-associated test in the what 1 branch.
                if (this.detailActivity.getString(R.string.return_txt_user_not_associated).equals(result_StrData2) || this.detailActivity.getString(R.string.rf_return_code_remote_unexit).equals(result_StrData2) || "160002".equals(result_StrData2)) {
                    WifiControlDetailActivity.showShortToast(this.detailActivity, this.detailActivity.getString(R.string.return_txt_user_not_associated));
                    ActivityStackManager.getInstance().finishTopActivity();
                    break;
                }
                WifiControlDetailActivity.showShortToast(this.detailActivity, result_StrData2);
                break;
            case 12:
                // camera info
                try {
                    String cameraResult = (String) message.obj;
                    // getString on a JSON null yields the text null, which the check below treats
                    // like an empty value.
                    String cameraInfoJson = new JSONObject(cameraResult).getString("result");
                    WifiControlDetailActivity.setCameraInfo(this.detailActivity, (CameraInfoVo) WifiControlDetailActivity.getGson(this.detailActivity).fromJson(cameraInfoJson, CameraInfoVo.class));
                    Log.e("camerainfo", cameraInfoJson);
                    // The camera button appears only when the result holds real camera data;
                    // otherwise cameraInfo is still set from the first parse but the button stays
                    // as it was.
                    if (cameraInfoJson != null && !"".equals(cameraInfoJson) && !"null".equals(cameraInfoJson)) {
                        String gwellUserId = WifiControlDetailActivity.getSp(this.detailActivity).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId)) {
                            "null".equals(gwellUserId);
                        }
                        WifiControlDetailActivity.setCameraInfo(this.detailActivity, (CameraInfoVo) WifiControlDetailActivity.getGson(this.detailActivity).fromJson(cameraInfoJson, CameraInfoVo.class));
                        WifiControlDetailActivity.getImgBtnCamera(this.detailActivity).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), ((BaseActivity) this.detailActivity).TAG);
                    return;
                }
                break;
            case 22:
                // Ends the countdown: left time goes to zero, the pending tick is cancelled and
                // its text is cleared, the same reset the detail reply does before rescheduling.
                WifiControlDetailActivity.setLeftTime(this.detailActivity, 0L);
                WifiControlDetailActivity.getHandler(this.detailActivity).removeCallbacks(WifiControlDetailActivity.getUpdateThread(this.detailActivity));
                WifiControlDetailActivity.getTvCountdownTimes(this.detailActivity).setText("");
                break;
            case 26:
                // signal strength icon from the reported rssi
                try {
                    String wifiResultString = (String) message.obj;
                    String rssi = new JSONObject(wifiResultString).getJSONObject("result").optString("rssi");
                    // Bands in dBm: below -88 gives icon 1, -88 to -78 icon 2, -77 to -56 icon 3
                    // and -55 to -1 icon 4; e.g. -70 selects icon 3, while 0 or above leaves the
                    // current icon unchanged.
                    if (BleProtocolHelper.toInt(rssi) < -88) {
                        WifiControlDetailActivity.getImgRssId(this.detailActivity).setImageResource(R.mipmap.wifible_rssid1);
                    } else if (BleProtocolHelper.toInt(rssi) >= -88 && BleProtocolHelper.toInt(rssi) < -77) {
                        WifiControlDetailActivity.getImgRssId(this.detailActivity).setImageResource(R.mipmap.wifible_rssid2);
                    } else if (BleProtocolHelper.toInt(rssi) >= -77 && BleProtocolHelper.toInt(rssi) < -55) {
                        WifiControlDetailActivity.getImgRssId(this.detailActivity).setImageResource(R.mipmap.wifible_rssid3);
                    } else if (BleProtocolHelper.toInt(rssi) >= -55 && BleProtocolHelper.toInt(rssi) < 0) {
                        WifiControlDetailActivity.getImgRssId(this.detailActivity).setImageResource(R.mipmap.wifible_rssid4);
                    }
                } catch (Exception e) {
                    // ignored
                }
                break;
            case 31:
                String string = (String) message.obj;
                // Generic toast path; the failure messages from the control-command branch arrive
                // here.
                WifiControlDetailActivity.showShortToast(this.detailActivity, string);
                break;
            case 98:
                Log.e("ssssssssss", "ssssss");
                String return_StrData = (String) message.obj;
                // After a delete succeeds, every activity except the main one is closed and this
                // one is finished too.
                WifiControlDetailActivity.showShortToast(this.detailActivity, this.detailActivity.getString(R.string.device_set_txt_delete_s));
                ActivityStackManager.getInstance().finishAllExceptMain();
                this.detailActivity.finish();
                break;
            case 10000123:
                String failmsg = (String) message.obj;
                // The token and userId are blanked and committed
                // before logout runs.
                Toast.makeText(this.detailActivity, failmsg, Toast.LENGTH_SHORT).show();
                // Toast.makeText shows the failure text directly instead of going through
                // showShortToast.
                WifiControlDetailActivity.getEditor(this.detailActivity).putString("token", "");
                WifiControlDetailActivity.getEditor(this.detailActivity).putString("userId", "");
                WifiControlDetailActivity.getEditor(this.detailActivity).commit();
                CommonUtils.logout(this.detailActivity);
                break;
        }
        // Reached after every break; the branches that return early skip it.
        super.handleMessage(message);
    }
}
