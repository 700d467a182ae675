/*
 * Turns messages posted to the smart door detail activity into state and view updates, switching
 * on msg.what; most payloads are a JSON body or a bare hex reply string in msg.obj. Case 0 loads
 * the device record, checks a sub-user's validity window, then picks the cloud or BLE control path
 * from a connect type stored per user and device. Cases 2, 6 and 30 decode reply strings by a
 * two-character prefix, mostly followed by the activity's compact BLE id. All state lives in the
 * owning activity, so fields set by one case, such as bleCode, bleId, str55, isSignOpen and
 * cardList, steer later cases, and card lists are read by repeated queryCardList calls, each reply
 * triggering the next, until a reply carries a zero count. A case that ends in break also reaches
 * super.handleMessage, while a case that returns skips it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.animation.Animator;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiCountDownTaskVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import strings.TagBuilder;
import util.DateUtils;
import util.PrefsUtils;
import app.constants.AppConstants;

/** Handles the result messages posted to the smart door detail screen. */
public final class DoorDetailMessageHandler extends Handler {
    /**
     * The activity every case reads and writes; the handler keeps a strong reference to it for as
     * long as the handler, or any message queued for it, is reachable.
     */
    final NewWifiBleSmartDoorDetailActivity owner;

    /**
     * Handler's implicit no-argument super constructor binds this handler to the looper of the
     * creating thread, so it must be built on the thread that owns the activity's views, since
     * every case touches views directly.
     */
    public DoorDetailMessageHandler(NewWifiBleSmartDoorDetailActivity newWifiBleSmartDoorDetailActivity) {
        this.owner = newWifiBleSmartDoorDetailActivity;
    }

