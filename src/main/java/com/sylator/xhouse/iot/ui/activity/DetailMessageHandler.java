/*
 * Applies asynchronous results to one device detail screen, on the handler's thread, keyed by
 * message.what. Most cases take a JSON string from message.obj and parse it with org.json and the
 * activity's Gson. They store the parsed fields on the XH_S6_DetailActivity and then refresh its
 * views, countdown, Bluetooth connection or camera entry. What 0 loads the full device record and
 * picks the Bluetooth or cloud path, and what 4 refreshes properties and timing tasks; other codes
 * show toasts, close screens or log out. All state is shared through the activity's fields and
 * static accessors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.UpgradeVersionInfoVo;
import com.sylator.xhouse.iot.entity.WifiCountDownTaskVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import app.constants.AppConstants;
import protocol.BleProtocolHelper;
import firmware.update.FirmwareUtils;
import util.DateUtils;
import util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no state of its own beyond the activity reference; each case works only through that
 * activity.
 */
public final class DetailMessageHandler extends Handler {
    /**
     * Every case reads or writes this activity's fields and views through this reference, which
     * stays held for the handler's lifetime.
     */
    final XH_S6_DetailActivity detailActivity;

    /**
     * The implicit super() uses Handler's no-argument constructor, which binds to the constructing
     * thread's Looper, so the view updates below are legal only if this is built on the main
     * thread.
     */
    public DetailMessageHandler(XH_S6_DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    /**
     * Codes without a case fall to default and only reach super.handleMessage. Payload cases cast
     * message.obj to String, so a sender posting any other type gets a ClassCastException from the
     * cast.
     */
    @Override
    public final void handleMessage(Message message) {
        // Reused by each case as the String carried in message.obj.
        String payload;
        switch (message.what) {
            // Case 0: rebuilds the device from the response's result object, applies the sub-user
            // checks, scans properties, then chooses the connection path.
            case 0:
                payload = (String) message.obj;
                try {
                    JSONObject response = new JSONObject(payload);
                    JSONObject resultObject = response.getJSONObject("result");
                    // getInt throws JSONException when primaryUser is missing, which lands in the
                    // catch and abandons the rest of the case.
                    this.detailActivity.primaryUser = resultObject.getInt("primaryUser");
                    this.detailActivity.menuCodeList = resultObject.optString("menuCodeList");
                    // primaryUser is written to prefs and committed before the device is parsed,
                    // so it persists even if a later step throws.
                    XH_S6_DetailActivity.getPrefs(this.detailActivity).putInt("primaryUser", this.detailActivity.primaryUser);
                    XH_S6_DetailActivity.getPrefs(this.detailActivity).commit();
                    String resultJson = response.getString("result");
                    // The same result object is read twice: org.json for the scalar fields above
                    // and Gson for the whole WifiDevice, onto which primaryUser is then copied.
                    XH_S6_DetailActivity.setWifiDevice(this.detailActivity, (WifiDevice) XH_S6_DetailActivity.getGson(this.detailActivity).fromJson(resultJson, WifiDevice.class));
                    XH_S6_DetailActivity.getWifiDevice(this.detailActivity).setPrimaryUser(this.detailActivity.primaryUser);
                    XH_S6_DetailActivity.setTimingTaskCount(this.detailActivity, resultObject.getInt("timingTaskCount"));
                    // Removing the pending update runnable before clearing the countdown labels
                    // keeps at most one tick chain; it is posted again below only when countdown
                    // tasks exist.
                    XH_S6_DetailActivity.getHandler(this.detailActivity).removeCallbacks(XH_S6_DetailActivity.getUpdateThread(this.detailActivity));
                    XH_S6_DetailActivity.getTvCountdownTimes(this.detailActivity).setText("");
                    XH_S6_DetailActivity.getTvRemindTime(this.detailActivity).setText("");
                    XH_S6_DetailActivity.getTvStatus(this.detailActivity).setText("");
                    // A device whose AliDeviceVo is null throws here, and the catch ends the case
                    // with the labels already cleared.
                    this.detailActivity.deviceNo = XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getDeviceNo();
                    this.detailActivity.tv_deviceNo.setText(this.detailActivity.deviceNo);
                    this.detailActivity.setBarTitle(XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getDeviceAlias());
                    // primaryUser 0 takes the restricted path: the validity window and both
                    // permission flags must pass, or a reminder dialog is shown and the method
                    // returns before the property scan, Bluetooth, timer and detail steps.
                    if (this.detailActivity.primaryUser == 0) {
                        long validStartMillis;
                        long validEndMillis;
                        this.detailActivity.vlidStartTime = resultObject.optString("validStartTime");
                        this.detailActivity.vlidEndTime = resultObject.optString("validEndTime");
                        // optBoolean returns false for a missing key, so an absent isUsable or
                        // withinPermission blocks the user just like an explicit false.
                        boolean isUsable = resultObject.optBoolean("isUsable");
                        boolean withinPermission = resultObject.optBoolean("withinPermission");
                        this.detailActivity.tvValidTime.setVisibility(View.VISIBLE);
                        this.detailActivity.tvValidTime.setText(this.detailActivity.getResources().getString(R.string.ble_validity_period) + this.detailActivity.vlidStartTime + "~" + this.detailActivity.vlidEndTime);
                        // An end date beginning with "2099" replaces the range text with the
                        // addcardtime2 string; any other end date keeps the start~end range.
                        if (this.detailActivity.vlidEndTime.startsWith("2099")) {
                            this.detailActivity.tvValidTime.setText(this.detailActivity.getResources().getString(R.string.addcardtime2));
                        } else {
                            this.detailActivity.tvValidTime.setText(this.detailActivity.getResources().getString(R.string.ble_validity_period) + this.detailActivity.vlidStartTime + "~" + this.detailActivity.vlidEndTime);
                        }
                        // Both bounds are parsed with the day-only pattern and compared against
                        // the device clock, not a server time.
                        validStartMillis = DateUtils.parseDate(this.detailActivity.vlidStartTime, "yyyy-MM-dd");
                        validEndMillis = DateUtils.parseDate(this.detailActivity.vlidEndTime, "yyyy-MM-dd");
                        // Checks run in order: outside the window first, then isUsable, then
                        // withinPermission, the last two sharing one message. If the current time
                        // is before validStartMillis, ble_datatimeout is shown even when isUsable
                        // is false.
                        if (System.currentTimeMillis() < validStartMillis || System.currentTimeMillis() > validEndMillis) {
                            this.detailActivity.showRemindDialog(this.detailActivity.getResources().getString(R.string.ble_datatimeout));
                            return;
                        } else if (!isUsable) {
                            this.detailActivity.showRemindDialog(this.detailActivity.getResources().getString(R.string.s6_door_lock_subuser));
                            return;
                        } else if (!withinPermission) {
                            this.detailActivity.showRemindDialog(this.detailActivity.getResources().getString(R.string.s6_door_lock_subuser));
                            return;
                        }
                    }
                    // Runs only when countdown tasks exist. Each iteration overwrites the left
                    // time with that task's timeDifference divided by 1000, so tasks of 5000 and
                    // 12000 leave 12. The update runnable then starts after 1000 ms.
                    if (!(XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getWifiCountDownTasks() == null || XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getWifiCountDownTasks().size() <= 0)) {
                        for (int i = 0; i < XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getWifiCountDownTasks().size(); i++) {
                            XH_S6_DetailActivity.setLeftTime(this.detailActivity, ((WifiCountDownTaskVo) XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getWifiCountDownTasks().get(i)).getTimeDifference() / 1000);
                        }
                        XH_S6_DetailActivity.getHandler(this.detailActivity).postDelayed(XH_S6_DetailActivity.getUpdateThread(this.detailActivity), 1000);
                    }
                    XH_S6_DetailActivity.getWifiDevice(this.detailActivity).setPrimaryUser(this.detailActivity.primaryUser);
                    // Publishes the parsed device into the static AppConstants.currWifiDevice
                    // before requesting further device info.
                    AppConstants.currWifiDevice = XH_S6_DetailActivity.getWifiDevice(this.detailActivity);
                    XH_S6_DetailActivity.requestDeviceInfo(this.detailActivity);
                    // Each recognised key sets one activity field. A key listed twice keeps its
                    // later value, and "activated" sets true on presence alone, whatever its
                    // value.
                    if (!(XH_S6_DetailActivity.getWifiDevice(this.detailActivity) == null || XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo() == null || XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties() == null || XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().size() <= 0)) {
                        for (int i = 0; i < XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i).key, "hasDoorMagnet")) {
                                // hasDoorMagnet and travelTime go through
                                // BleProtocolHelper.parseHexInt; case 2 compares hasDoorMagnet
                                // with 1 and multiplies timeAnimator by 1000.
                                this.detailActivity.hasDoorMagnet = BleProtocolHelper.parseHexInt(XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i).value);
                            }
                            if (TextUtils.equals(XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i).key, "Switch_1")) {
                                this.detailActivity.switchStatus = XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i).value;
                                this.detailActivity.deviceIcon = XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i).icon;
                                // Exactly one of the three layouts is made visible. Icons 1, 4 and
                                // 7, and any icon not listed, use the
                                // door/car layout. Icons 2, 5 and 8 use Egb18. Icons 3, 6 and 9
                                // use Ega14.
                                if ("WIFI_CONTROL_1".equals(this.detailActivity.deviceIcon) || "WIFI_CONTROL_7".equals(this.detailActivity.deviceIcon) || "WIFI_CONTROL_4".equals(this.detailActivity.deviceIcon)) {
                                    XH_S6_DetailActivity.getFlEgb18(this.detailActivity).setVisibility(View.GONE);
                                    XH_S6_DetailActivity.getFlEga14(this.detailActivity).setVisibility(View.GONE);
                                    XH_S6_DetailActivity.getFlDoorCar(this.detailActivity).setVisibility(View.VISIBLE);
                                } else if ("WIFI_CONTROL_2".equals(this.detailActivity.deviceIcon) || "WIFI_CONTROL_5".equals(this.detailActivity.deviceIcon) || "WIFI_CONTROL_8".equals(this.detailActivity.deviceIcon)) {
                                    XH_S6_DetailActivity.getFlEgb18(this.detailActivity).setVisibility(View.VISIBLE);
                                    XH_S6_DetailActivity.getFlEga14(this.detailActivity).setVisibility(View.GONE);
                                    XH_S6_DetailActivity.getFlDoorCar(this.detailActivity).setVisibility(View.GONE);
                                } else if ("WIFI_CONTROL_3".equals(this.detailActivity.deviceIcon) || "WIFI_CONTROL_6".equals(this.detailActivity.deviceIcon) || "WIFI_CONTROL_9".equals(this.detailActivity.deviceIcon)) {
                                    XH_S6_DetailActivity.getFlEgb18(this.detailActivity).setVisibility(View.GONE);
                                    XH_S6_DetailActivity.getFlEga14(this.detailActivity).setVisibility(View.VISIBLE);
                                    XH_S6_DetailActivity.getFlDoorCar(this.detailActivity).setVisibility(View.GONE);
                                } else {
                                    XH_S6_DetailActivity.getFlEgb18(this.detailActivity).setVisibility(View.GONE);
                                    XH_S6_DetailActivity.getFlEga14(this.detailActivity).setVisibility(View.GONE);
                                    XH_S6_DetailActivity.getFlDoorCar(this.detailActivity).setVisibility(View.VISIBLE);
                                }
                            }
                            TextUtils.equals(XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i).key, "Lock");
                            if (TextUtils.equals(XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i).key, "doorStatus")) {
                                this.detailActivity.deviceStatus = XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i).value;
                            }
                            if (TextUtils.equals(XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i).key, "bleCode")) {
                                // The bleCode kept here is the one formatted into the "1B "
                                // command further down.
                                this.detailActivity.blecode = XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i).value;
                            }
                            if (TextUtils.equals(XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i).key, "activated")) {
                                this.detailActivity.activated = true;
                            }
                            if (TextUtils.equals(XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i).key, "travelTime")) {
                                this.detailActivity.timeAnimator = BleProtocolHelper.parseHexInt(XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getProperties().get(i).value);
                            }
                        }
                    }
                    // Views are refreshed from the scanned fields before the connection path runs.
                    this.detailActivity.updateDeviceStatusView();
                    // The connection type is stored per user and device under userId + deviceId +
                    // "connectType", with a default of 0. For example, user 7 and device 42 read
                    // "742connectType". 0 follows device status, 1 stays on cloud, and any other
                    // value takes the Bluetooth path.
                    this.detailActivity.chooseType = ((Integer) PrefsUtils.getPreference(this.detailActivity, 0, "" + XH_S6_DetailActivity.getUserId(this.detailActivity) + XH_S6_DetailActivity.getDeviceId(this.detailActivity) + "connectType")).intValue();
                    Log.e("chooseType..", this.detailActivity.chooseType + "");
                    // A device status of 0 goes to the Bluetooth path; any other status shows the
                    // online label and clears the Bluetooth flags.
                    if (this.detailActivity.chooseType == 0) {
                        this.detailActivity.status = XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getStatus().intValue();
                        if (XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getStatus().intValue() == 0) {
                            // isFirst makes only the first pass start the BLE service, register
                            // the receiver and request permissions. Later passes either reconnect
                            // or, when already connected, send the command.
                            if (this.detailActivity.isFirst) {
                                this.detailActivity.isFirst = false;
                                this.detailActivity.isBleWifi = true;
                                XH_S6_DetailActivity.getLayoutBluetoothStatus(this.detailActivity).setVisibility(View.VISIBLE);
                                XH_S6_DetailActivity.restartBleService(this.detailActivity);
                                this.detailActivity.registerBleReceiver();
                                this.detailActivity.applypermission();
                                this.detailActivity.hasBleControl = true;
                            } else if (!XH_S6_DetailActivity.getController(this.detailActivity).isConnected()) {
                                this.detailActivity.isConnect = false;
                                this.detailActivity.connectBle();
                            } else {
                                // The command is "1B " followed by BleProtocolHelper.formatBleCode
                                // of the bleCode read in the property scan.
                                String command = "1B " + BleProtocolHelper.formatBleCode(this.detailActivity.blecode);
                                this.detailActivity.sendBleData(command);
                            }
                        } else {
                            this.detailActivity.isBleWifi = false;
                            this.detailActivity.hasBleControl = false;
                            XH_S6_DetailActivity.getTvBluetoothStatus(this.detailActivity).setText(this.detailActivity.getResources().getString(R.string.txt_device_status_online));
                            XH_S6_DetailActivity.getLayoutBluetoothStatus(this.detailActivity).setVisibility(View.VISIBLE);
                        }
                    } else if (this.detailActivity.chooseType == 1) {
                        this.detailActivity.status = XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getStatus().intValue();
                        this.detailActivity.isBleWifi = false;
                        this.detailActivity.hasBleControl = false;
                        XH_S6_DetailActivity.getTvBluetoothStatus(this.detailActivity).setText(this.detailActivity.getResources().getString(R.string.txt_device_status_online));
                        XH_S6_DetailActivity.getLayoutBluetoothStatus(this.detailActivity).setVisibility(View.VISIBLE);
                    } else {
                        Log.e("daozhe", "qehuan111");
                        if (this.detailActivity.isFirst) {
                            Log.e("daozhe", "qehuan222");
                            this.detailActivity.isFirst = false;
                            this.detailActivity.isBleWifi = true;
                            XH_S6_DetailActivity.getLayoutBluetoothStatus(this.detailActivity).setVisibility(View.VISIBLE);
                            XH_S6_DetailActivity.restartBleService(this.detailActivity);
                            this.detailActivity.registerBleReceiver();
                            this.detailActivity.applypermission();
                            this.detailActivity.hasBleControl = true;
                        } else {
                            Log.e("daozhe", "qehuan");
                            // Connected or not, this branch runs only on passes after the first;
                            // the first pass is fully handled by the isFirst branch above.
                            if (!XH_S6_DetailActivity.getController(this.detailActivity).isConnected()) {
                                this.detailActivity.isConnect = false;
                                this.detailActivity.connectBle();
                            } else {
                                // When already connected, the Bluetooth online label and icon are
                                // set before the command is sent.
                                XH_S6_DetailActivity.getTvBluetoothStatus(this.detailActivity).setText(this.detailActivity.getString(R.string.device_pga_bleonline2));
                                XH_S6_DetailActivity.getImgRssId(this.detailActivity).setImageResource(R.mipmap.bluetooth_p);
                                String command = "1B " + BleProtocolHelper.formatBleCode(this.detailActivity.blecode);
                                this.detailActivity.sendBleData(command);
                            }
                        }
                        this.detailActivity.status = 0;
                    }
                    // The countdown restart and detail request run for every chooseType except 2,
                    // so an unexpected value such as 3 still triggers them.
                    if (this.detailActivity.chooseType != 2) {
                        this.detailActivity.restartCountdownTimer();
                        this.detailActivity.requestDeviceDetail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), this.detailActivity.TAG);
                    return;
                }
                break;
            // Case 1: an error text from a request. Either of the two resource strings or "160002"
            // toasts the not-associated text and closes the top activity; any other text is
            // toasted as it is.
            case 1:
                payload = (String) message.obj;
                if (this.detailActivity.getString(R.string.return_txt_user_not_associated).equals(payload) || this.detailActivity.getString(R.string.rf_return_code_remote_unexit).equals(payload) || "160002".equals(payload)) {
                    XH_S6_DetailActivity.showToastRelay5(this.detailActivity, this.detailActivity.getString(R.string.return_txt_user_not_associated));
                    ActivityStackManager.getInstance().finishTopActivity();
                } else {
                    XH_S6_DetailActivity.showToastRelay6(this.detailActivity, payload);
                }
                break;
            // Case 2: the result of a control command. Code "0" with result "-3" is refused: a
            // toast is shown and any flip or scale animator that exists is cancelled.
            case 2:
                payload = (String) message.obj;
                try {
                    JSONObject response = new JSONObject(payload);
                    if (response.getString("code").equals("0")) {
                        if (TextUtils.equals(response.optString("result"), "-3")) {
                            XH_S6_DetailActivity.showToastRelay7(this.detailActivity, this.detailActivity.getString(R.string.s6_door_lock_subuser1));
                            if (this.detailActivity.flipAnimatorRight != null) {
                                this.detailActivity.flipAnimatorRight.cancel();
                            }
                            if (this.detailActivity.flipAnimator != null) {
                                this.detailActivity.flipAnimator.cancel();
                            }
                            if (this.detailActivity.scaleAnimator != null) {
                                this.detailActivity.scaleAnimator.cancel();
                            }
                        } else {
                            // Success path. The door animation runs only when hasDoorMagnet is 1
                            // and the device is not on Bluetooth. Its duration is timeAnimator ×
                            // 1000, so a travelTime of 8 gives playDoorAnimation(8000).
                            this.detailActivity.isDurAnimator = false;
                            Log.e("hasDoorMagnet==", this.detailActivity.hasDoorMagnet + "==" + this.detailActivity.isBleWifi);
                            if (this.detailActivity.hasDoorMagnet == 1 && !this.detailActivity.isBleWifi) {
                                this.detailActivity.playDoorAnimation(this.detailActivity.timeAnimator * 1000);
                            }
                            Log.e("daozhe", "daozhe。。");
                            // Snapshots the current doorStatus as the last known one before the
                            // success toast.
                            this.detailActivity.lastDeviceStatus = this.detailActivity.deviceStatus;
                            XH_S6_DetailActivity.showToastRelay8(this.detailActivity, this.detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                        }
                    } else {
                        // A code other than "0" posts what 31 with the failure text to the
                        // activity's handler; in this class, what 31 toasts its text.
                        CommonUtils.sendHandlerMessage(XH_S6_DetailActivity.getHandler(this.detailActivity), this.detailActivity.getString(R.string.rf_remote_txt_control_msg_f), 31);
                    }
                } catch (Exception e) {
                    // Parse errors take the same what 31 route, carrying the exception message,
                    // which can be null.
                    CommonUtils.sendHandlerMessage(XH_S6_DetailActivity.getHandler(this.detailActivity), e.getMessage(), 31);
                    return;
                }
                break;
            // Case 4: a partial refresh of properties, timing tasks and timingVo. The view refresh
            // and countdown restart run only if all three parse.
            case 4:
                try {
                    payload = (String) message.obj;
                    JSONObject resultObject = new JSONObject(payload).getJSONObject("result");
                    String propertiesJson = resultObject.getString("properties");
                    // getString throws when properties is missing, and an empty string returns at
                    // once. Either way the timing tasks, timingVo, view refresh and
                    // super.handleMessage are skipped.
                    if (propertiesJson == null || "".equals(propertiesJson)) {
                        return;
                    }
                    List parsedList = new ArrayList();
                    // PropertyListTypeToken11 supplies the generic list type so Gson builds
                    // PropertyVo elements.
                    parsedList = (List) XH_S6_DetailActivity.getGson(this.detailActivity).fromJson(propertiesJson, new PropertyListTypeToken11(this).getType());
                    if (parsedList != null && parsedList.size() > 0) {
                        for (int i = 0; i < parsedList.size(); i++) {
                            TextUtils.equals(((PropertyVo) parsedList.get(i)).key, "travelTime");
                            if (TextUtils.equals(((PropertyVo) parsedList.get(i)).key, "doorStatus")) {
                                this.detailActivity.deviceStatus = ((PropertyVo) parsedList.get(i)).value;
                            }
                            TextUtils.equals(((PropertyVo) parsedList.get(i)).key, "Lock");
                            if (TextUtils.equals(((PropertyVo) parsedList.get(i)).key, "hasDoorMagnet")) {
                                this.detailActivity.hasDoorMagnet = BleProtocolHelper.parseHexInt(((PropertyVo) parsedList.get(i)).value);
                            }
                            if (TextUtils.equals(((PropertyVo) parsedList.get(i)).key, "Switch_1")) {
                                Log.e("hasDoorMagnet===", this.detailActivity.hasDoorMagnet + "");
                                this.detailActivity.switchStatus = ((PropertyVo) parsedList.get(i)).value;
                                this.detailActivity.deviceIcon = ((PropertyVo) parsedList.get(i)).icon;
                                // Unlike case 0, mode is also stored here from the Switch_1 entry.
                                this.detailActivity.mode = ((PropertyVo) parsedList.get(i)).mode;
                                // flSwitch is hidden, and this icon chain has no fallback branch:
                                // an unlisted icon leaves the three layouts as they already were.
                                XH_S6_DetailActivity.getFlSwitch(this.detailActivity).setVisibility(View.GONE);
                                if ("WIFI_CONTROL_1".equals(this.detailActivity.deviceIcon) || "WIFI_CONTROL_7".equals(this.detailActivity.deviceIcon) || "WIFI_CONTROL_4".equals(this.detailActivity.deviceIcon)) {
                                    XH_S6_DetailActivity.getFlEgb18(this.detailActivity).setVisibility(View.GONE);
                                    XH_S6_DetailActivity.getFlEga14(this.detailActivity).setVisibility(View.GONE);
                                    XH_S6_DetailActivity.getFlDoorCar(this.detailActivity).setVisibility(View.VISIBLE);
                                } else if ("WIFI_CONTROL_2".equals(this.detailActivity.deviceIcon) || "WIFI_CONTROL_5".equals(this.detailActivity.deviceIcon) || "WIFI_CONTROL_8".equals(this.detailActivity.deviceIcon)) {
                                    XH_S6_DetailActivity.getFlEgb18(this.detailActivity).setVisibility(View.VISIBLE);
                                    XH_S6_DetailActivity.getFlEga14(this.detailActivity).setVisibility(View.GONE);
                                    XH_S6_DetailActivity.getFlDoorCar(this.detailActivity).setVisibility(View.GONE);
                                } else if ("WIFI_CONTROL_3".equals(this.detailActivity.deviceIcon) || "WIFI_CONTROL_6".equals(this.detailActivity.deviceIcon) || "WIFI_CONTROL_9".equals(this.detailActivity.deviceIcon)) {
                                    XH_S6_DetailActivity.getFlEgb18(this.detailActivity).setVisibility(View.GONE);
                                    XH_S6_DetailActivity.getFlEga14(this.detailActivity).setVisibility(View.VISIBLE);
                                    XH_S6_DetailActivity.getFlDoorCar(this.detailActivity).setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    String timingJson = resultObject.optString("timingTasks");
                    if (timingJson != null) {
                        Log.e("wifiDeviceTasks", timingJson);
                        parsedList = XH_S6_DetailActivity.getGson(this.detailActivity).fromJson(timingJson, new WifiDeviceTaskListType(this).getType());
                        // The count is reset to 0 and rebuilt. Tasks with a nonzero repeat always
                        // count. Tasks with repeat 0 count only when endTimingTime is set and not
                        // before serverCurrentTime; otherwise they get isFail 1. For example, one
                        // repeating task, one repeat-0 task ending later and one with no end give
                        // a count of 2, with the last marked failed.
                        XH_S6_DetailActivity.setTimingTaskCount(this.detailActivity, 0);
                        if (parsedList != null) {
                            for (int i = 0; i < parsedList.size(); i++) {
                                if (((WifiDeviceTaskVo) parsedList.get(i)).getContent().getRepeat() == 0) {
                                    if (((WifiDeviceTaskVo) parsedList.get(i)).getContent().endTimingTime != null) {
                                        // Only a strictly greater serverCurrentTime marks the task
                                        // failed, so an end time equal to it still counts.
                                        if (((WifiDeviceTaskVo) parsedList.get(i)).serverCurrentTime > ((WifiDeviceTaskVo) parsedList.get(i)).getContent().endTimingTime.longValue()) {
                                            ((WifiDeviceTaskVo) parsedList.get(i)).isFail = 1;
                                        } else {
                                            ((WifiDeviceTaskVo) parsedList.get(i)).isFail = 0;
                                            XH_S6_DetailActivity.getTimingTaskCount(this.detailActivity);
                                            XH_S6_DetailActivity.setTimingTaskCount(this.detailActivity, XH_S6_DetailActivity.getTimingTaskCount(this.detailActivity).intValue() + 1);
                                        }
                                    } else {
                                        ((WifiDeviceTaskVo) parsedList.get(i)).isFail = 1;
                                    }
                                } else {
                                    XH_S6_DetailActivity.getTimingTaskCount(this.detailActivity);
                                    XH_S6_DetailActivity.setTimingTaskCount(this.detailActivity, XH_S6_DetailActivity.getTimingTaskCount(this.detailActivity).intValue() + 1);
                                }
                            }
                        }
                        Log.e("timingTaskCount", XH_S6_DetailActivity.getTimingTaskCount(this.detailActivity) + "");
                    }
                    // getString throws when timingVo is missing, skipping the refresh through the
                    // catch; an empty string clears the stored TimingVo instead.
                    timingJson = resultObject.getString("timingVo");
                    if (timingJson == null || "".equals(timingJson)) {
                        XH_S6_DetailActivity.setTimingVo(this.detailActivity, null);
                    } else {
                        XH_S6_DetailActivity.setTimingVo(this.detailActivity, XH_S6_DetailActivity.getGson(this.detailActivity).fromJson(timingJson, TimingVo.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), this.detailActivity.TAG);
                    return;
                }
                // Reached only after properties, timing tasks and timingVo have all been handled
                // without an exception.
                this.detailActivity.updateDeviceStatusView();
                this.detailActivity.restartCountdownTimer();
                break;
            // Case 5: only restarts the countdown timer.
            case 5:
                detailActivity.restartCountdownTimer();
                break;
            // Case 8: upgrade information. isSupportBle is set before the status check. The
            // firmware check gets the whole payload and runs only for a nonzero device status. Any
            // exception, including a null device, silently skips onUpgradeChecked.
            case 8:
                payload = (String) message.obj;
                try {
                    String result = new JSONObject(payload).getString("result");
                    UpgradeVersionInfoVo upgradeInfo = (UpgradeVersionInfoVo) XH_S6_DetailActivity.getGson(this.detailActivity).fromJson(result, UpgradeVersionInfoVo.class);
                    this.detailActivity.isSupportBle = true;
                    if (XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getAliDeviceVo().getStatus().intValue() != 0) {
                        int primaryUser = XH_S6_DetailActivity.getWifiDevice(this.detailActivity).getPrimaryUser();
                        boolean upgradeFlag = XH_S6_DetailActivity.getUpgradeFlag(this.detailActivity);
                        FirmwareUtils.checkFirmwareUpdate(this.detailActivity, payload, "" + XH_S6_DetailActivity.getDeviceId(this.detailActivity), XH_S6_DetailActivity.getDeviceModel(this.detailActivity), primaryUser, upgradeFlag);
                    }
                    XH_S6_DetailActivity.onUpgradeChecked(this.detailActivity);
                } catch (Exception e) {
                    // parse failures are ignored
                }
                break;
            // Case 9: the same handling as case 1, through different toast helpers.
            case 9:
                payload = (String) message.obj;
                if (this.detailActivity.getString(R.string.return_txt_user_not_associated).equals(payload) || this.detailActivity.getString(R.string.rf_return_code_remote_unexit).equals(payload) || "160002".equals(payload)) {
                    XH_S6_DetailActivity.showToastRelay3(this.detailActivity, this.detailActivity.getString(R.string.return_txt_user_not_associated));
                    ActivityStackManager.getInstance().finishTopActivity();
                } else {
                    XH_S6_DetailActivity.showToastRelay4(this.detailActivity, payload);
                }
                break;
            // Case 12: camera info. The result is stored before the emptiness check. A JSON null
            // result reads back as the string "null" from getString, so it, like an empty result,
            // leaves the camera button hidden.
            case 12:
                try {
                    payload = (String) message.obj;
                    String resultJson = new JSONObject(payload).getString("result");
                    XH_S6_DetailActivity.setCameraInfo(this.detailActivity, (CameraInfoVo) XH_S6_DetailActivity.getGson(this.detailActivity).fromJson(resultJson, CameraInfoVo.class));
                    Log.e("camerainfo", resultJson);
                    if (!(resultJson == null || "".equals(resultJson) || "null".equals(resultJson))) {
                        String gwellUserId = XH_S6_DetailActivity.getSharedPrefs(this.detailActivity).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId)) {
                            "null".equals(gwellUserId);
                        }
                        XH_S6_DetailActivity.setCameraInfo(this.detailActivity, (CameraInfoVo) XH_S6_DetailActivity.getGson(this.detailActivity).fromJson(resultJson, CameraInfoVo.class));
                        // For a non-empty result, the camera button is shown and opening the
                        // camera is triggered straight away.
                        XH_S6_DetailActivity.getImgBtnCamera(this.detailActivity).setVisibility(View.VISIBLE);
                        XH_S6_DetailActivity.triggerOpenCamera(this.detailActivity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), this.detailActivity.TAG);
                    return;
                }
                break;
            // Case 18: loads the photo URL into img_back with Glide's disk cache disabled, stores
            // it and sets backType to 1, then finishes. For device 42, the keys are
            // "device_photo_42" and "backType42".
            case 18:
                Log.e("ddddd", "dddd");
                String photoUrl = (String) message.obj;
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.detailActivity).load(photoUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).into(this.detailActivity.img_back);
                PrefsUtils.putPreference(this.detailActivity, photoUrl, "device_photo_" + XH_S6_DetailActivity.getDeviceId(this.detailActivity));
                PrefsUtils.putPreference(this.detailActivity, (Object) Integer.valueOf(1), "backType" + XH_S6_DetailActivity.getDeviceId(this.detailActivity));
                this.detailActivity.finish();
                break;
            // Case 19: toasts the text in message.obj.
            case 19:
                XH_S6_DetailActivity.showToastRelay1(this.detailActivity, (String) message.obj);
                break;
            // Case 22: stops the countdown by zeroing the left time, removing the update runnable
            // and clearing its label.
            case 22:
                XH_S6_DetailActivity.setLeftTime(this.detailActivity, 0);
                XH_S6_DetailActivity.getHandler(this.detailActivity).removeCallbacks(XH_S6_DetailActivity.getUpdateThread(this.detailActivity));
                XH_S6_DetailActivity.getTvCountdownTimes(this.detailActivity).setText("");
                break;
            // Case 26: signal strength. The icon and online label are set to level 3 first, then
            // overridden by range. For example, -80 falls in [-88, -77) for wifi_white_2, and -50
            // gives wifi_white_4. A value of 0 or more matches none, so level 3 stays.
            case 26:
                try {
                    payload = (String) message.obj;
                    String rssi = new JSONObject(payload).getJSONObject("result").optString("rssi");
                    XH_S6_DetailActivity.getImgRssId(this.detailActivity).setImageResource(R.mipmap.wifi_white_3);
                    XH_S6_DetailActivity.getTvBluetoothStatus(this.detailActivity).setText(this.detailActivity.getResources().getString(R.string.txt_device_status_online));
                    if (BleProtocolHelper.parseRssi(rssi) < -88) {
                        XH_S6_DetailActivity.getImgRssId(this.detailActivity).setImageResource(R.mipmap.wifi_white_1);
                    } else if (BleProtocolHelper.parseRssi(rssi) >= -88 && BleProtocolHelper.parseRssi(rssi) < -77) {
                        XH_S6_DetailActivity.getImgRssId(this.detailActivity).setImageResource(R.mipmap.wifi_white_2);
                    } else if (BleProtocolHelper.parseRssi(rssi) >= -77 && BleProtocolHelper.parseRssi(rssi) < -55) {
                        XH_S6_DetailActivity.getImgRssId(this.detailActivity).setImageResource(R.mipmap.wifi_white_3);
                    } else if (BleProtocolHelper.parseRssi(rssi) >= -55 && BleProtocolHelper.parseRssi(rssi) < 0) {
                        XH_S6_DetailActivity.getImgRssId(this.detailActivity).setImageResource(R.mipmap.wifi_white_4);
                    }
                } catch (Exception e) {
                    // parse failures are ignored
                }
                break;
            // Case 31: toasts message.obj; case 2 routes its failures here.
            case 31:
                payload = (String) message.obj;
                XH_S6_DetailActivity.showToastRelay9(this.detailActivity, payload);
                break;
            // Case 98: shows the delete-success toast, finishes every activity except the main
            // one, then this one.
            case 98:
                payload = (String) message.obj;
                XH_S6_DetailActivity.showToastRelay2(this.detailActivity, this.detailActivity.getString(R.string.device_set_txt_delete_s));
                ActivityStackManager.getInstance().finishAllExceptMain();
                this.detailActivity.finish();
                break;
            // Case 10000123: toasts the text, then clears token and userId and commits them before
            // logging out, so the stored credentials are already blank when logout runs.
            case 10000123:
                Toast.makeText(this.detailActivity, (String) message.obj, Toast.LENGTH_SHORT).show();
                XH_S6_DetailActivity.getPrefs(this.detailActivity).putString("token", "");
                XH_S6_DetailActivity.getPrefs(this.detailActivity).putString("userId", "");
                XH_S6_DetailActivity.getPrefs(this.detailActivity).commit();
                CommonUtils.logout(this.detailActivity);
                break;
            default:
                break;
        }
        // Reached only through a break; cases that return skip it. Handler's default handleMessage
        // does nothing.
        super.handleMessage(message);
    }
}