    /**
     * Each case that uses a payload casts msg.obj to String; most parse it inside a try whose
     * catch logs, shows a toast, posts code 31 or does nothing, and then usually returns.
     */
    @Override
    public final void handleMessage(Message msg) {
        // Handled codes are 0, 2, 4, 5, 6, 9, 12, 15, 16, 18, 19, 22, 26, 30, 31, 98 and 10000123;
        // any other code goes to default and only reaches super.handleMessage.
        switch (msg.what) {
            // Device detail response. The "result" object supplies primaryUser and
            // timingTaskCount, both read with getInt so a missing one throws into the catch below,
            // and the same object is parsed again in full into a WifiDevice.
            case 0: {
                // The cast sits before the try, so a payload that is not a String throws
                // ClassCastException out of handleMessage instead of reaching the catch.
                String json = (String) msg.obj;
                try {
                    JSONObject response = new JSONObject(json);
                    JSONObject resultObject = response.getJSONObject("result");
                    int primaryUser = resultObject.getInt("primaryUser");
                    // optString leaves menuCodeList as an empty string when the key is absent.
                    this.owner.menuCodeList = resultObject.optString("menuCodeList");
                    // The primary-user flag is persisted before the device is parsed, so it is
                    // saved even if a later step throws; commit writes it synchronously.
                    NewWifiBleSmartDoorDetailActivity.getPrefsEditor(this.owner).putInt("primaryUser", primaryUser);
                    NewWifiBleSmartDoorDetailActivity.getPrefsEditor(this.owner).commit();
                    // Gson maps the same "result" text onto a WifiDevice, and primaryUser is then
                    // forced onto it from the getInt value so the device carries the number that
                    // was just persisted.
                    WifiDevice wifiDevice = NewWifiBleSmartDoorDetailActivity.getJsonParser(this.owner).fromJson(response.getString("result"), WifiDevice.class);
                    NewWifiBleSmartDoorDetailActivity.setWifiDevice(this.owner, wifiDevice);
                    NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).setPrimaryUser(primaryUser);
                    NewWifiBleSmartDoorDetailActivity.setTimingTaskCount(this.owner, resultObject.getInt("timingTaskCount"));
                    // Any countdown already scheduled is removed and its text cleared before the
                    // task list is read, so the countdown is posted at most once below and a
                    // device with no countdown tasks shows none.
                    NewWifiBleSmartDoorDetailActivity.getHandler(this.owner).removeCallbacks(NewWifiBleSmartDoorDetailActivity.getCountDownRunnable(this.owner));
                    NewWifiBleSmartDoorDetailActivity.getCountDownView(this.owner).setText("");
                    // A primaryUser of 0 must pass a validity window and a usable flag; either
                    // failure shows a remind dialog and returns, which leaves the progress dialog,
                    // title, control path and global device untouched for this response.
                    if (primaryUser == 0) {
                        this.owner.vlidStartTime = resultObject.optString("validStartTime");
                        this.owner.vlidEndTime = resultObject.optString("validEndTime");
                        boolean isUsable = resultObject.optBoolean("isUsable");
                        this.owner.tvValidTime.setVisibility(View.VISIBLE);
                        this.owner.tvValidTime.setText(this.owner.getResources().getString(R.string.ble_validity_period) + this.owner.vlidStartTime + "~" + this.owner.vlidEndTime);
                        // An end date beginning with "2099" replaces the range text with a fixed
                        // string; an absent end date is an empty string from optString, does not
                        // match, and keeps the range text.
                        if (this.owner.vlidEndTime.startsWith("2099")) {
                            this.owner.tvValidTime.setText(this.owner.getResources().getString(R.string.addcardtime2));
                        } else {
                            this.owner.tvValidTime.setText(this.owner.getResources().getString(R.string.ble_validity_period) + this.owner.vlidStartTime + "~" + this.owner.vlidEndTime);
                        }
                        // Both bounds are parsed with the pattern "yyyy-MM-dd" and compared to the
                        // current time in milliseconds; a time equal to either bound still passes,
                        // and anything before the start or after the end shows the timeout dialog.
                        long validStartMillis = DateUtils.parseDate(this.owner.vlidStartTime, "yyyy-MM-dd");
                        long validEndMillis = DateUtils.parseDate(this.owner.vlidEndTime, "yyyy-MM-dd");
                        if (System.currentTimeMillis() < validStartMillis || System.currentTimeMillis() > validEndMillis) {
                            this.owner.showRemindDialog(this.owner.getResources().getString(R.string.ble_datatimeout));
                            return;
                        }
                        // optBoolean yields false for a missing "isUsable", so a response without
                        // that key is treated as not usable and stops here.
                        if (!isUsable) {
                            this.owner.showRemindDialog(this.owner.getResources().getString(R.string.s6_door_lock_subuser));
                            return;
                        }
                    }
                    NewWifiBleSmartDoorDetailActivity.accessLtvStatus(this.owner).setText("", TextView.BufferType.NORMAL);
                    // The title and the stored device number both come from the freshly parsed
                    // device.
                    this.owner.setBarTitle(NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getDeviceAlias());
                    NewWifiBleSmartDoorDetailActivity.setDeviceNo(this.owner, NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getDeviceNo());
                    // Each countdown task overwrites the seconds and conuntDownData, so only the
                    // last task in the list counts. Example: a timeDifference of 90500 ms gives
                    // 90500 / 1000 = 90 seconds by integer division; code "Switch_1" sets 1,
                    // "Switch_2" sets 0 and any other code keeps the earlier value. A null
                    // timeDifference throws on unboxing and lands in the catch.
                    if (NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getWifiCountDownTasks() != null && NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getWifiCountDownTasks().size() > 0) {
                        for (int i = 0; i < NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getWifiCountDownTasks().size(); i++) {
                            WifiCountDownTaskVo wifiCountDownTaskVo = NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getWifiCountDownTasks().get(i);
                            Long timeDifference = wifiCountDownTaskVo.getTimeDifference();
                            NewWifiBleSmartDoorDetailActivity.setCountDownSeconds(this.owner, timeDifference / 1000L);
                            String code = wifiCountDownTaskVo.getCode();
                            if (TextUtils.equals(code, "Switch_1")) {
                                this.owner.conuntDownData = 1;
                            } else if (TextUtils.equals(code, "Switch_2")) {
                                this.owner.conuntDownData = 0;
                            }
                        }
                        // The countdown runnable is posted once, one second out, only when at
                        // least one task exists; the removeCallbacks above keeps a second response
                        // from stacking another copy.
                        NewWifiBleSmartDoorDetailActivity.getHandler(this.owner).postDelayed(NewWifiBleSmartDoorDetailActivity.getCountDownRunnable(this.owner), 1000L);
                    }
                    NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).setPrimaryUser(primaryUser);
                    // The device is published in AppConstants.currWifiDevice, which is shared
                    // beyond this screen, only after the sub-user checks above passed.
                    AppConstants.currWifiDevice = NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner);
                    this.owner.hindProDialog();
                    // The preference key joins user id, device id and the text "connectType" with
                    // no separator. Example: user id 12 and device id 34 give "1234connectType".
                    String connectTypeKey = "" + NewWifiBleSmartDoorDetailActivity.getUserId(this.owner) + NewWifiBleSmartDoorDetailActivity.getDeviceId(this.owner) + "connectType";
                    // A device with no stored choice reads as 0; values 0, 1 and 2 each have a
                    // branch below, and any other value leaves hasBleControl and the status views
                    // as they were.
                    this.owner.chooseType = (Integer) PrefsUtils.getPreference(this.owner, 0, connectTypeKey);
                    Log.e("chooseType..", "" + this.owner.chooseType);
                    int chooseType = this.owner.chooseType;
                    // Mode 0 goes by the device status: a non-null status other than 1 selects
                    // BLE, while status 1 or a null status selects the cloud path. Example: status
                    // 2 uses BLE, status 1 sends the cloud menu request.
                    if (chooseType == 0) {
                        if (NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getStatus() != null && NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getStatus().intValue() != 1) {
                            Log.e("isFirstaaa..", "" + this.owner.isFirst);
                            // BLE setup runs only while isFirst is set, with the same three calls
                            // in the same order wherever it appears; hasBleControl is set either
                            // way, and case 6 and case 18 read it later.
                            if (this.owner.isFirst) {
                                this.owner.initBleManager();
                                this.owner.initBleCallbacks();
                                this.owner.applypermission();
                            }
                            this.owner.hasBleControl = true;
                        } else {
                            this.owner.hasBleControl = false;
                            // Every property with key "bleCode" is taken, so a duplicate later in
                            // the list wins; bleId gets the spaced form from toSpacedId and
                            // bleCode the raw value. A null property list or null key throws into
                            // the catch.
                            for (int i = 0; i < NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getProperties().size(); i++) {
                                if (NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getProperties().get(i).key.equals("bleCode")) {
                                    this.owner.bleId = protocol.BleProtocolHelper.toSpacedId(NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getProperties().get(i).value);
                                    this.owner.bleCode = NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getProperties().get(i).value;
                                }
                            }
                            // The request becomes
                            // {"type":"SET_MENU","object":{"value":"32"+bleCode}} and is sent only
                            // when bleCode is non-empty. Example: bleCode " A1B2C3D4 " is trimmed
                            // to give "32A1B2C3D4".
                            JSONObject request32 = new JSONObject();
                            try {
                                request32.put("type", "SET_MENU");
                                JSONObject value32 = new JSONObject();
                                if (!TextUtils.isEmpty(this.owner.bleCode)) {
                                    value32.put("value", "32" + this.owner.bleCode.trim());
                                    request32.put("object", value32);
                                    NewWifiBleSmartDoorDetailActivity.getInputView(this.owner).getText().toString();
                                    this.owner.sendControlRequest(request32);
                                }
                                // These two delayed runnables are scheduled whether or not the
                                // menu request above was sent: one at 500 ms on a new Handler
                                // bound to the current thread's looper, one at 1000 ms on the
                                // activity's handler.
                                new Handler().postDelayed(new BleCodeMenuRunnable2(this), 500L);
                                NewWifiBleSmartDoorDetailActivity.getHandler(this.owner).postDelayed(new SmartDoorDetailSendRunnable(this), 1000L);
                            } catch (JSONException e) {
                                // The JSONException is rethrown unchecked, which the outer catch
                                // (Exception) then catches and logs, ending this case with a
                                // return.
                                throw new RuntimeException(e);
                            }
                            // On the cloud path the signal view is shown with the online text and
                            // the full-strength icon; case 26, when it arrives, replaces the icon
                            // with one matching the reported rssi.
                            NewWifiBleSmartDoorDetailActivity.getSignalView(this.owner).setVisibility(View.VISIBLE);
                            NewWifiBleSmartDoorDetailActivity.getTvBluetoothStatus(this.owner).setText(this.owner.getString(R.string.txt_device_status_online));
                            NewWifiBleSmartDoorDetailActivity.getSignalView(this.owner).setImageResource(R.mipmap.wifi_white_4);
                        }
                    } else if (chooseType == 2) {
                        // Connect type 2 forces BLE without looking at device status, using the
                        // same one-time setup guarded by isFirst, and shows the Bluetooth icon and
                        // text.
                        if (this.owner.isFirst) {
                            this.owner.initBleManager();
                            this.owner.initBleCallbacks();
                            this.owner.applypermission();
                        }
                        this.owner.hasBleControl = true;
                        NewWifiBleSmartDoorDetailActivity.getTvBluetoothStatus(this.owner).setText(this.owner.getString(R.string.device_pga_bleonline2));
                        NewWifiBleSmartDoorDetailActivity.getSignalView(this.owner).setImageResource(R.mipmap.bluetooth_p);
                    } else if (chooseType == 1) {
                        // Connect type 1 prefers the cloud, but a non-null status other than 1
                        // switches the in-memory chooseType to 0 and takes BLE instead; this case
                        // does not write the changed choice back to preferences.
                        this.owner.hasBleControl = false;
                        if (NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getStatus() != null && NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getStatus().intValue() != 1) {
                            this.owner.chooseType = 0;
                            if (this.owner.isFirst) {
                                this.owner.initBleManager();
                                this.owner.initBleCallbacks();
                                this.owner.applypermission();
                            }
                            this.owner.hasBleControl = true;
                        } else {
                            // Same bleCode scan as in mode 0, with the last matching property
                            // winning.
                            for (int i = 0; i < NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getProperties().size(); i++) {
                                if (NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getProperties().get(i).key.equals("bleCode")) {
                                    this.owner.bleId = protocol.BleProtocolHelper.toSpacedId(NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getProperties().get(i).value);
                                    this.owner.bleCode = NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getProperties().get(i).value;
                                }
                            }
                            // Here the whole request, including "type", is built only when bleCode
                            // is non-empty, and it is sent at once instead of through the delayed
                            // runnables used in mode 0.
                            JSONObject request32 = new JSONObject();
                            try {
                                if (!TextUtils.isEmpty(this.owner.bleCode)) {
                                    request32.put("type", "SET_MENU");
                                    JSONObject value32 = new JSONObject();
                                    value32.put("value", "32" + this.owner.bleCode.trim());
                                    request32.put("object", value32);
                                    NewWifiBleSmartDoorDetailActivity.getInputView(this.owner).getText().toString();
                                    this.owner.sendControlRequest(request32);
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            // A second SET_MENU request follows immediately with the value "55",
                            // the trimmed bleCode and "02". Example: bleCode "A1B2C3D4" gives
                            // "55A1B2C3D402".
                            JSONObject request55 = new JSONObject();
                            try {
                                if (!TextUtils.isEmpty(this.owner.bleCode)) {
                                    request55.put("type", "SET_MENU");
                                    JSONObject value55 = new JSONObject();
                                    value55.put("value", "55" + this.owner.bleCode.trim() + "02");
                                    request55.put("object", value55);
                                    this.owner.sendControlRequest(request55);
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            NewWifiBleSmartDoorDetailActivity.getSignalView(this.owner).setVisibility(View.VISIBLE);
                            NewWifiBleSmartDoorDetailActivity.getTvBluetoothStatus(this.owner).setText(this.owner.getString(R.string.txt_device_status_online));
                            NewWifiBleSmartDoorDetailActivity.getSignalView(this.owner).setImageResource(R.mipmap.wifi_white_4);
                        }
                    }
                    // isShowUpdata is raised just before it is tested, so for primaryUser 1
                    // requestDeviceInfo runs once per successful detail response and the flag is
                    // lowered again.
                    this.owner.isShowUpdata = true;
                    // Properties are applied to the views before refreshView redraws the screen.
                    this.owner.updateDeviceProperties(NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getProperties());
                    NewWifiBleSmartDoorDetailActivity.refreshView(this.owner);
                    if (primaryUser == 1 && this.owner.isShowUpdata) {
                        this.owner.isShowUpdata = false;
                        NewWifiBleSmartDoorDetailActivity.requestDeviceInfo(this.owner);
                    }
                    // When bleCode is still empty, it is derived from a "status" property of at
                    // least 10 characters, taking characters 2 through 9, and saved back to the
                    // server as a new "bleCode" property. Example: value "00A1B2C3D400" gives
                    // bleCode "A1B2C3D4".
                    if (TextUtils.isEmpty(this.owner.bleCode)) {
                        List<PropertyVo> properties = NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getProperties();
                        if (properties != null && properties.size() > 0) {
                            for (int i = 0; i < properties.size(); i++) {
                                // The loop does not stop at the first match, so every qualifying
                                // "status" property sends its own update request and the last one
                                // sets bleCode.
                                if (TextUtils.equals(properties.get(i).key, "status") && properties.get(i).value != null && properties.get(i).value.length() >= 10) {
                                    this.owner.bleCode = properties.get(i).value.substring(2, 10);
                                    this.owner.bleId = protocol.BleProtocolHelper.toSpacedId(properties.get(i).value.substring(2, 10));
                                    ArrayList newProperties = new ArrayList();
                                    PropertyVo propertyVo = new PropertyVo();
                                    propertyVo.key = "bleCode";
                                    propertyVo.value = this.owner.bleCode;
                                    propertyVo.name = "bleCode";
                                    newProperties.add(propertyVo);
                                    ApiRequests.updateDeviceProperties(this.owner, NewWifiBleSmartDoorDetailActivity.getToken(this.owner), NewWifiBleSmartDoorDetailActivity.getUserId(this.owner), NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().getId(), newProperties, NewWifiBleSmartDoorDetailActivity.getHandler(this.owner), 0, 31, this.owner.TAG);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the detail case, including the wrapped JSONExceptions above,
                    // is printed and logged with the activity's TAG; the return skips
                    // super.handleMessage.
                    e.printStackTrace();
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), this.owner.TAG);
                    return;
                }
                break;
            }
            // Control reply on the cloud path: the JSON "result" string is read by prefix, any
            // failure posts its message as code 31, and isSignOpen is reset only when the whole
            // body finishes without an early return.
            case 2: {
                String json = (String) msg.obj;
                String action = "";
                // activity is assigned as the last step of the try, so the reset after the catch
                // runs only for a reply that got through every check.
                NewWifiBleSmartDoorDetailActivity activity;
                try {
                    String result = new JSONObject(json).getString("result");
                    // A "3A" reply of at least 12 characters carries its status in characters 10
                    // and 11. Example: "3A11223344FF" has "FF" there, which shows the error hint
                    // and the control-error toast and returns; any other value hides the hint.
                    if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("3A") && result.length() >= 12) {
                        protocol.BleProtocolHelper.parseCode(result.substring(10, 12));
                        if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "FF")) {
                            NewWifiBleSmartDoorDetailActivity.getErrorHintView(this.owner).setVisibility(View.VISIBLE);
                            NewWifiBleSmartDoorDetailActivity.showWifiControlErrorToast(this.owner, this.owner.getResources().getString(R.string.wifible_control_error));
                            return;
                        }
                        NewWifiBleSmartDoorDetailActivity.getErrorHintView(this.owner).setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("55")) {
                        // A "55" reply stores everything from character 12 onward in str55, which
                        // case 6 reads later; a reply shorter than 12 characters throws and ends
                        // in the catch as a code-31 message.
                        Log.e("str55", result);
                        this.owner.str55 = result.substring(12);
                    }
                    // Device types other than WIFIANDBLE_EGB and WIFIANDBLE_PGB use labels that
                    // depend on isSignOpen, while those two types get their own labels and an
                    // extra scene check.
                    if (!"WIFIANDBLE_EGB".equals(NewWifiBleSmartDoorDetailActivity.getDeviceType(this.owner)) && !"WIFIANDBLE_PGB".equals(NewWifiBleSmartDoorDetailActivity.getDeviceType(this.owner))) {
                        if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("3A") && result.length() >= 12) {
                            // A lastAirStatus of 1 shows the air-status toast and returns before
                            // any label, log upload or isSignOpen reset.
                            if (this.owner.lastAirStatus == 1) {
                                NewWifiBleSmartDoorDetailActivity.showWifiAirStatusToast(this.owner, this.owner.getResources().getString(R.string.ble_door_air_status));
                                return;
                            }
                            // Only the single character at index 11 is parsed here, where case 6
                            // parses characters 10 and 11 together; codes 1 and 2 pick open or
                            // close labels, 3, 6 and 0 pick stop, and any other code leaves the
                            // action empty.
                            int iC = protocol.BleProtocolHelper.parseCode(result.substring(11, 12));
                            if (iC == 1) {
                                // isSignOpen picks the one-key label over the rolling-door label;
                                // the "55" branch of case 6 sets it when it sends a SET_MENU
                                // value.
                                if (!this.owner.isSignOpen) {
                                    action = this.owner.getResources().getString(R.string.wifi_rolling_door_open);
                                } else {
                                    action = this.owner.getResources().getString(R.string.device_wifible_door_onekey_open);
                                }
                            } else if (iC == 2) {
                                if (!this.owner.isSignOpen) {
                                    action = this.owner.getResources().getString(R.string.wifi_rolling_door_closed);
                                } else {
                                    action = this.owner.getResources().getString(R.string.device_wifible_door_onekey_close);
                                }
                            } else if (iC == 3 || iC == 6 || iC == 0) {
                                // A stop code pauses both flip animators when they exist, leaving
                                // them where they are.
                                action = !this.owner.isSignOpen ? this.owner.getResources().getString(R.string.wifi_rolling_door_stop) : this.owner.getResources().getString(R.string.device_wifible_door_onekey_stop);
                                Animator flipAnimator = this.owner.flipAnimator;
                                if (flipAnimator != null) {
                                    flipAnimator.pause();
                                }
                                Animator flipAnimatorRight = this.owner.flipAnimatorRight;
                                if (flipAnimatorRight != null) {
                                    flipAnimatorRight.pause();
                                }
                            }
                            // A network type of -1 counts as offline, which only shows the offline
                            // toast and uploads nothing.
                            if (NetworkUtil.getNetworkType(this.owner) != -1) {
                                NewWifiBleSmartDoorDetailActivity.showWifiOnlineControlToast(this.owner, this.owner.getString(R.string.rf_remote_txt_control_msg_s));
                                // A status of "00" shows the toast but returns before the control
                                // log is uploaded, and that return also skips the isSignOpen
                                // reset.
                                if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "00")) {
                                    return;
                                }
                                // The control log is uploaded with the action label chosen above,
                                // which is still empty for an unrecognised code.
                                ApiRequests.uploadBluetoothControlLog(this.owner, NewWifiBleSmartDoorDetailActivity.getHandler(this.owner), NewWifiBleSmartDoorDetailActivity.getUserId(this.owner), NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).aliDeviceVo.getId(), NewWifiBleSmartDoorDetailActivity.getToken(this.owner), action, this.owner.TAG);
                            } else {
                                NewWifiBleSmartDoorDetailActivity.showWifiOfflineControlToast(this.owner, this.owner.getString(R.string.rf_remote_txt_control_msg_s));
                            }
                        }
                    } else if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("3A") && result.length() >= 12) {
                        // For the two gate types, the air check and then the scene check each show
                        // a toast and return before any label is chosen.
                        if (this.owner.lastAirStatus == 1) {
                            NewWifiBleSmartDoorDetailActivity.showGateAirStatusToast(this.owner, this.owner.getResources().getString(R.string.ble_door_air_status));
                            return;
                        }
                        if (this.owner.lastsenceStatus == 1) {
                            NewWifiBleSmartDoorDetailActivity.showGateSceneStatusToast(this.owner, this.owner.getResources().getString(R.string.ble_door_sence_status1));
                            return;
                        }
                        // Codes 4 and 5 have gate-specific open and close labels, code 6 replaces
                        // the stop label with bleopt_stop, and any code outside 0 to 6 leaves the
                        // action empty.
                        int iC2 = protocol.BleProtocolHelper.parseCode(result.substring(11, 12));
                        if (iC2 == 1) {
                            action = this.owner.getResources().getString(R.string.wifi_rolling_door_open);
                        } else if (iC2 == 2) {
                            action = this.owner.getResources().getString(R.string.wifi_rolling_door_closed);
                        } else if (iC2 != 3 && iC2 != 6 && iC2 != 0) {
                            if (iC2 == 4) {
                                action = this.owner.getResources().getString(R.string.bleopt_open);
                            } else if (iC2 == 5) {
                                action = this.owner.getResources().getString(R.string.bleopt_close);
                            }
                        } else {
                            Log.e("peoplestatue", "" + iC2);
                            action = this.owner.getResources().getString(R.string.wifi_rolling_door_stop);
                            if (iC2 == 6) {
                                action = this.owner.getResources().getString(R.string.bleopt_stop);
                            }
                            // Only the left flip animator is paused here, and its animated
                            // fraction at the pause is saved in mCurrentFraction.
                            Animator flipAnimator = this.owner.flipAnimator;
                            if (flipAnimator != null) {
                                flipAnimator.pause();
                                this.owner.mCurrentFraction = this.owner.flipAnimator.getAnimatedFraction();
                                Log.e("mCurrentFraction", "" + this.owner.mCurrentFraction);
                            }
                        }
                        // Same network rule as for the other device types: online shows the toast
                        // and, unless the status is "00", uploads the log; offline only shows a
                        // toast.
                        if (NetworkUtil.getNetworkType(this.owner) != -1) {
                            NewWifiBleSmartDoorDetailActivity.showGateOnlineControlToast(this.owner, this.owner.getString(R.string.rf_remote_txt_control_msg_s));
                            if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "00")) {
                                return;
                            }
                            ApiRequests.uploadBluetoothControlLog(this.owner, NewWifiBleSmartDoorDetailActivity.getHandler(this.owner), NewWifiBleSmartDoorDetailActivity.getUserId(this.owner), NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).aliDeviceVo.getId(), NewWifiBleSmartDoorDetailActivity.getToken(this.owner), action, this.owner.TAG);
                        } else {
                            NewWifiBleSmartDoorDetailActivity.showGateOfflineControlToast(this.owner, this.owner.getString(R.string.rf_remote_txt_control_msg_s));
                        }
                    }
                    Log.e("btn_Name", action);
                    // This "33" check is separate from the chain above and case-sensitive, so any
                    // reply reaching it with that prefix also shows the partial-state toast.
                    if (!TextUtils.isEmpty(result) && result.startsWith("33")) {
                        NewWifiBleSmartDoorDetailActivity.showWifiPartialToast(this.owner, this.owner.getResources().getString(R.string.device_wifible_part));
                    }
                    activity = this.owner;
                } catch (Exception e) {
                    // The exception message is posted to the activity's handler as code 31; case
                    // 31 in this switch shows such a String as a toast.
                    CommonUtils.sendHandlerMessage(NewWifiBleSmartDoorDetailActivity.getHandler(this.owner), e.getMessage(), 31);
                    return;
                }
                // Clearing isSignOpen limits the one-key labels to the reply that follows the send
                // which raised it.
                activity.isSignOpen = false;
                break;
            }
            // Property refresh: "result" must hold "properties" and "timingVo" keys, an empty
            // properties string returns without touching the device, and "timingTasks" is
            // optional.
            case 4: {
                try {
                    String json = (String) msg.obj;
                    JSONObject resultObject = new JSONObject(json).getJSONObject("result");
                    String propertiesJson = resultObject.getString("properties");
                    // getString throws for a missing key, which the catch logs; only an empty
                    // value takes this silent return.
                    if (propertiesJson == null || "".equals(propertiesJson)) {
                        return;
                    }
                    // The anonymous TypeToken subclass keeps the generic type List<PropertyVo> so
                    // Gson builds PropertyVo elements, and the list replaces the device's
                    // properties before the timing fields are read.
                    List properties = NewWifiBleSmartDoorDetailActivity.getJsonParser(this.owner).fromJson(propertiesJson, new TypeToken<List<PropertyVo>>() {
                    }.getType());
                    NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getAliDeviceVo().setProperties(properties);
                    // "timingVo" must be present as a key, since getString throws otherwise, but
                    // an empty value keeps the previous time-remaining value.
                    String timingVoJson = resultObject.getString("timingVo");
                    if (timingVoJson != null && !"".equals(timingVoJson)) {
                        NewWifiBleSmartDoorDetailActivity.setTimeRemains(this.owner, NewWifiBleSmartDoorDetailActivity.getJsonParser(this.owner).fromJson(timingVoJson, TimingVo.class));
                    }
                    // optString gives an empty string for a missing key, so this block still runs;
                    // Gson returns null for empty input, the count stays at 0 and the badge is
                    // hidden.
                    String timingTasksJson = resultObject.optString("timingTasks");
                    if (timingTasksJson != null) {
                        List tasks = NewWifiBleSmartDoorDetailActivity.getJsonParser(this.owner).fromJson(timingTasksJson, new TypeToken<List<WifiDeviceTaskVo>>() {
                        }.getType());
                        // The timing count is rebuilt from zero, so repeated refreshes replace the
                        // value set by case 0 instead of adding to it.
                        NewWifiBleSmartDoorDetailActivity.setTimingTaskCount(this.owner, 0);
                        if (tasks != null) {
                            for (int i = 0; i < tasks.size(); i++) {
                                // Repeating tasks always count; a one-shot task (repeat 0) counts
                                // only when it has an end time not earlier than the server's
                                // current time, and is otherwise marked isFail = 1. Example: tasks
                                // with repeat 1, repeat 0 ending at 2000 with server time 1500,
                                // and repeat 0 ending at 1000 with server time 1500 give a count
                                // of 2. A task with null content throws into the catch.
                                if (((WifiDeviceTaskVo) tasks.get(i)).getContent().getRepeat() == 0) {
                                    if (((WifiDeviceTaskVo) tasks.get(i)).getContent().endTimingTime != null) {
                                        if (((WifiDeviceTaskVo) tasks.get(i)).serverCurrentTime > ((WifiDeviceTaskVo) tasks.get(i)).getContent().endTimingTime) {
                                            ((WifiDeviceTaskVo) tasks.get(i)).isFail = 1;
                                        } else {
                                            ((WifiDeviceTaskVo) tasks.get(i)).isFail = 0;
                                            NewWifiBleSmartDoorDetailActivity.setTimingTaskCount(this.owner, NewWifiBleSmartDoorDetailActivity.getTimingTaskCount(this.owner).intValue() + 1);
                                        }
                                    } else {
                                        ((WifiDeviceTaskVo) tasks.get(i)).isFail = 1;
                                    }
                                } else {
                                    NewWifiBleSmartDoorDetailActivity.setTimingTaskCount(this.owner, NewWifiBleSmartDoorDetailActivity.getTimingTaskCount(this.owner).intValue() + 1);
                                }
                            }
                        }
                        Log.e("timingTaskCount", "" + NewWifiBleSmartDoorDetailActivity.getTimingTaskCount(this.owner));
                        // A count above zero is written onto the badge and shown, otherwise the
                        // badge is hidden.
                        if (NewWifiBleSmartDoorDetailActivity.getTimingTaskCount(this.owner) != null && NewWifiBleSmartDoorDetailActivity.getTimingTaskCount(this.owner).intValue() > 0) {
                            NewWifiBleSmartDoorDetailActivity.getTimingCountView(this.owner).setText("" + NewWifiBleSmartDoorDetailActivity.getTimingTaskCount(this.owner));
                            NewWifiBleSmartDoorDetailActivity.getTimingCountView(this.owner).setVisibility(View.VISIBLE);
                        } else {
                            NewWifiBleSmartDoorDetailActivity.getTimingCountView(this.owner).setVisibility(View.GONE);
                        }
                    }
                    // The parsed properties drive the view update before the full redraw; a parse
                    // error anywhere above is logged and returns before either runs.
                    this.owner.updateDeviceProperties(properties);
                    NewWifiBleSmartDoorDetailActivity.refreshView(this.owner);
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.logError(e, new StringBuilder("handleMessage: "), this.owner.TAG);
                    return;
                }
                break;
            }
            case 5:
                // Redraws the screen from the activity's current state without reading a payload.
                NewWifiBleSmartDoorDetailActivity.refreshView(this.owner);
                break;
            // BLE reply: msg.obj is the raw hex string, matched by a two-character prefix followed
            // by bleId with its spaces removed. Example: bleId "A1 B2 C3 D4" gives "A1B2C3D4", so
            // "12A1B2C3D4000A" matches the "12" branch.
            case 6: {
                String reply = (String) msg.obj;
                String action = "";
                try {
                    String compactBleId;
                    // With no bleId the compact id is empty, so a reply matches on its
                    // two-character prefix alone.
                    if (!TextUtils.isEmpty(this.owner.bleId)) {
                        compactBleId = this.owner.bleId.replace(" ", "");
                    } else {
                        compactBleId = "";
                    }
                    // A null or empty reply falls through every branch and does nothing.
                    if (reply != null && !"".equals(reply)) {
                        // A reply starting with "FF" or "ff" goes to the delete branch at the end,
                        // which asks the server to delete the device while online, passing codes
                        // 98 and 19, which this switch handles as delete success and failure.
                        if (!reply.startsWith("FF") && !reply.startsWith("ff")) {
                            // A reply starting with "10" plus the id skips every branch below and
                            // changes nothing. Most prefixes are compared case-sensitively, so the
                            // id part must match bleId's letter case; only the leading letters of
                            // "FF", "0C" and "3A" accept either case, and the "2f" test ignores
                            // case for the whole prefix.
                            if (!reply.startsWith("10" + compactBleId) && !reply.startsWith("10" + compactBleId)) {
                                // A "12" reply carries a hex count in characters 10 to 13.
                                // Example: "0005" is 5; with cards already in cardList
                                // sendCardSync gets 5, with cardList null or empty and a positive
                                // count it gets -1, and a zero count or a reply shorter than 14
                                // characters sends nothing.
                                if (reply.startsWith("12" + compactBleId)) {
                                    List<BleCardListVo> cardList = this.owner.cardList;
                                    if (cardList != null && cardList.size() > 0) {
                                        Log.e("sssss", "" + reply.length());
                                        if (reply.length() >= 14) {
                                            String strSubstring5 = reply.substring(10, 14);
                                            Log.e("sssss", "" + CommonUtils.hexToInt(strSubstring5));
                                            if (CommonUtils.hexToInt(strSubstring5) > 0) {
                                                NewWifiBleSmartDoorDetailActivity.sendCardSync(this.owner, CommonUtils.hexToInt(strSubstring5));
                                            }
                                        }
                                    } else if (reply.length() >= 14 && CommonUtils.hexToInt(reply.substring(10, 14)) > 0) {
                                        NewWifiBleSmartDoorDetailActivity.sendCardSync(this.owner, -1);
                                    }
                                } else if (!reply.startsWith("13" + compactBleId) && !reply.startsWith("14" + compactBleId)) {
                                    if (!reply.startsWith("0C" + compactBleId) && !reply.startsWith("0c" + compactBleId)) {
                                        // A "2f" reply is stored whole in both meauVaule and
                                        // assistenValueNow.
                                        if (reply.toLowerCase().startsWith(("2f" + compactBleId).toLowerCase())) {
                                            this.owner.meauVaule = reply;
                                            this.owner.assistenValueNow = reply;
                                        } else if (reply.startsWith("17" + compactBleId)) {
                                            // A "17" reply lists type "2" cards: characters 10 to
                                            // 13 hold a hex value n. A non-zero n parses the
                                            // records after character 14 and calls queryCardList
                                            // with n + 1 and "17"; n = 0 moves on with
                                            // queryCardList(1, "18").
                                            if (reply.length() >= 14) {
                                                String strSubstring = reply.substring(10, 14);
                                                int iHexToInt = CommonUtils.hexToInt(strSubstring);
                                                Log.e("sssss", "" + CommonUtils.hexToInt(strSubstring));
                                                if (CommonUtils.hexToInt(strSubstring) != 0) {
                                                    int i7 = iHexToInt + 1;
                                                    // Records are read only from a reply longer than 16
                                                    // characters, and only whole 26-character records.
                                                    // Example: a 60-character tail holds 60 / 26 = 2
                                                    // records, its last 8 characters are ignored, and
                                                    // record 1 takes its card number from tail
                                                    // characters 32 to 39.
                                                    if (reply.length() > 16) {
                                                        String strSubstring2 = reply.substring(14);
                                                        int length = strSubstring2.length() / 26;
                                                        for (int i8 = 0; i8 < length; i8++) {
                                                            BleCardListVo bleCardListVo = new BleCardListVo();
                                                            int i9 = i8 * 26;
                                                            bleCardListVo.setCardNo(strSubstring2.substring(i9 + 6, i9 + 14));
                                                            bleCardListVo.setCardType("2");
                                                            bleCardListVo.setValidStartTime("2299-12-31");
                                                            bleCardListVo.setValidEndTime("2299-12-31");
                                                            Log.e("卡号", bleCardListVo.getCardNo());
                                                            int i10 = 0;
                                                            // A card is added only when cardList holds no entry
                                                            // with the same number and type "2"; numbers are
                                                            // compared exactly, letter case included, and a null
                                                            // cardList throws into the catch.
                                                            for (int i11 = 0; i11 < this.owner.cardList.size(); i11++) {
                                                                if (TextUtils.equals(this.owner.cardList.get(i11).getCardNo(), bleCardListVo.getCardNo()) && this.owner.cardList.get(i11).getCardType() != null && this.owner.cardList.get(i11).getCardType().equals("2")) {
                                                                    i10 = 1;
                                                                }
                                                            }
                                                            if (i10 == 0) {
                                                                this.owner.cardList.add(bleCardListVo);
                                                            }
                                                        }
                                                    }
                                                    // Each reply with a non-zero value triggers exactly
                                                    // one more "17" query. Example: "0003" gives
                                                    // queryCardList(owner, 4, "17").
                                                    NewWifiBleSmartDoorDetailActivity.queryCardList(this.owner, i7, "17");
                                                } else {
                                                    NewWifiBleSmartDoorDetailActivity.queryCardList(this.owner, 1, "18");
                                                }
                                            }
                                        } else if (reply.startsWith("18" + compactBleId)) {
                                            // A "18" reply lists type "1" cards with the same
                                            // record layout and duplicate check, querying again
                                            // with n + 1 and "18" while n is non-zero.
                                            if (reply.length() >= 14) {
                                                String strSubstring3 = reply.substring(10, 14);
                                                int iHexToInt2 = CommonUtils.hexToInt(strSubstring3);
                                                Log.e("sssss", "" + CommonUtils.hexToInt(strSubstring3));
                                                if (CommonUtils.hexToInt(strSubstring3) != 0) {
                                                    int i12 = iHexToInt2 + 1;
                                                    if (reply.length() > 16) {
                                                        String strSubstring4 = reply.substring(14);
                                                        int length2 = strSubstring4.length() / 26;
                                                        for (int i13 = 0; i13 < length2; i13++) {
                                                            BleCardListVo bleCardListVo2 = new BleCardListVo();
                                                            int i14 = i13 * 26;
                                                            bleCardListVo2.setCardNo(strSubstring4.substring(i14 + 6, i14 + 14));
                                                            bleCardListVo2.setCardType("1");
                                                            bleCardListVo2.setValidStartTime("2299-12-31");
                                                            bleCardListVo2.setValidEndTime("2299-12-31");
                                                            Log.e("卡号", bleCardListVo2.getCardNo());
                                                            int i15 = 0;
                                                            for (int i16 = 0; i16 < this.owner.cardList.size(); i16++) {
                                                                if (TextUtils.equals(this.owner.cardList.get(i16).getCardNo(), bleCardListVo2.getCardNo()) && this.owner.cardList.get(i16).getCardType() != null && this.owner.cardList.get(i16).getCardType().equals("1")) {
                                                                    i15 = 1;
                                                                }
                                                            }
                                                            if (i15 == 0) {
                                                                this.owner.cardList.add(bleCardListVo2);
                                                            }
                                                        }
                                                    }
                                                    NewWifiBleSmartDoorDetailActivity.queryCardList(this.owner, i12, "18");
                                                } else {
                                                    Log.e("cardList...", this.owner.cardList.toString());
                                                    // A zero "18" value closes the card listing with
                                                    // sendCardSync(owner, 0), whereas case 30 closes the
                                                    // same listing with 1.
                                                    NewWifiBleSmartDoorDetailActivity.sendCardSync(this.owner, 0);
                                                }
                                            }
                                        } else if (!reply.startsWith("3a" + compactBleId) && !reply.startsWith("3A" + compactBleId)) {
                                            if (reply.startsWith("33" + compactBleId)) {
                                                NewWifiBleSmartDoorDetailActivity.showPartialToast(this.owner, this.owner.getResources().getString(R.string.device_wifible_part));
                                            } else if (reply.startsWith("36" + compactBleId)) {
                                                // A "36" reply asks the server to sync the remote
                                                // assistance configuration only while a network is
                                                // present; offline it is dropped.
                                                if (NetworkUtil.getNetworkType(this.owner) != -1) {
                                                    ApiRequests.syncRemoteAssistanceConfig(this.owner, NewWifiBleSmartDoorDetailActivity.getHandler(this.owner), NewWifiBleSmartDoorDetailActivity.getUserId(this.owner), NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).aliDeviceVo.getId(), NewWifiBleSmartDoorDetailActivity.getToken(this.owner), this.owner.TAG);
                                                }
                                            } else if (reply.startsWith("55" + compactBleId)) {
                                                // After a click, a "55" reply sends the next
                                                // command: with str55 still empty it stores the
                                                // reply from character 12 and sends a "55 ... 01"
                                                // command over BLE or as a SET_MENU value, and with
                                                // str55 already known it sends "32" plus bleId over
                                                // BLE. Without a click, the reply only refreshes
                                                // str55 and holidaystatus.
                                                if (this.owner.isclicked) {
                                                    if (TextUtils.isEmpty(this.owner.str55)) {
                                                        this.owner.str55 = reply.substring(12);
                                                        Log.e("str55", this.owner.str55);
                                                        if (this.owner.hasBleControl) {
                                                            // The BLE form splits the first 28 characters of
                                                            // str55 into 14 space-separated pairs after "55",
                                                            // the trimmed bleId and "01". Example: bleId "A1 B2
                                                            // C3 D4" and str55 "0102...1314" give "55 A1 B2 C3
                                                            // D4 01 01 02 ... 13 14". A str55 shorter than 28
                                                            // characters throws into the catch.
                                                            this.owner.sendBleCommand("55 " + this.owner.bleId.trim() + " 01 " + this.owner.str55.substring(0, 2) + " " + this.owner.str55.substring(2, 4) + " " + this.owner.str55.substring(4, 6) + " " + this.owner.str55.substring(6, 8) + " " + this.owner.str55.substring(8, 10) + " " + this.owner.str55.substring(10, 12) + " " + this.owner.str55.substring(12, 14) + " " + this.owner.str55.substring(14, 16) + " " + this.owner.str55.substring(16, 18) + " " + this.owner.str55.substring(18, 20) + " " + this.owner.str55.substring(20, 22) + " " + this.owner.str55.substring(22, 24) + " " + this.owner.str55.substring(24, 26) + " " + this.owner.str55.substring(26, 28));
                                                        } else {
                                                            // The cloud form joins "55", the trimmed bleCode,
                                                            // "01" and all of str55 with no spaces, and raises
                                                            // isSignOpen so the next "3A" reply is labelled as a
                                                            // one-key action.
                                                            this.owner.sendSetMenu("55" + this.owner.bleCode.trim() + "01" + this.owner.str55);
                                                            this.owner.isSignOpen = true;
                                                        }
                                                    } else {
                                                        Log.e("daozhe", "daozhefa32");
                                                        this.owner.sendBleCommand("32 " + this.owner.bleId.trim());
                                                    }
                                                    this.owner.refreshCustomButtons();
                                                } else {
                                                    this.owner.str55 = reply.substring(12);
                                                    // holidaystatus comes from characters 10 and 11
                                                    // through toInt, and str55 from character 12 on, so
                                                    // a later click can reuse them.
                                                    this.owner.holidaystatus = protocol.BleProtocolHelper.toInt(reply.substring(10, 12));
                                                    Log.e("str55", this.owner.str55);
                                                }
                                            }
                                        } else {
                                            // A "3A" reply is blocked first by lastAirStatus and
                                            // then by lastsenceStatus, each showing a toast and
                                            // returning before the status is read.
                                            if (this.owner.lastAirStatus == 1) {
                                                NewWifiBleSmartDoorDetailActivity.showAirStatusToast(this.owner, this.owner.getResources().getString(R.string.ble_door_air_status));
                                                return;
                                            }
                                            if (this.owner.lastsenceStatus == 1) {
                                                NewWifiBleSmartDoorDetailActivity.showSceneStatusToast(this.owner, this.owner.getResources().getString(R.string.ble_door_sence_status1));
                                                return;
                                            }
                                            // Characters 10 and 11 of a reply of at least 12
                                            // characters decide the outcome: "FF" shows the error
                                            // hint and toast, "09" a timeout toast and "00" a
                                            // success toast, each returning before a label, log
                                            // upload or isSignOpen reset; any other value hides
                                            // the hint.
                                            if (!TextUtils.isEmpty(reply) && reply.toUpperCase().startsWith("3A") && reply.length() >= 12) {
                                                protocol.BleProtocolHelper.parseCode(reply.substring(10, 12));
                                                if (TextUtils.equals(reply.substring(10, 12).toUpperCase(), "FF")) {
                                                    NewWifiBleSmartDoorDetailActivity.getErrorHintView(this.owner).setVisibility(View.VISIBLE);
                                                    NewWifiBleSmartDoorDetailActivity.showControlErrorToast(this.owner, this.owner.getResources().getString(R.string.wifible_control_error));
                                                    return;
                                                }
                                                if (TextUtils.equals(reply.substring(10, 12).toUpperCase(), "09")) {
                                                    NewWifiBleSmartDoorDetailActivity.showControlTimeoutToast(this.owner, this.owner.getResources().getString(R.string.smart_control_error2));
                                                    return;
                                                }
                                                if (TextUtils.equals(reply.substring(10, 12).toUpperCase(), "00")) {
                                                    NewWifiBleSmartDoorDetailActivity.showControlSuccessToast(this.owner, this.owner.getResources().getString(R.string.rf_remote_txt_control_msg_s));
                                                    return;
                                                }
                                                NewWifiBleSmartDoorDetailActivity.getErrorHintView(this.owner).setVisibility(View.GONE);
                                            }
                                            // The labels follow the same code table as case 2, but
                                            // both characters 10 and 11 are parsed here.
                                            if (!"WIFIANDBLE_EGB".equals(NewWifiBleSmartDoorDetailActivity.getDeviceType(this.owner)) && !"WIFIANDBLE_PGB".equals(NewWifiBleSmartDoorDetailActivity.getDeviceType(this.owner))) {
                                                if (!TextUtils.isEmpty(reply) && reply.toUpperCase().startsWith("3A") && reply.length() >= 12) {
                                                    int iC = protocol.BleProtocolHelper.parseCode(reply.substring(10, 12));
                                                    if (iC == 1) {
                                                        Log.e("isSignOpen", this.owner.isSignOpen + "device_wifible_door_onekey_open");
                                                        if (!this.owner.isSignOpen) {
                                                            action = this.owner.getResources().getString(R.string.wifi_rolling_door_open);
                                                        } else {
                                                            action = this.owner.getResources().getString(R.string.device_wifible_door_onekey_open);
                                                        }
                                                    } else if (iC == 2) {
                                                        if (!this.owner.isSignOpen) {
                                                            action = this.owner.getResources().getString(R.string.wifi_rolling_door_closed);
                                                        } else {
                                                            action = this.owner.getResources().getString(R.string.device_wifible_door_onekey_close);
                                                        }
                                                    } else if (iC == 3 || iC == 6 || iC == 0) {
                                                        action = !this.owner.isSignOpen ? this.owner.getResources().getString(R.string.wifi_rolling_door_stop) : this.owner.getResources().getString(R.string.device_wifible_door_onekey_stop);
                                                        Animator flipAnimator = this.owner.flipAnimator;
                                                        if (flipAnimator != null) {
                                                            flipAnimator.pause();
                                                        }
                                                        Animator flipAnimatorRight = this.owner.flipAnimatorRight;
                                                        if (flipAnimatorRight != null) {
                                                            flipAnimatorRight.pause();
                                                        }
                                                    }
                                                }
                                            } else if (!TextUtils.isEmpty(reply) && reply.toUpperCase().startsWith("3A") && reply.length() >= 12) {
                                                int iC2 = protocol.BleProtocolHelper.parseCode(reply.substring(10, 12));
                                                if (iC2 == 1) {
                                                    action = this.owner.getResources().getString(R.string.wifi_rolling_door_open);
                                                } else if (iC2 == 2) {
                                                    action = this.owner.getResources().getString(R.string.wifi_rolling_door_closed);
                                                } else if (iC2 != 3 && iC2 != 6 && iC2 != 0) {
                                                    if (iC2 == 4) {
                                                        action = this.owner.getResources().getString(R.string.bleopt_open);
                                                    } else if (iC2 == 5) {
                                                        action = this.owner.getResources().getString(R.string.bleopt_close);
                                                    }
                                                } else {
                                                    // For the two gate types code 6 uses
                                                    // device_wifible_door_people_stop here, where case 2
                                                    // uses bleopt_stop, and only the left animator is
                                                    // paused, without saving its fraction.
                                                    action = this.owner.getResources().getString(R.string.wifi_rolling_door_stop);
                                                    if (iC2 == 6) {
                                                        action = this.owner.getResources().getString(R.string.device_wifible_door_people_stop);
                                                    }
                                                    Animator flipAnimator = this.owner.flipAnimator;
                                                    if (flipAnimator != null) {
                                                        flipAnimator.pause();
                                                    }
                                                }
                                            }
                                            // Online, the log is uploaded before the toast;
                                            // offline only the toast shows, and in both cases
                                            // isSignOpen is cleared afterwards.
                                            Log.e("btnName", action + NetworkUtil.getNetworkType(this.owner));
                                            if (NetworkUtil.getNetworkType(this.owner) != -1) {
                                                ApiRequests.uploadBluetoothControlLog(this.owner, NewWifiBleSmartDoorDetailActivity.getHandler(this.owner), NewWifiBleSmartDoorDetailActivity.getUserId(this.owner), NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).aliDeviceVo.getId(), NewWifiBleSmartDoorDetailActivity.getToken(this.owner), action, this.owner.TAG);
                                                NewWifiBleSmartDoorDetailActivity.showOnlineControlToast(this.owner, this.owner.getString(R.string.rf_remote_txt_control_msg_s));
                                            } else {
                                                NewWifiBleSmartDoorDetailActivity.showOfflineControlToast(this.owner, this.owner.getString(R.string.rf_remote_txt_control_msg_s));
                                            }
                                            this.owner.isSignOpen = false;
                                        }
                                    } else if (reply.length() > 12) {
                                        Integer.parseInt(reply.substring(10, 12));
                                    }
                                } else {
                                    // A "13" or "14" reply ends a connection wait: the connect
                                    // timer is cancelled, the progress dialog and a showing
                                    // disconnect dialog are closed, and a reply of at least 14
                                    // characters advances owner.num by one and calls
                                    // sendSelectedCards with the new value.
                                    this.owner.cancelConnectTimer();
                                    this.owner.hindProDialog();
                                    if (NewWifiBleSmartDoorDetailActivity.getDialogDeConnectd(this.owner) != null && NewWifiBleSmartDoorDetailActivity.getDialogDeConnectd(this.owner).isShowing()) {
                                        NewWifiBleSmartDoorDetailActivity.getDialogDeConnectd(this.owner).dismiss();
                                        NewWifiBleSmartDoorDetailActivity.getDialogDeConnectd(this.owner).cancel();
                                    }
                                    if (reply.length() >= 14) {
                                        this.owner.num++;
                                        Log.e("发送sycnNum", "" + this.owner.num);
                                        NewWifiBleSmartDoorDetailActivity.sendSelectedCards(this.owner, this.owner.num);
                                    }
                                }
                            }
                        } else {
                            // Deletion is requested only while a network is present; offline the
                            // "FF" reply is only logged.
                            Log.e("删除", "deleteBluetoothDevice");
                            if (NetworkUtil.getNetworkType(this.owner) != -1) {
                                ApiRequests.deleteWifiDevice(98, 19, this.owner, NewWifiBleSmartDoorDetailActivity.getHandler(this.owner), NewWifiBleSmartDoorDetailActivity.getUserId(this.owner), NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).aliDeviceVo.id, NewWifiBleSmartDoorDetailActivity.getToken(this.owner), this.owner.TAG);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the BLE reply case, such as a short str55 or a null
                    // cardList, is logged under the activity's TAG and shows the sync-failed toast
                    // before returning.
                    StringBuilder builder = new StringBuilder();
                    Log.e(TagBuilder.build(this.owner.TAG, "error111", builder), e.toString());
                    NewWifiBleSmartDoorDetailActivity.showSyncFailedToast(this.owner, this.owner.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                    return;
                }
                break;
            }
            // The not-associated text, the rf_return_code_remote_unexit text and "160002" all show
            // the not-associated message and close the top activity; any other text is shown as it
            // is.
            case 9: {
                String errorText = (String) msg.obj;
                if (!this.owner.getString(R.string.return_txt_user_not_associated).equals(errorText) && !this.owner.getString(R.string.rf_return_code_remote_unexit).equals(errorText) && !"160002".equals(errorText)) {
                    NewWifiBleSmartDoorDetailActivity.showErrorToast(this.owner, errorText);
                } else {
                    NewWifiBleSmartDoorDetailActivity.showNotAssociatedToast(this.owner, this.owner.getString(R.string.return_txt_user_not_associated));
                    ActivityStackManager.getInstance().finishTopActivity();
                }
                break;
            }
            // Camera info: a "result" that is empty or the text "null" hides the camera view;
            // otherwise the view is shown, isCameraInfo set and the popup toggled.
            case 12: {
                try {
                    String json = (String) msg.obj;
                    String result = new JSONObject(json).getString("result");
                    // The camera info is stored before the content check, so an empty result
                    // stores null, since Gson returns null for empty input.
                    NewWifiBleSmartDoorDetailActivity.setCameraInfo(this.owner, (CameraInfoVo) NewWifiBleSmartDoorDetailActivity.getJsonParser(this.owner).fromJson(result, CameraInfoVo.class));
                    Log.e("cameraJson", result);
                    if (result != null && !"".equals(result) && !"null".equals(result)) {
                        String gwellUserId = NewWifiBleSmartDoorDetailActivity.getSp(this.owner).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId)) {
                            "null".equals(gwellUserId);
                        }
                        NewWifiBleSmartDoorDetailActivity.setCameraInfo(this.owner, (CameraInfoVo) NewWifiBleSmartDoorDetailActivity.getJsonParser(this.owner).fromJson(result, CameraInfoVo.class));
                        Log.e("cameraInfo..", NewWifiBleSmartDoorDetailActivity.accessCameraInfo(this.owner).toString());
                        NewWifiBleSmartDoorDetailActivity.getCameraView(this.owner).setVisibility(View.VISIBLE);
                        this.owner.isCameraInfo = true;
                        NewWifiBleSmartDoorDetailActivity.accessTogglePopup(this.owner);
                    } else {
                        NewWifiBleSmartDoorDetailActivity.getCameraView(this.owner).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.logError(e, new StringBuilder("handleMessage: "), this.owner.TAG);
                    return;
                }
                break;
            }
            // A present "result" object shows the sync view and reads engineerUser, createTime and
            // propertyList, all required keys, then opens the setting dialog; a missing or
            // non-object "result" hides the view.
            case 15: {
                String json = (String) msg.obj;
                try {
                    JSONObject resultObject = new JSONObject(json).optJSONObject("result");
                    // Only a "menuCode" property updates assistenValue, and the last one wins. An
                    // empty propertyList returns after the sync view has already been made
                    // visible. Any exception hides the sync view and clears its flag.
                    if (resultObject != null) {
                        NewWifiBleSmartDoorDetailActivity.getAssistSyncView(this.owner).setVisibility(View.VISIBLE);
                        this.owner.isSynAssisten = true;
                        this.owner.engineerUser = resultObject.getString("engineerUser");
                        this.owner.engineerCreateTime = resultObject.getString("createTime");
                        String propertyList = resultObject.getString("propertyList");
                        if (propertyList == null || "".equals(propertyList)) {
                            return;
                        }
                        List properties = NewWifiBleSmartDoorDetailActivity.getJsonParser(this.owner).fromJson(propertyList, new TypeToken<List<PropertyVo>>() {
                        }.getType());
                        for (int i = 0; i < properties.size(); i++) {
                            if (TextUtils.equals(((PropertyVo) properties.get(i)).key, "menuCode")) {
                                this.owner.assistenValue = ((PropertyVo) properties.get(i)).value;
                            }
                        }
                        // The dialog opens only after every property was scanned, so it sees the
                        // final assistenValue.
                        NewWifiBleSmartDoorDetailActivity.accessShowSetDialog(this.owner);
                    } else {
                        NewWifiBleSmartDoorDetailActivity.getAssistSyncView(this.owner).setVisibility(View.GONE);
                        this.owner.isSynAssisten = false;
                    }
                } catch (Exception e) {
                    NewWifiBleSmartDoorDetailActivity.getAssistSyncView(this.owner).setVisibility(View.GONE);
                    this.owner.isSynAssisten = false;
                }
                break;
            }
            case 16:
                // Sync completion clears the assistance flag and hides the sync view that case 15
                // showed.
                NewWifiBleSmartDoorDetailActivity.showSyncCompletedToast(this.owner, this.owner.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                this.owner.isSynAssisten = false;
                NewWifiBleSmartDoorDetailActivity.getAssistSyncView(this.owner).setVisibility(View.GONE);
                break;
            // Firmware check: the raw reply goes out with the device's primary-user flag, the
            // version flag, device id and type, and the BLE state and id set by case 0; this case
            // has no try, so an exception here leaves handleMessage.
            case 18: {
                String json = (String) msg.obj;
                Log.e("uodataBodys", json);
                int primaryUser = NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).getPrimaryUser();
                boolean upgradeFlag = NewWifiBleSmartDoorDetailActivity.accessIsShowVer(this.owner);
                String deviceId = "" + NewWifiBleSmartDoorDetailActivity.getDeviceId(this.owner);
                String deviceType = NewWifiBleSmartDoorDetailActivity.getDeviceType(this.owner);
                firmware.update.FirmwareUtils.checkWifiBleFirmwareUpdate(this.owner, json, primaryUser, upgradeFlag, deviceId, deviceType, this.owner.hasBleControl, this.owner.bleId, NewWifiBleSmartDoorDetailActivity.getDeviceNo(this.owner));
                break;
            }
            case 19: {
                String reply = (String) msg.obj;
                // The payload is not read; a delete failure only shows the fixed toast.
                NewWifiBleSmartDoorDetailActivity.showDeleteFailedToast(this.owner, this.owner.getString(R.string.device_set_txt_delete_f));
                break;
            }
            case 22:
                // Stops the countdown: seconds go to zero, any pending runnable is removed and the
                // text is cleared, the same reset case 0 performs before re-reading tasks.
                NewWifiBleSmartDoorDetailActivity.setCountDownSeconds(this.owner, 0L);
                NewWifiBleSmartDoorDetailActivity.getHandler(this.owner).removeCallbacks(NewWifiBleSmartDoorDetailActivity.getCountDownRunnable(this.owner));
                NewWifiBleSmartDoorDetailActivity.getCountDownView(this.owner).setText("");
                break;
            case 26: {
                try {
                    String json = (String) msg.obj;
                    String rssi = new JSONObject(json).getJSONObject("result").optString("rssi");
                    NewWifiBleSmartDoorDetailActivity.getTvBluetoothStatus(this.owner).setText(this.owner.getString(R.string.txt_device_status_online));
                    // Bands include their lower bound: below -88 uses icon 1, -88 up to -77 icon
                    // 2, -77 up to -55 icon 3, -55 up to 0 icon 4; a value of 0 or above keeps the
                    // old icon though the online text is still set. Example: "-70" falls in the
                    // third band. Any exception is ignored.
                    if (protocol.BleProtocolHelper.toInt(rssi) < -88) {
                        NewWifiBleSmartDoorDetailActivity.getSignalView(this.owner).setImageResource(R.mipmap.wifi_white_1);
                    } else if (protocol.BleProtocolHelper.toInt(rssi) >= -88 && protocol.BleProtocolHelper.toInt(rssi) < -77) {
                        NewWifiBleSmartDoorDetailActivity.getSignalView(this.owner).setImageResource(R.mipmap.wifi_white_2);
                    } else if (protocol.BleProtocolHelper.toInt(rssi) >= -77 && protocol.BleProtocolHelper.toInt(rssi) < -55) {
                        NewWifiBleSmartDoorDetailActivity.getSignalView(this.owner).setImageResource(R.mipmap.wifi_white_3);
                    } else if (protocol.BleProtocolHelper.toInt(rssi) >= -55 && protocol.BleProtocolHelper.toInt(rssi) < 0) {
                        NewWifiBleSmartDoorDetailActivity.getSignalView(this.owner).setImageResource(R.mipmap.wifi_white_4);
                    }
                } catch (Exception e) {
                    // ignored
                }
                break;
            }
            // Card listing and config replies on the cloud path, read from the JSON "result" and
            // matched against compactId(bleId); exceptions are swallowed, so a failed reply
            // quietly ends any listing in progress.
            case 30: {
                String json = (String) msg.obj;
                try {
                    String result = new JSONObject(json).getString("result");
                    // Same "17" handling as case 6, except card numbers are compared ignoring
                    // letter case, so "a1b2c3d4" and "A1B2C3D4" count as one card.
                    if (result.startsWith("17" + protocol.BleProtocolHelper.compactId(this.owner.bleId))) {
                        if (result.length() >= 14) {
                            String strSubstring7 = result.substring(10, 14);
                            int iHexToInt3 = CommonUtils.hexToInt(strSubstring7);
                            Log.e("sssss", "" + CommonUtils.hexToInt(strSubstring7));
                            if (CommonUtils.hexToInt(strSubstring7) != 0) {
                                int i24 = iHexToInt3 + 1;
                                if (result.length() > 16) {
                                    String strSubstring8 = result.substring(14);
                                    int length2 = strSubstring8.length() / 26;
                                    for (int i25 = 0; i25 < length2; i25++) {
                                        BleCardListVo bleCardListVo3 = new BleCardListVo();
                                        int i26 = i25 * 26;
                                        bleCardListVo3.setCardNo(strSubstring8.substring(i26 + 6, i26 + 14));
                                        bleCardListVo3.setCardType("2");
                                        bleCardListVo3.setValidStartTime("2299-12-31");
                                        bleCardListVo3.setValidEndTime("2299-12-31");
                                        Log.e("卡号", bleCardListVo3.getCardNo());
                                        int i27 = 0;
                                        for (int i28 = 0; i28 < this.owner.cardList.size(); i28++) {
                                            if (TextUtils.equals(this.owner.cardList.get(i28).getCardNo().toLowerCase(), bleCardListVo3.getCardNo().toLowerCase()) && this.owner.cardList.get(i28).getCardType() != null && this.owner.cardList.get(i28).getCardType().equals("2")) {
                                                i27 = 1;
                                            }
                                        }
                                        if (i27 == 0) {
                                            Log.e("卡号进来", bleCardListVo3.getCardNo());
                                            this.owner.cardList.add(bleCardListVo3);
                                        }
                                    }
                                }
                                NewWifiBleSmartDoorDetailActivity.queryCardList(this.owner, i24, "17");
                            } else {
                                NewWifiBleSmartDoorDetailActivity.queryCardList(this.owner, 1, "18");
                            }
                        }
                    } else if (result.startsWith("18" + protocol.BleProtocolHelper.compactId(this.owner.bleId))) {
                        if (result.length() >= 14) {
                            String strSubstring9 = result.substring(10, 14);
                            int iHexToInt4 = CommonUtils.hexToInt(strSubstring9);
                            if (CommonUtils.hexToInt(strSubstring9) != 0) {
                                int i29 = iHexToInt4 + 1;
                                if (result.length() > 16) {
                                    String strSubstring10 = result.substring(14);
                                    int length3 = strSubstring10.length() / 26;
                                    for (int i30 = 0; i30 < length3; i30++) {
                                        BleCardListVo bleCardListVo4 = new BleCardListVo();
                                        int i31 = i30 * 26;
                                        bleCardListVo4.setCardNo(strSubstring10.substring(i31 + 6, i31 + 14));
                                        bleCardListVo4.setCardType("1");
                                        bleCardListVo4.setValidStartTime("2299-12-31");
                                        bleCardListVo4.setValidEndTime("2299-12-31");
                                        Log.e("卡号", bleCardListVo4.getCardNo());
                                        int i32 = 0;
                                        for (int i33 = 0; i33 < this.owner.cardList.size(); i33++) {
                                            if (TextUtils.equals(this.owner.cardList.get(i33).getCardNo().toLowerCase(), bleCardListVo4.getCardNo().toLowerCase()) && this.owner.cardList.get(i33).getCardType() != null && this.owner.cardList.get(i33).getCardType().equals("1")) {
                                                i32 = 1;
                                            }
                                        }
                                        if (i32 == 0) {
                                            Log.e("卡号进来", bleCardListVo4.getCardNo());
                                            this.owner.cardList.add(bleCardListVo4);
                                        }
                                    }
                                }
                                NewWifiBleSmartDoorDetailActivity.queryCardList(this.owner, i29, "18");
                            } else {
                                Log.e("cardList...", this.owner.cardList.toString());
                                // A zero "18" value ends the listing with sendCardSync(owner, 1),
                                // where case 6 passes 0.
                                NewWifiBleSmartDoorDetailActivity.sendCardSync(this.owner, 1);
                            }
                        }
                    } else if (result.startsWith("12" + protocol.BleProtocolHelper.compactId(this.owner.bleId))) {
                        // Same "12" count rule as case 6: a positive count with cards present
                        // passes the count, with none present passes -1.
                        List<BleCardListVo> cardList = this.owner.cardList;
                        if (cardList != null && cardList.size() > 0) {
                            Log.e("sssss", "" + result.length());
                            if (result.length() >= 14) {
                                String strSubstring11 = result.substring(10, 14);
                                Log.e("sssss", "" + CommonUtils.hexToInt(strSubstring11));
                                if (CommonUtils.hexToInt(strSubstring11) > 0) {
                                    NewWifiBleSmartDoorDetailActivity.sendCardSync(this.owner, CommonUtils.hexToInt(strSubstring11));
                                }
                            }
                        } else if (result.length() >= 14 && CommonUtils.hexToInt(result.substring(10, 14)) > 0) {
                            NewWifiBleSmartDoorDetailActivity.sendCardSync(this.owner, -1);
                        }
                    } else if (result.startsWith("55" + protocol.BleProtocolHelper.compactId(this.owner.bleId))) {
                        // After a click, a "55" reply sends SET_MENU "32" plus the trimmed bleCode
                        // and refreshes the custom buttons, without the str55 step case 6
                        // performs; otherwise it only stores str55 from character 12.
                        if (this.owner.isclicked) {
                            this.owner.sendSetMenu("32" + this.owner.bleCode.trim());
                            this.owner.refreshCustomButtons();
                        } else {
                            this.owner.str55 = result.substring(12);
                        }
                    } else if (result.startsWith("36") && NetworkUtil.getNetworkType(this.owner) != -1) {
                        // "36" is matched here without the id suffix and only while online;
                        // offline the reply is dropped.
                        ApiRequests.syncRemoteAssistanceConfig(this.owner, NewWifiBleSmartDoorDetailActivity.getHandler(this.owner), NewWifiBleSmartDoorDetailActivity.getUserId(this.owner), NewWifiBleSmartDoorDetailActivity.getWifiDevice(this.owner).aliDeviceVo.getId(), NewWifiBleSmartDoorDetailActivity.getToken(this.owner), this.owner.TAG);
                    }
                } catch (Exception e) {
                    // ignored
                }
                break;
            }
            case 31:
                // Shows the String payload as a toast; case 2 posts its exception messages here.
                NewWifiBleSmartDoorDetailActivity.showMessageToast(this.owner, (String) msg.obj);
                break;
            case 98: {
                Log.e("ssssssssss", "ssssss");
                String reply = (String) msg.obj;
                NewWifiBleSmartDoorDetailActivity.showDeleteSuccessToast(this.owner, this.owner.getString(R.string.device_set_txt_delete_s));
                // Every activity but the main one is finished first, then this one finishes.
                ActivityStackManager.getInstance().finishAllExceptMain();
                this.owner.finish();
                break;
            }
            case 10000123: {
                // The payload is shown as a short toast before the session is cleared.
                Toast.makeText(this.owner, (String) msg.obj, Toast.LENGTH_SHORT).show();
                // Token and user id are cleared and committed before logout runs.
                NewWifiBleSmartDoorDetailActivity.getPrefsEditor(this.owner).putString("token", "");
                NewWifiBleSmartDoorDetailActivity.getPrefsEditor(this.owner).putString("userId", "");
                NewWifiBleSmartDoorDetailActivity.getPrefsEditor(this.owner).commit();
                // logout runs only after the cleared token and user id were committed.
                CommonUtils.logout(this.owner);
                break;
            }
            default:
                break;
        }
        // Reached by cases ending in break and by default; Handler's own handleMessage is empty,
        // so cases that return lose nothing by skipping it.
        super.handleMessage(msg);
    }
}
