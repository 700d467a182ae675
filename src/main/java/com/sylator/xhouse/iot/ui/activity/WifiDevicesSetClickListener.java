/*
 * Routes every click on a device settings screen to the right action, picking the action from the
 * clicked view id and usually also from the device type string returned by
 * WifiDevicesSetActivity.getDeviceType(host). A branch does one of four things: it shows a tip or
 * dialog on the host, sends a request through ApiRequests with the host's handler, sends a BLE or
 * menu command, or starts another activity. When it starts an activity, it fills the extras from
 * host fields and from the device object that the host's Gson turns into JSON. All state lives on
 * the host: branches read fields such as deviceId, bleId and deviceNo, and some write
 * hasBleControl, the learn flags, the park fields or deviceId. Many branches call
 * getDeviceVo(host) without a null check, so they need the device object to be loaded first.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.CryptoUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.gsm.CustomizeTimeListActivity;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps only a reference to the activity it serves, so a single instance can be set as the click
 * listener on every clickable view of that screen. Each branch reaches shared state through host
 * fields or WifiDevicesSetActivity's static accessors.
 */
public final class WifiDevicesSetClickListener implements View.OnClickListener {
    /**
     * The settings activity behind every branch. It is set once in the constructor and never
     * checked for null, so the listener has to be built with a live activity.
     */
    final WifiDevicesSetActivity host;

    public WifiDevicesSetClickListener(WifiDevicesSetActivity host) {
        this.host = host;
    }

    /**
     * Compares the view id against a long if/else chain, and ids it does not know do nothing.
     * Several ids share one branch, usually a row layout plus its text or image view, so a tap on
     * either one does the same thing.
     */
    @Override
    public final void onClick(View v) {

        // CAT1 devices are never controlled over BLE
        if ("CAT1_EGA15".equals(WifiDevicesSetActivity.getDeviceType(host))
                || "CAT1_EGA".equals(WifiDevicesSetActivity.getDeviceType(host))
                || "CAT1_PGA".equals(WifiDevicesSetActivity.getDeviceType(host))
                || "CAT1_EGB".equals(WifiDevicesSetActivity.getDeviceType(host))
                || "CAT1_EGB18".equals(WifiDevicesSetActivity.getDeviceType(host))
                || "CAT1_PGB".equals(WifiDevicesSetActivity.getDeviceType(host))) {
            // Runs before the id dispatch and writes to the host field itself, so for these six
            // types every branch below, and every extra that carries hasBleControl, sees false.
            // The value stays false on the host after this click is handled.
            host.hasBleControl = false;
        }
        // The id is read once and compared against resource ids with plain equality, which is why
        // the dispatch uses if/else rather than a switch.
        int id = v.getId();
        if (id == R.id.tv_set_device_name || id == R.id.layout_name) {
            // Dismisses any rename dialog still held by the host and clears the reference first,
            // so repeated taps never stack two dialogs.
            if (WifiDevicesSetActivity.getRenameDialog(host) != null) {
                WifiDevicesSetActivity.getRenameDialog(host).dismiss();
                WifiDevicesSetActivity.setRenameDialog(host, null);
            }
            // The alias comes from the first source that applies. If the device object is loaded,
            // its alias is used; if not and the type is PARK, host.parkAlias is used; in every
            // other case the alias is an empty string.
            String alias = WifiDevicesSetActivity.getDeviceVo(host) != null
                    ? WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getDeviceAlias()
                    : "PARK".equals(WifiDevicesSetActivity.getDeviceType(host)) ? host.parkAlias : "";
            // The dialog's callbacks receive DeviceSetDialogClickListener2 wrapped around this
            // listener, which is how the rename result gets back to the host.
            WifiDevicesSetActivity.setRenameDialog(host,
                    new DeviceOptionDialog(0, alias, host, R.style.DialogTheme, new DeviceSetDialogClickListener2(this)));
            // The back key closes the dialog, but a tap outside it does not.
            WifiDevicesSetActivity.getRenameDialog(host).setCancelable(true);
            WifiDevicesSetActivity.getRenameDialog(host).setCanceledOnTouchOutside(false);
            WifiDevicesSetActivity.getRenameDialog(host).show();
        } else if (id == R.id.tv_travel_time || id == R.id.layout_travel_time) {
            // A WIFI_S6_PRO device in BLE-WiFi mode gets the ble_noset tip instead of the picker.
            // Other types, or S6 Pro outside that mode, go on to the time picker.
            if ("WIFI_S6_PRO".equals(WifiDevicesSetActivity.getDeviceType(host)) && WifiDevicesSetActivity.isBleWifi(host)) {
                WifiDevicesSetActivity.showTravelTimeTip(host, host.getResources().getString(R.string.ble_noset));
                return;
            }
            // The picker belongs to the host; this listener only opens it.
            WifiDevicesSetActivity.showTimePicker(host);
        } else if (id == R.id.tv_limit_mode || id == R.id.layout_limit_mode) {
            // The same S6 Pro BLE-WiFi gate as the travel-time branch, but the tip goes to the
            // limit-mode row.
            if ("WIFI_S6_PRO".equals(WifiDevicesSetActivity.getDeviceType(host)) && WifiDevicesSetActivity.isBleWifi(host)) {
                WifiDevicesSetActivity.showLimitModeTip(host, host.getResources().getString(R.string.ble_noset));
                return;
            }
            WifiDevicesSetActivity.showLimitPicker(host);
        } else if (id == R.id.layout_remote_cope) {
            // When the host says remote copying is not possible, a "no page" dialog is shown and
            // nothing is started.
            if (!host.canCopyRemoteControl) {
                WifiDevicesSetActivity.showNoPageDialog(host);
                return;
            }
            // The Intent and the BluetoothControlVo are created before the null check. If there is
            // no device object, the method returns and both are dropped without any message.
            Intent intent5 = new Intent(host, CopyCarddeviceListActivity.class);
            BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
            if (WifiDevicesSetActivity.getDeviceVo(host) == null) {
                return;
            }
            // Copies alias, properties, primary-user flag and id from the loaded device into a
            // BluetoothControlVo. That object becomes the "bluetooth" JSON extra, and its id also
            // goes in raw as "deviceId".
            bluetoothControlVo.setDeviceName(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.getDeviceAlias());
            bluetoothControlVo.setProperties(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.properties);
            bluetoothControlVo.setPrimaryUser(WifiDevicesSetActivity.getDeviceVo(host).getPrimaryUser());
            bluetoothControlVo.setId(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.getId());
            intent5.putExtra("deviceId", bluetoothControlVo.getId());
            intent5.putExtra("bluetooth", WifiDevicesSetActivity.getGson(host).toJson(bluetoothControlVo));
            intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            intent5.putExtra("bleId", host.bleId);
            intent5.putExtra("deviceNo", host.deviceNo);
            // By this point hasBleControl has already been set to false for the CAT1 types at the
            // top of onClick.
            intent5.putExtra("hasBleControl", host.hasBleControl);
            host.startActivity(intent5);
        } else if (id == R.id.layout_remote_select) {
            Intent keySetListIntent = new Intent(host, SetRemoteSelectActivity.class);
            // Calls getDeviceVo(host) without a null check, so this branch needs the device to be
            // loaded. The whole device object is passed as JSON, and its id is also passed
            // separately.
            keySetListIntent.putExtra("deviceJson", WifiDevicesSetActivity.getGson(host).toJson(WifiDevicesSetActivity.getDeviceVo(host)));
            keySetListIntent.putExtra("deviceId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId());
            keySetListIntent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            keySetListIntent.putExtra("isBleWifi", WifiDevicesSetActivity.isBleWifi(host));
            keySetListIntent.putExtra("bleCode", host.blecode);
            // remoteMode is a static field of WifiDevicesSetActivity, so its value is shared by
            // every instance of that activity rather than belonging to this host.
            keySetListIntent.putExtra("remoteMode", WifiDevicesSetActivity.remoteMode);
            host.startActivity(keySetListIntent);
        } else if (id == R.id.layout_custom_bg) {
            Intent intent5 = new Intent(host, ChangeDeviceBgActivity.class);
            intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            // Uses host.deviceId instead of the device object's id, so this branch works even when
            // no device object is loaded.
            intent5.putExtra("deviceId", host.deviceId);
            host.startActivity(intent5);
        } else if (id == R.id.layout_customize_time) {
            // The same S6 Pro BLE-WiFi gate as travel time and limit mode, applied before the
            // custom time list is opened.
            if ("WIFI_S6_PRO".equals(WifiDevicesSetActivity.getDeviceType(host)) && WifiDevicesSetActivity.isBleWifi(host)) {
                WifiDevicesSetActivity.showCustomizeTimeTip(host, host.getResources().getString(R.string.ble_noset));
                return;
            }
            Intent customizeTimeListIntent = new Intent(host, CustomizeTimeListActivity.class);
            customizeTimeListIntent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            customizeTimeListIntent.putExtra("deviceId", host.deviceId);
            host.startActivity(customizeTimeListIntent);
        } else if (id == R.id.layoutSetNfc) {
            Intent intent = new Intent(host, NfcSetActivity.class);
            intent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            // The device name comes from the nickname EditText's current text, so a name the user
            // has typed but not saved is passed along.
            intent.putExtra("deviceName", WifiDevicesSetActivity.getNicknameEdt(host).getText().toString());
            intent.putExtra("deviceId", host.deviceId);
            intent.putExtra("deviceNo", host.deviceNo);
            host.startActivity(intent);
        } else if (id == R.id.layout_msg_push) {
            Intent pushMsgSetIntent = new Intent(host, DeviceMessagePushActivity.class);
            // The three alert flags are copied only when the device object is loaded. Without it,
            // the push settings screen gets only deviceType and deviceId, and the alert extras are
            // absent.
            if (WifiDevicesSetActivity.getDeviceVo(host) != null) {
                pushMsgSetIntent.putExtra("isDoorOpenCloseAlert", WifiDevicesSetActivity.getDeviceVo(host).getIsDoorOpenCloseAlert());
                pushMsgSetIntent.putExtra("isDoorUnclosedAlert", WifiDevicesSetActivity.getDeviceVo(host).getIsDoorUnclosedAlert());
                pushMsgSetIntent.putExtra("isDoorbellAlert", WifiDevicesSetActivity.getDeviceVo(host).getIsDoorbellAlert());
            }
            pushMsgSetIntent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            pushMsgSetIntent.putExtra("deviceId", host.deviceId);
            host.startActivity(pushMsgSetIntent);
        } else if (id == R.id.tv_set_kepad || id == R.id.layout_kepad) {
            // The keypad list receives both BLE identifiers (bleId and the host's BLE address) and
            // deviceNo, together with hasBleControl as it stands after the CAT1 reset.
            Intent intent = new Intent(host, WifiBindKepadListActivity.class);
            intent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            intent.putExtra("deviceId", host.deviceId);
            intent.putExtra("bleId", host.bleId);
            intent.putExtra("address", WifiDevicesSetActivity.getBleAddress(host));
            intent.putExtra("deviceNo", host.deviceNo);
            intent.putExtra("hasBleControl", host.hasBleControl);
            host.startActivity(intent);

        } else if (id == R.id.layout_icon_select) {
            //选择图标
            Intent intent = new Intent();
            // Picks the icon screen from three device families: gate and control types, the three
            // LCP types, and WIFI_S6_PRO. A type outside all three leaves the Intent with no
            // target class before startActivity is called.
            if ("WIFI_CONTROL".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "WIFI_ROLLING_DOOR".equals(WifiDevicesSetActivity.getDeviceType(host)) || "WIFI_SMART_GATE".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "GSM_SMART_GATE".equals(WifiDevicesSetActivity.getDeviceType(host)) || "BLUETOOTH_EGB18".equals(WifiDevicesSetActivity.getDeviceType(host)) || "BLUETOOTH_EGA14".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                intent.setClass(host, WifiControlImgSelectActivity.class);
                // The intentType extra "modify" is set for the control family and for S6 Pro, but
                // not for the LCP family.
                intent.putExtra("intentType", "modify");
            } else if ("WIFI_ONE_LCP".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "WIFI_TWO_LCP".equals(WifiDevicesSetActivity.getDeviceType(host)) || "WIFI_THREE_LCP".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                intent.setClass(host, WifiLcpImgSelectActivity.class);
            } else if ("WIFI_S6_PRO".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                intent.setClass(host, WifiS6lImgSelectActivity.class);
                intent.putExtra("intentType", "modify");
            }
            // The device id is read from the device object with no null check, for every device
            // family.
            intent.putExtra("deviceId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId());
            intent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            host.startActivity(intent);

        } else if (id == R.id.layout_card_no
                || id == R.id.tv_cardno) {
            // 卡号录入
            Intent intent5 = new Intent(host, BleCamerCardNoActivity.class);
            intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            intent5.putExtra("deviceId", host.deviceId);
            // Reads parkSubId (default 0) and parkSubJson from the host's launch intent and stores
            // them on the host. The PARK add-card and card-list branches below read these same
            // fields.
            host.parkSubId = host.getIntent().getLongExtra("parkSubId", 0L);
            host.parkSubJson = host.getIntent().getStringExtra("parkSubJson");
            intent5.putExtra("parkSubJson", host.parkSubJson);
            intent5.putExtra("parkSubId", host.parkSubId);
            host.startActivity(intent5);
        } else if (id == R.id.layout_card_no_add
                || id == R.id.tv_cardno_add) {
            // 卡号添加
            Intent intent5 = new Intent(host, BleCamerCardNoAddActivity.class);
            if (TextUtils.equals(WifiDevicesSetActivity.getDeviceType(host), "PARK")) {
                // Only PARK devices get parkSubJson. Appending "" means a null value arrives as
                // the text "null", not as a missing extra.
                intent5.putExtra("parkSubJson", host.parkSubJson + "");

            }
            intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            intent5.putExtra("deviceId", host.deviceId);
            // intentType "add" tells the shared card-number activity to work in add mode; the
            // card_no branch above starts a different activity without this extra.
            intent5.putExtra("intentType", "add");
            host.startActivity(intent5);
        } else if (id == R.id.layout_keynum_select) {
            // With no device object loaded, the click does nothing.
            if (WifiDevicesSetActivity.getDeviceVo(host) != null) {
                // These nine BLE and WiFi-BLE types go to BleKeyNumActivity, which also receives
                // bleId. Every other type goes to WifiAndGsmKeyNumActivity, which receives only
                // the device JSON and the type.
                if ("BLUETOOTH_EGA14".equals(WifiDevicesSetActivity.getDeviceType(host))
                        || "BLUETOOTH_EGB18".equals(WifiDevicesSetActivity.getDeviceType(host))
                        || "WIFIANDBLE_EGA15".equals(WifiDevicesSetActivity.getDeviceType(host))
                        || "WIFIANDBLE_EGA13".equals(WifiDevicesSetActivity.getDeviceType(host))
                        || "WIFIANDBLE_EGB18".equals(WifiDevicesSetActivity.getDeviceType(host))
                        || "WIFIANDBLE_EGA".equals(WifiDevicesSetActivity.getDeviceType(host))
                        || "WIFIANDBLE_PGA".equals(WifiDevicesSetActivity.getDeviceType(host))
                        || "WIFIANDBLE_EGB".equals(WifiDevicesSetActivity.getDeviceType(host))
                        || "WIFIANDBLE_PGB".equals(WifiDevicesSetActivity.getDeviceType(host)) ){
                    Intent keySetListIntent = new Intent(host, BleKeyNumActivity.class);
                    keySetListIntent.putExtra("deviceJson", WifiDevicesSetActivity.getGson(host).toJson(WifiDevicesSetActivity.getDeviceVo(host)));
                    keySetListIntent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
                    keySetListIntent.putExtra("bleId", host.bleId);
                    host.startActivity(keySetListIntent);
                } else {
                    Intent keySetListIntent = new Intent(host, WifiAndGsmKeyNumActivity.class);
                    keySetListIntent.putExtra("deviceJson", WifiDevicesSetActivity.getGson(host).toJson(WifiDevicesSetActivity.getDeviceVo(host)));
                    keySetListIntent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
                    host.startActivity(keySetListIntent);
                }

            }
        } else if (id == R.id.layout_set_timing) {
            // Every type except WIFIANDBLE_EGC is blocked in BLE-WiFi mode. An EGC device reaches
            // the timer list whatever its connection mode.
            if (!"WIFIANDBLE_EGC".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                if (WifiDevicesSetActivity.isBleWifi(host)) {
                    WifiDevicesSetActivity.showTimingTip(host, host.getResources().getString(R.string.ble_noset));
                    return;
                }
            }
            Intent intent5 = new Intent(host, WifiDeviceTimerListActivity.class);
            intent5.putExtra("deviceId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId());
            intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            // The bleCode extra is bleId after it passes through convertBleCode. Other branches
            // send the host's blecode field unchanged under the same key.
            intent5.putExtra("bleCode", protocol.BleProtocolHelper.convertBleCode(host.bleId));
            intent5.putExtra("deviceJson", WifiDevicesSetActivity.getGson(host).toJson(WifiDevicesSetActivity.getDeviceVo(host)));
            host.startActivity(intent5);
        } else if (id == R.id.layout_ble_set) {
            // With no device object loaded, the click does nothing.
            if (WifiDevicesSetActivity.getDeviceVo(host) != null) {
                Intent intent5;
                // Chooses the parameter screen: the four WiFi-BLE EGA/EGB/PGA/PGB types and four
                // of the CAT1 types go to the list activity, WIFIANDBLE_EGA13 goes to its own
                // variant, and every other type goes to BleParametersSetActivity.
                if (TextUtils.equals("WIFIANDBLE_EGA", WifiDevicesSetActivity.getDeviceType(host))
                        || TextUtils.equals("WIFIANDBLE_EGB", WifiDevicesSetActivity.getDeviceType(host))
                        || TextUtils.equals("WIFIANDBLE_PGB", WifiDevicesSetActivity.getDeviceType(host))
                        || TextUtils.equals("WIFIANDBLE_PGA", WifiDevicesSetActivity.getDeviceType(host))
                        || "CAT1_EGA".equals(WifiDevicesSetActivity.getDeviceType(host))
                        || "CAT1_PGA".equals(WifiDevicesSetActivity.getDeviceType(host))
                        || "CAT1_EGB".equals(WifiDevicesSetActivity.getDeviceType(host))
                        || "CAT1_PGB".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                    intent5 = new Intent(host, BleParametersSetListActivity.class);

                } else if (TextUtils.equals("WIFIANDBLE_EGA13", WifiDevicesSetActivity.getDeviceType(host))) {
                    intent5 = new Intent(host, BleParametersSetList13Activity.class);
                } else {
                    intent5 = new Intent(host, BleParametersSetActivity.class);
                }
                String deviceJson = WifiDevicesSetActivity.getGson(host).toJson(WifiDevicesSetActivity.getDeviceVo(host));
                // hostId is added only for the two RF_BLE types.
                if ("RF_BLE_EGB".equals(WifiDevicesSetActivity.getDeviceType(host)) || "RF_BLE_EGA".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                    intent5.putExtra("hostId", host.hostId);
                }
                // Repeats the CAT1 reset from the top of onClick, so for these six types
                // hasBleControl is already false here. The hasBleControl extra below carries that
                // value.
                if ("CAT1_EGA15".equals(WifiDevicesSetActivity.getDeviceType(host))
                        || "CAT1_EGA".equals(WifiDevicesSetActivity.getDeviceType(host))
                        || "CAT1_PGA".equals(WifiDevicesSetActivity.getDeviceType(host))
                        || "CAT1_EGB".equals(WifiDevicesSetActivity.getDeviceType(host))
                        || "CAT1_EGB18".equals(WifiDevicesSetActivity.getDeviceType(host))
                        || "CAT1_PGB".equals(WifiDevicesSetActivity.getDeviceType(host)) ){
                    host.hasBleControl = false;
                }
                intent5.putExtra("deviceJson", deviceJson);
                intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
                // The current assistant value is passed as it stands; it may be empty, in which
                // case the title button branch below skips its upload.
                intent5.putExtra("assistenValueNow", WifiDevicesSetActivity.getAssistenValueNow(host));
                intent5.putExtra("hasBleControl", host.hasBleControl);
                intent5.putExtra("bleId", host.bleId);
                host.startActivity(intent5);
            }
        } else if (id == R.id.layout_sub_user_list || id == R.id.layout_sub_user_list1) {
            // 账号管理
            Intent intent = new Intent(host, SubUserListActivity.class);
            // PARK devices use host.deviceId. Every other type needs the loaded device object for
            // its id.
            if (TextUtils.equals("PARK", WifiDevicesSetActivity.getDeviceType(host))) {
                intent.putExtra("deviceId", host.deviceId);
            } else {
                intent.putExtra("deviceId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId());
            }
            intent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            host.startActivity(intent);
        } else if (id == R.id.layout_ifttbtn_select) {
            Intent ifttButonsIntent = new Intent(host, SetIfttButonActivity.class);
            // The device object is serialised with no null check, so this branch needs the device
            // to be loaded.
            ifttButonsIntent.putExtra("deviceJson", WifiDevicesSetActivity.getGson(host).toJson(WifiDevicesSetActivity.getDeviceVo(host)));
            ifttButonsIntent.putExtra("deviceId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId());
            ifttButonsIntent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            host.startActivity(ifttButonsIntent);
        } else if (id == R.id.layout_bindbarrier) {
            Intent intent = new Intent(host, WifiBindBarrierListActivity.class);
            // Uses the host's deviceId rather than the device object, like the custom background
            // and NFC branches.
            intent.putExtra("deviceId", host.deviceId);
            intent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            host.startActivity(intent);
        } else if (id == R.id.layout_add_door2) {
            Intent intent5 = new Intent(host, AddAuxiliaryDoorEga17Activity.class);
            if (WifiDevicesSetActivity.getDeviceVo(host) != null) {
                // deviceNo is taken from the device object's device name, unlike most branches,
                // which use host.deviceNo. When no device object is loaded, the extra is left out.
                intent5.putExtra("deviceNo", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getDeviceName());
            }
            intent5.putExtra("bleCode", host.blecode);
            intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            intent5.putExtra("deviceId", host.deviceId);
            host.startActivity(intent5);
        } else if (id == R.id.layout_set_keys) {
            // 遥控设置
            if (WifiDevicesSetActivity.getDeviceVo(host) == null) {
                return;
            }
            // If no device object is loaded, the method has already returned. Otherwise the Intent
            // gets its target class below, based on the device type.
            Intent intent = new Intent();
            // WIFI_SM18_03 gets the RF key screen and every other type gets the remote key screen.
            // Both receive the literal type "WIFI_DEVICE" instead of the real device type, plus
            // the properties list as JSON under "deviceKeys".
            if ("WIFI_SM18_03".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                intent.setClass(host, WifiRfKeySetActivity.class);
            } else {
                intent.setClass(host, WifiRemoteKeySetActivity.class);
            }
            intent.putExtra("deviceKeys", WifiDevicesSetActivity.getGson(host).toJson(WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().properties));
            intent.putExtra("deviceId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().id);
            intent.putExtra("deviceType", "WIFI_DEVICE");
            host.startActivity(intent);
        } else if (id == R.id.layout_close_switch) {
            // In BLE-WiFi mode, the relay time screen is replaced by the ble_setrelay tip.
            if (WifiDevicesSetActivity.isBleWifi(host)) {
                WifiDevicesSetActivity.showCloseSwitchTip(host, host.getResources().getString(R.string.ble_setrelay));
                return;
            }
            Intent intent = new Intent(host, WifiRfSetRelayTimeActivity.class);
            // Only the device's properties are sent, as JSON, and they are read from the device
            // object with no null check.
            intent.putExtra("deviceKeys", WifiDevicesSetActivity.getGson(host).toJson(WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().properties));
            intent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            host.startActivity(intent);
        } else if (id == R.id.layout_mode) {
            // A network type of -1 gets the network error tip. This check comes before the S6 Pro
            // BLE check, so when both apply the network message wins.
            if (NetworkUtil.getNetworkType(host) == -1) {
                WifiDevicesSetActivity.showNetworkErrorTip(host, host.getResources().getString(R.string.network_connect_error));
                return;
            }
            if ("WIFI_S6_PRO".equals(WifiDevicesSetActivity.getDeviceType(host)) && WifiDevicesSetActivity.isBleWifi(host)) {
                WifiDevicesSetActivity.showModeTip(host, host.getResources().getString(R.string.ble_noset));
                return;
            }

            // 模式切换
            Intent intent = new Intent(host, WifiRfModeSetActivity.class);
            // The mode screen receives the same properties JSON under "deviceKeys" as the key and
            // relay screens, plus the real device type.
            intent.putExtra("deviceKeys", WifiDevicesSetActivity.getGson(host).toJson(WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().properties));
            intent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            host.startActivity(intent);

        } else if (id == R.id.btn_addcard) {
            // Turns on the add-card flags and turns off the learn-remote flags before any dialog
            // opens, so the host's later handling knows which flow started. btn_learn below sets
            // the opposite pattern.
            host.isLearnRemote = false;
            host.isLearnAddCard = true;
            host.isLearnRemoteF0 = false;
            host.isLearnAddCardF0 = true;
            // CAT1 types always get the remote reminder dialog. For other types, an active BLE
            // connection opens the add-remote dialog, and no connection opens the set-WiFi dialog.
            if ("CAT1_EGA15".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "CAT1_EGA".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "CAT1_PGA".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "CAT1_EGB".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "CAT1_EGB18".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "CAT1_PGB".equals(WifiDevicesSetActivity.getDeviceType(host))
            ) {
                WifiDevicesSetActivity.showRemoteRemindDialog(host);
            } else {
                if (host.isConnectBle) {
                    host.showAddRemoteDialog();
                } else {
                    WifiDevicesSetActivity.showSetWifiDialog(host);
                }
            }
        } else if (id == R.id.layout_wifi_info) {
            // In BLE-WiFi mode, the WiFi info screen is replaced by the no-WiFi-info tip.
            if (WifiDevicesSetActivity.isBleWifi(host)) {
                WifiDevicesSetActivity.showWifiInfoTip(host, host.getResources().getString(R.string.device_wifi_nowifiinfo));
                return;
            }
            Intent wifinfo = new Intent();
            wifinfo.setClass(host, WifInfoActivity.class);
            wifinfo.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            // The id is turned into a String by appending "", whereas most branches pass it in its
            // own type.
            wifinfo.putExtra("deviceId", "" + WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId());
            host.startActivity(wifinfo);
        } else if (id == R.id.layout_share) {
            try {
                // Every share payload carries userId as text, the current time in seconds and the
                // device type. The "language" key below is filled from CommonUtils.getDeviceId().
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userId", WifiDevicesSetActivity.getUserId(host) + "");
                jsonObject.put("time", TimeUtils2.currentTimeSeconds());
                jsonObject.put("deviceType", WifiDevicesSetActivity.getDeviceType(host));
                // A PARK device uses host.deviceId for both id keys and goes straight to the QR
                // code activity with the JSON as "shareJson".
                if ("PARK".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                    jsonObject.put("bluetoothDeviceId", host.deviceId + "");
                    jsonObject.put("deviceId", host.deviceId + "");
                    jsonObject.put("language", CommonUtils.getDeviceId());
                    Context context = host;
                    Intent shareIntent = new Intent(context, Ble092ShareQrCodeActivity.class);
                    shareIntent.putExtra("shareJson", jsonObject.toString());
                    context.startActivity(shareIntent);
                } else {
                    // For any other type, deviceId, bluetoothDeviceId and wifiDeviceId all hold
                    // the device object's id as text.
                    jsonObject.put("deviceId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId() + "");
                    jsonObject.put("bluetoothDeviceId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId() + "");
                    jsonObject.put("wifiDeviceId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId() + "");
                    jsonObject.put("language", CommonUtils.getDeviceId());

                    // For EGC, the same two id keys are written again with the same value and
                    // hostId is added, so the QR code activity receives four id-type fields.
                    if ("WIFIANDBLE_EGC".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                        jsonObject.put("bluetoothDeviceId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId() + "");
                        jsonObject.put("deviceId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId() + "");
                        jsonObject.put("hostId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getHostId() + "");
                        Context context = host;
                        Intent shareIntent = new Intent(context, Ble092ShareQrCodeActivity.class);
                        shareIntent.putExtra("shareJson", jsonObject.toString());
                        context.startActivity(shareIntent);
                    } else if ("WIFI_S6_PRO".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                        // S6 Pro goes to the sub-user share screen, which receives the JSON and
                        // also deviceType and host.deviceId as separate extras.
                        Intent intent5 = new Intent(host, SubUserListShareActivity.class);
                        intent5.putExtra("shareJson", jsonObject.toString());
                        intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
                        intent5.putExtra("deviceId", host.deviceId);
                        host.startActivity(intent5);
                    } else {
                        if (TextUtils.equals(WifiDevicesSetActivity.getDeviceType(host), "RF_BLE_EGB") || TextUtils.equals(WifiDevicesSetActivity.getDeviceType(host), "RF_BLE_EGA")) {
                            // For the RF_BLE types, an empty or null hostId opens the share
                            // activity with the JSON directly. A non-empty hostId calls
                            // getShorUrl(host) instead, which is not given this JSON.
                            if (TextUtils.isEmpty(host.hostId)) {
                                host.openShareActivity(jsonObject.toString());
                            } else {
                                WifiDevicesSetActivity.getShorUrl(host);
                            }
                        } else {
                            host.openShareActivity(jsonObject.toString());
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(((BaseActivity) host).TAG, "Exception: ", e);
            }
        } else if (id == R.id.layout_addcard || id == R.id.tv_addcard) {
            Log.e("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            // PARK devices get the password-card add screen. Its BluetoothControlVo holds only
            // parkSubId, and parkSubJson is added with "" so that null arrives as "null". The
            // "intentTypeSmart" extra appears only in this branch.
            if (TextUtils.equals("PARK", WifiDevicesSetActivity.getDeviceType(host))) {
                Intent intent5 = new Intent(host, Ble092AddPwdCardActivity.class);
                BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
                bluetoothControlVo.setId(host.parkSubId);
                intent5.putExtra("deviceId", host.parkSubId + "");
                intent5.putExtra("parkSubJson", host.parkSubJson + "");
                intent5.putExtra("primaryUser", host.isPrimary);
                intent5.putExtra("hasBleControl", host.hasBleControl);
                intent5.putExtra("bleId", host.bleId);
                String bluetoothDeviceJson = WifiDevicesSetActivity.getGson(host).toJson(bluetoothControlVo);
                intent5.putExtra("intentTypeSmart", "smart");
                intent5.putExtra("bluetooth", bluetoothDeviceJson);
                intent5.putExtra("deviceAlias", WifiDevicesSetActivity.getNicknameEdt(host).getText().toString().trim());
                intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
                host.startActivity(intent5);
            } else {
                Intent intent5;
                // For other types, EGC uses the password-card activity, which also receives the
                // trimmed nickname as the alias. Every other type uses the plain add-card
                // activity.
                if ("WIFIANDBLE_EGC".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                    intent5 = new Intent(host, Ble092AddPwdCardActivity.class);
                    intent5.putExtra("deviceAlias", WifiDevicesSetActivity.getNicknameEdt(host).getText().toString().trim());
                } else {
                    intent5 = new Intent(host, Ble092AddCardActivity.class);
                }
                BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
                bluetoothControlVo.setDeviceName(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.getDeviceAlias());
                bluetoothControlVo.setProperties(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.properties);
                bluetoothControlVo.setId(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.getId());
                bluetoothControlVo.setPrimaryUser(WifiDevicesSetActivity.getDeviceVo(host).getPrimaryUser());
                // The id is sent as text, and intentType "add" tells the card activity it was
                // opened to add a card.
                intent5.putExtra("deviceId", bluetoothControlVo.getId() + "");
                intent5.putExtra("primaryUser", bluetoothControlVo.getPrimaryUser());
                intent5.putExtra("hasBleControl", host.hasBleControl);
                intent5.putExtra("intentType", "add");
                // When the host has no bleId (null or empty), blecode is passed through
                // convertBleCode and used instead. Otherwise bleId is sent unchanged.
                if (TextUtils.isEmpty(host.bleId)) {
                    Log.e(host.blecode + "--", "blecode");
                    intent5.putExtra("bleId", protocol.BleProtocolHelper.convertBleCode(host.blecode));
                } else {
                    intent5.putExtra("bleId", host.bleId);
                }
                intent5.putExtra("deviceNo", host.deviceNo);
                intent5.putExtra("bluetooth", WifiDevicesSetActivity.getGson(host).toJson(bluetoothControlVo));
                intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
                host.startActivity(intent5);
            }

        } else if (id == R.id.layout_add_door_rd) {
            // Always opens Ble092AddCardActivity with intentType "addRd", whatever the device
            // type, and has no PARK path. The device object is read with no null check.
            Log.e("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            Intent intent5 = new Intent(host, Ble092AddCardActivity.class);
            BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
            bluetoothControlVo.setDeviceName(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.getDeviceAlias());
            bluetoothControlVo.setProperties(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.properties);
            bluetoothControlVo.setId(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.getId());
            bluetoothControlVo.setPrimaryUser(WifiDevicesSetActivity.getDeviceVo(host).getPrimaryUser());
            intent5.putExtra("deviceId", bluetoothControlVo.getId() + "");
            intent5.putExtra("primaryUser", bluetoothControlVo.getPrimaryUser());
            intent5.putExtra("hasBleControl", host.hasBleControl);
            intent5.putExtra("intentType", "addRd");
            intent5.putExtra("bleId", host.bleId);
            intent5.putExtra("deviceNo", host.deviceNo);
            intent5.putExtra("bluetooth", WifiDevicesSetActivity.getGson(host).toJson(bluetoothControlVo));
            intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            host.startActivity(intent5);
        } else if (id == R.id.layout_card_list) {
            // A PARK device builds its BluetoothControlVo from host.parkAlias, host.isPrimary and
            // host.deviceId, with no properties, and passes the park sub id and JSON as text.
            if ("PARK".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                Intent intent5 = new Intent(host, Ble092CardPwdListActivity.class);
                intent5.putExtra("deviceAlias", WifiDevicesSetActivity.getNicknameEdt(host).getText().toString().trim());
                BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
                bluetoothControlVo.setDeviceName(host.parkAlias);
                bluetoothControlVo.setPrimaryUser(host.isPrimary);
                bluetoothControlVo.setId(host.deviceId);
                intent5.putExtra("deviceId", host.deviceId + "");
                intent5.putExtra("bluetooth", WifiDevicesSetActivity.getGson(host).toJson(bluetoothControlVo));
                intent5.putExtra("parkSubId", host.parkSubId + "");
                intent5.putExtra("parkSubJson", host.parkSubJson + "");
                intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
                intent5.putExtra("bleId", host.bleId);
                // intentType "smart" is the only difference between this PARK branch and the PARK
                // branch of layout_card_list2, which leaves it out.
                intent5.putExtra("intentType", "smart");
                intent5.putExtra("hasBleControl", host.hasBleControl);
                host.startActivity(intent5);
            } else {
                Intent intent5;
                // For other types, EGC gets the password-card list with the trimmed nickname as
                // alias, and every other type gets the plain card list.
                if ("WIFIANDBLE_EGC".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                    intent5 = new Intent(host, Ble092CardPwdListActivity.class);
                    intent5.putExtra("deviceAlias", WifiDevicesSetActivity.getNicknameEdt(host).getText().toString().trim());
                } else {
                    intent5 = new Intent(host, Ble092CardListActivity.class);
                }
                BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
                bluetoothControlVo.setDeviceName(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.getDeviceAlias());
                bluetoothControlVo.setProperties(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.properties);
                bluetoothControlVo.setPrimaryUser(WifiDevicesSetActivity.getDeviceVo(host).getPrimaryUser());
                // setId is called twice with the same value, so the object's id ends up as the
                // device object's id.
                bluetoothControlVo.setId(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.getId());
                bluetoothControlVo.setId(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.getId());
                intent5.putExtra("deviceId", bluetoothControlVo.getId() + "");
                intent5.putExtra("bluetooth", WifiDevicesSetActivity.getGson(host).toJson(bluetoothControlVo));
                intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
                intent5.putExtra("bleId", host.bleId);
                intent5.putExtra("deviceNo", host.deviceNo);
                intent5.putExtra("hasBleControl", host.hasBleControl);
                host.startActivity(intent5);
            }
        } else if (id == R.id.layout_addcard2) {
            // Follows layout_addcard step for step except that the "intentTypeSmart" extra is left
            // out on the PARK path and intentType "add" is left out on the other path.
            Log.e("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            if (TextUtils.equals("PARK", WifiDevicesSetActivity.getDeviceType(host))) {
                Intent intent5 = new Intent(host, Ble092AddPwdCardActivity.class);
                BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
                bluetoothControlVo.setId(host.parkSubId);
                intent5.putExtra("deviceId", host.parkSubId + "");
                intent5.putExtra("parkSubJson", host.parkSubJson + "");
                intent5.putExtra("primaryUser", host.isPrimary);
                intent5.putExtra("hasBleControl", host.hasBleControl);
                intent5.putExtra("bleId", host.bleId);
                String bluetoothDeviceJson = WifiDevicesSetActivity.getGson(host).toJson(bluetoothControlVo);
                intent5.putExtra("bluetooth", bluetoothDeviceJson);
                intent5.putExtra("deviceAlias", WifiDevicesSetActivity.getNicknameEdt(host).getText().toString().trim());
                intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
                host.startActivity(intent5);
            } else {
                Intent intent5;
                if ("WIFIANDBLE_EGC".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                    intent5 = new Intent(host, Ble092AddPwdCardActivity.class);
                    intent5.putExtra("deviceAlias", WifiDevicesSetActivity.getNicknameEdt(host).getText().toString().trim());
                } else {
                    intent5 = new Intent(host, Ble092AddCardActivity.class);
                }
                BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
                bluetoothControlVo.setDeviceName(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.getDeviceAlias());
                bluetoothControlVo.setProperties(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.properties);
                bluetoothControlVo.setId(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.getId());
                bluetoothControlVo.setPrimaryUser(WifiDevicesSetActivity.getDeviceVo(host).getPrimaryUser());
                intent5.putExtra("deviceId", bluetoothControlVo.getId() + "");
                intent5.putExtra("primaryUser", bluetoothControlVo.getPrimaryUser());
                intent5.putExtra("hasBleControl", host.hasBleControl);
                intent5.putExtra("bleId", host.bleId);
                intent5.putExtra("deviceNo", host.deviceNo);
                String bluetoothDeviceJson = WifiDevicesSetActivity.getGson(host).toJson(bluetoothControlVo);
                intent5.putExtra("bluetooth", bluetoothDeviceJson);
                intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
                host.startActivity(intent5);
            }

        } else if (id == R.id.layout_card_list2) {
            // Matches layout_card_list except that the PARK path sends no intentType "smart".
            if ("PARK".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                Intent intent5 = new Intent(host, Ble092CardPwdListActivity.class);
                intent5.putExtra("deviceAlias", WifiDevicesSetActivity.getNicknameEdt(host).getText().toString().trim());
                BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
                bluetoothControlVo.setDeviceName(host.parkAlias);
                bluetoothControlVo.setPrimaryUser(host.isPrimary);
                bluetoothControlVo.setId(host.deviceId);
                intent5.putExtra("deviceId", host.deviceId + "");
                intent5.putExtra("bluetooth", WifiDevicesSetActivity.getGson(host).toJson(bluetoothControlVo));
                intent5.putExtra("parkSubId", host.parkSubId + "");
                intent5.putExtra("parkSubJson", host.parkSubJson + "");
                intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
                intent5.putExtra("bleId", host.bleId);
                intent5.putExtra("hasBleControl", host.hasBleControl);
                host.startActivity(intent5);
            } else {
                Intent intent5;
                if ("WIFIANDBLE_EGC".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                    intent5 = new Intent(host, Ble092CardPwdListActivity.class);
                    intent5.putExtra("deviceAlias", WifiDevicesSetActivity.getNicknameEdt(host).getText().toString().trim());
                } else {
                    intent5 = new Intent(host, Ble092CardListActivity.class);
                }
                BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
                bluetoothControlVo.setDeviceName(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.getDeviceAlias());
                bluetoothControlVo.setProperties(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.properties);
                bluetoothControlVo.setPrimaryUser(WifiDevicesSetActivity.getDeviceVo(host).getPrimaryUser());
                bluetoothControlVo.setId(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.getId());
                // Sets the id a second time with the same value, as the first card-list branch
                // does.
                bluetoothControlVo.setId(WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.getId());
                intent5.putExtra("deviceId", bluetoothControlVo.getId() + "");
                intent5.putExtra("bluetooth", WifiDevicesSetActivity.getGson(host).toJson(bluetoothControlVo));
                intent5.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
                intent5.putExtra("bleId", host.bleId);
                Log.e("bleId", host.bleId);
                intent5.putExtra("deviceNo", host.deviceNo);
                intent5.putExtra("hasBleControl", host.hasBleControl);
                host.startActivity(intent5);
            }
        } else if (id == R.id.title_btn_right) {
            // With BLE control, a non-empty assistant value is uploaded as one "menuCode"
            // property, and an empty or null value sends nothing. Without BLE control, a signed
            // verification page is opened in a web view instead.
            if (host.hasBleControl) {
                if (!TextUtils.isEmpty(WifiDevicesSetActivity.getAssistenValueNow(host))) {
                    List<PropertyVo> list = new ArrayList<>();
                    PropertyVo propertyVo = new PropertyVo();
                    propertyVo.key = "menuCode";
                    propertyVo.value = WifiDevicesSetActivity.getAssistenValueNow(host);
                    propertyVo.type = WifiDevicesSetActivity.getDeviceType(host);
                    propertyVo.name = "menuCode";
                    list.add(propertyVo);
                    // The property update reports back through the host's handler. The same code
                    // 31 is used at the end of this listener to post the lock-key error message to
                    // that handler.
                    ApiRequests.updateDeviceProperties(host, WifiDevicesSetActivity.getToken(host), WifiDevicesSetActivity.getUserId(host), WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId(), list, WifiDevicesSetActivity.getHandler(host), 0, 31, ((BaseActivity) host).TAG);
                }
            } else {

                // Builds the query string from a single Unix timestamp, so the value passed to
                // signTimestamp and the timeStamp parameter always match. The query also carries
                // userId, token, the current language code and the device id.
                Bundle bundle = new Bundle();
                String langType = MultiLanguageUtil.getLanguageCode();
                long timestamp = CryptoUtils.getUnixTime();
                String signature = "?saasCode=JUJIANG&signature=" + CryptoUtils.signTimestamp(timestamp)+ "&timeStamp=" + timestamp + "&platformCode=sylator" + "&userId=" + WifiDevicesSetActivity.getUserId(host) + "&token=" + WifiDevicesSetActivity.getToken(host) + "&language=" + langType + "&deviceId=" + WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId();
                bundle.putString("web_title", host.getString(R.string.remote_assistance_verification));
                bundle.putString("web_url", "https://203.0.113.10/xhouse/static/connect_code.html" + signature);
                // The device id is also passed in the bundle as text, next to the page title and
                // the signed URL.
                bundle.putString("deviceId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId() + "");
                Intent intent = new Intent(host, WebViewJsActivity.class);
                intent.putExtras(bundle);
                host.startActivity(intent);

            }
        } else if (id == R.id.layout_log) {
            // EGC devices open their own record screen, which receives BLE details (bleId,
            // address, deviceNo, hasBleControl). Every other type opens the generic record screen.
            if (TextUtils.equals("WIFIANDBLE_EGC", WifiDevicesSetActivity.getDeviceType(host))) {
                Intent intent = new Intent(host, EGCDeviceOptRecordActivity.class);
                intent.putExtra("deviceId", host.deviceId);
                intent.putExtra("bleId", host.bleId);
                intent.putExtra("address", WifiDevicesSetActivity.getBleAddress(host));
                intent.putExtra("deviceNo", host.deviceNo);
                intent.putExtra("hasBleControl", host.hasBleControl);
                intent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
                host.startActivity(intent);
            } else {
                Intent intent = new Intent(host, WifiDeviceOptRecordActivity.class);
                // On the generic screen, a PARK device takes its id and primary flag from the
                // host. Other types take them from the device object, which is read with no null
                // check.
                if (TextUtils.equals("PARK", WifiDevicesSetActivity.getDeviceType(host))) {
                    intent.putExtra("deviceId", host.deviceId);
                    intent.putExtra("primaryUser", host.isPrimary);
                } else {
                    intent.putExtra("deviceId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId());
                    intent.putExtra("primaryUser", WifiDevicesSetActivity.getDeviceVo(host).getPrimaryUser());
                }
                intent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
                host.startActivity(intent);
            }
        } else if (id == R.id.tv_check_update
                || id == R.id.img_check_update
                || id == R.id.layout_device_check_update) {
            // The update checker is chosen in this order: the two BLUETOOTH types, the two RF_BLE
            // types, the nine WiFi-BLE types (BLE module check), the six CAT1 types, then
            // WIFI_SM05_02 only when hasBoradversion is true. Anything else falls to
            // checkDeviceVersion; for example, WIFI_SM05_02 with hasBoradversion false ends there.
            if (TextUtils.equals(WifiDevicesSetActivity.getDeviceType(host), "BLUETOOTH_EGB18") || TextUtils.equals(WifiDevicesSetActivity.getDeviceType(host), "BLUETOOTH_EGA14")) {
                WifiDevicesSetActivity.checkEga14Version(host);
            } else if ("RF_BLE_EGB".equals(WifiDevicesSetActivity.getDeviceType(host)) || "RF_BLE_EGA".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                WifiDevicesSetActivity.checkHostversion(host);
            } else if ("WIFIANDBLE_EGE".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "WIFIANDBLE_EGB18".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "WIFIANDBLE_EGA15".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "WIFIANDBLE_EGA13".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "WIFIANDBLE_EGB".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "WIFIANDBLE_PGB".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "WIFIANDBLE_EGA".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "WIFIANDBLE_PGA".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "WIFIANDBLE_EGC".equals(WifiDevicesSetActivity.getDeviceType(host))
            ) {
                //蓝牙模块升级
                WifiDevicesSetActivity.checkBlmStatus(host);
            } else if ("CAT1_EGA15".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "CAT1_EGA".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "CAT1_PGA".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "CAT1_EGB".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "CAT1_EGB18".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "CAT1_PGB".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                WifiDevicesSetActivity.checkGsmVersion(host);
            } else if ("WIFI_SM05_02".equals(WifiDevicesSetActivity.getDeviceType(host)) && host.hasBoradversion) {
                WifiDevicesSetActivity.checkBlmStatus(host);
            } else {
                WifiDevicesSetActivity.checkDeviceVersion(host);
            }
        } else if (id == R.id.tv_user_manual || id == R.id.img_user_manual
                || id == R.id.layout_user_manual) {
            Bundle bundle = new Bundle();
            bundle.putString("web_title", host.getString(R.string.wifilcp_set_txt_user_manual));
            // A language type of 2 selects the first help page, and every other value selects the
            // second.
            if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
                bundle.putString("web_url", "http://docs.example/download/help-list-zh.html");
            } else {
                bundle.putString("web_url", "http://docs.example/download/help-list-en.html");
            }
            Intent intent = new Intent(host, WebViewActivity.class);
            intent.putExtras(bundle);
            host.startActivity(intent);
        } else if (id == R.id.imgbtn_delete || id == R.id.btn_delete || id == R.id.layout_delete) {
            // Three separate delete controls all open the same confirmation dialog, and no
            // deletion happens in this listener.
            WifiDevicesSetActivity.showAlertDialog(host);
        } else if (id == R.id.layout_add_desktop) {
            // Refreshes host.deviceId from the device object only when both it and its inner
            // device are present. Otherwise the id already on the host is kept.
            if (WifiDevicesSetActivity.getDeviceVo(host) != null && WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo() != null) {
                host.deviceId = WifiDevicesSetActivity.getDeviceVo(host).aliDeviceVo.getId();
            }
            // Passes the id, the nickname as currently typed and deviceNo to pinDeviceShortcut.
            com.facebook.appevents.iap.ValueAndMediaSteps.pinDeviceShortcut(host, host.deviceId, WifiDevicesSetActivity.getNicknameEdt(host).getText().toString(), host.deviceNo);
        } else if (id == R.id.layout_remains) {
            // When isVerify(host) is true, the click is ignored with no message; this check comes
            // before the BLE-WiFi check.
            if (WifiDevicesSetActivity.isVerify(host)) {
                return;
            }
            if (WifiDevicesSetActivity.isBleWifi(host)) {
                WifiDevicesSetActivity.showRemainsTip(host, host.getResources().getString(R.string.ble_nosetnoclose));
                return;
            }
            try {
                // The button is enabled before the query. It is disabled again only on the S6 Pro
                // no-door-magnet path or when an exception is caught; the normal path leaves it
                // enabled.
                WifiDevicesSetActivity.setButtonEnabled(host, true);
                if (TextUtils.equals(WifiDevicesSetActivity.getDeviceType(host), "WIFI_S6_PRO")) {
                    //判断有没有门磁
                    if (host.hasDoorMagnet == 0) {
                        WifiDevicesSetActivity.setButtonEnabled(host, false);
                        host.showAlertMessage(host.getResources().getString(R.string.undoorsence_remind));
                        return;
                    }
                }
                //门磁和智能门锁使用布防撤防
                if ("WIFI_SMART_GATE".equals(WifiDevicesSetActivity.getDeviceType(host)) || "GSM_SMART_GATE".equals(WifiDevicesSetActivity.getDeviceType(host))) {
                    // The two gate types query WiFi-and-GSM tasks and every other type queries
                    // WiFi device tasks. Both send the results to the host's handler.
                    ApiRequests.queryWifiAndGsmTasks(host, WifiDevicesSetActivity.getHandler(host), WifiDevicesSetActivity.getUserId(host), WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId(), WifiDevicesSetActivity.getToken(host), ((BaseActivity) host).TAG);
                } else {
                    ApiRequests.queryWifiDeviceTasks(host, WifiDevicesSetActivity.getHandler(host), WifiDevicesSetActivity.getUserId(host), WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId(), WifiDevicesSetActivity.getToken(host), ((BaseActivity) host).TAG);
                }
            } catch (Exception e) {
                // Any exception, such as from reading the device object, is logged and the button
                // is disabled again.
                Log.e(((BaseActivity) host).TAG, "Exception: ", e);
                WifiDevicesSetActivity.setButtonEnabled(host, false);
            }
        } else if (id == R.id.layout_support_app) {
            Intent intent = new Intent(host, VoiceControlActivity.class);
            // The device id comes from the device object with no null check.
            intent.putExtra("deviceId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId());
            intent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            host.startActivity(intent);
        } else if (id == R.id.img_notify_set) {
            // Toggles the alert flag. A null or zero value becomes 1 with the open image, and any
            // non-zero value becomes 0 with the close image.
            if (WifiDevicesSetActivity.getIsShowMsgAlerts(host) != null && WifiDevicesSetActivity.getIsShowMsgAlerts(host).intValue() != 0) {
                WifiDevicesSetActivity.getImgNotifySet(host).setImageResource(R.mipmap.close);
                WifiDevicesSetActivity.setIsShowMsgAlerts(host, 0);
            } else {
                WifiDevicesSetActivity.setIsShowMsgAlerts(host, 1);
                WifiDevicesSetActivity.getImgNotifySet(host).setImageResource(R.mipmap.open);
            }
            // The runnable gets this listener and is posted to the host's handler, so it runs
            // after the flag and icon have changed.
            WifiDevicesSetActivity.getHandler(host).post(new WifiDevicesBindRunnable(this));
        } else if (id == R.id.layout_bind_camera) {
            Intent intent = new Intent(host, DeviceBindCameraActivity.class);
            // Like the voice control branch, this needs a loaded device object for the id.
            intent.putExtra("deviceId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId());
            intent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(host));
            host.startActivity(intent);
        } else if (id == R.id.layout_transfer_manager) {
            Log.e("isTransferred==", host.isTransferred + "");
            long userId = WifiDevicesSetActivity.getUserId(host);
            // userId is read once into a local and passed with the device id as text, the type,
            // hideParamMenu and isTransferred.
            CommonUtils.shareDevice(host, host.deviceId + "", WifiDevicesSetActivity.getDeviceType(host), host.hideParamMenu, userId, host.isTransferred);
        } else if (id == R.id.layout_pin_set) {
            // In BLE-WiFi mode, the PIN settings screen is replaced by the ble_nosetpin tip.
            if (WifiDevicesSetActivity.isBleWifi(host)) {
                WifiDevicesSetActivity.showPinSetTip(host, host.getResources().getString(R.string.ble_nosetpin));
                return;
            }
            Intent doorPinIntent = new Intent(host, WifiSetPinActivity.class);
            doorPinIntent.putExtra("deviceId", WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getId());
            host.startActivity(doorPinIntent);
        } else if (id == R.id.img_pin_set) {
            // Same gate as the PIN settings row, but the tip goes to the switch, and togglePin
            // runs only outside BLE-WiFi mode.
            if (WifiDevicesSetActivity.isBleWifi(host)) {
                WifiDevicesSetActivity.showPinSwitchTip(host, host.getResources().getString(R.string.ble_nosetpin));
                return;
            }
            WifiDevicesSetActivity.togglePin(host);
        } else if (id == R.id.layout_set_wifi) {
            // Only shows the host's set-WiFi reminder dialog.
            WifiDevicesSetActivity.showSetWifiRemindDialog(host);
        } else if (id == R.id.img_24mode) {
            // Sends the opposite of the current 24-hour state: open sends a final byte of 00,
            // closed sends 01. Over BLE, the command is space-separated with the trimmed bleId,
            // e.g. bleId " AB " gives "19 AB 00". Without BLE control, the parts are joined with
            // no spaces and bleId first passes through convertBleCode.
            if (host.hasBleControl) {
                if (host.isOpen24Mode) {
                    host.sendBleCommand("19" + " " + host.bleId.trim() + " 00");

                } else {
                    host.sendBleCommand("19" + " " + host.bleId.trim() + " 01");
                }
            } else {
                if (host.isOpen24Mode) {
                    WifiDevicesSetActivity.sendSetMenu(host, "19" + protocol.BleProtocolHelper.convertBleCode(host.bleId.trim()) + "00");
                } else {
                    WifiDevicesSetActivity.sendSetMenu(host, "19" + protocol.BleProtocolHelper.convertBleCode(host.bleId.trim()) + "01");
                }
            }


        } else if (id == R.id.btn_learn) {
            // The opposite of btn_addcard: learn-remote on, add-card off, set before the dialogs
            // so the host knows which flow started.
            host.isLearnRemote = true;
            host.isLearnAddCard = false;
            host.isLearnRemoteF0 = true;
            host.isLearnAddCardF0 = false;
            // CAT1 types always get the CAT1 learn dialog. Other types open the learn dialog when
            // BLE is connected, and otherwise the set-learn dialog.
            if ("CAT1_EGA15".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "CAT1_EGA".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "CAT1_PGA".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "CAT1_EGB".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "CAT1_EGB18".equals(WifiDevicesSetActivity.getDeviceType(host))
                    || "CAT1_PGB".equals(WifiDevicesSetActivity.getDeviceType(host))
            ) {
                WifiDevicesSetActivity.showLearnCatDialog(host);
            } else {
                if (host.isConnectBle) {
                    host.showLearnDialog();
                } else {
                    WifiDevicesSetActivity.showSetLearnDialog(host);
                }
            }
        } else if (id == R.id.btn_angle) {
            // Only opens the host's learn prompt dialog.
            WifiDevicesSetActivity.showLearnPromptDialog(host);
        } else if (id == R.id.img_lock_key) {
            try {
                // In BLE-WiFi mode, the lock-key tip is shown and no command is built.
                if (WifiDevicesSetActivity.isBleWifi(host)) {
                    WifiDevicesSetActivity.showLockKeyTip(host, host.getResources().getString(R.string.wifi_socket_rf_txt_need_select_lockuload));
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "SWITCH_LOCK");
                jsonObject.put("bleCode", host.blecode);
                JSONObject object = new JSONObject();
                String text;
                // A current lock value of "1" sends lock 0 with the unlock text. Any other value,
                // including null, sends lock 1 with the lock text.
                if (TextUtils.equals(host.lock, "1")) {
                    object.put("lock", 0);
                    text = host.getResources().getString(R.string.wifi_sm05_key_unlock);
                } else {
                    text = host.getResources().getString(R.string.wifi_sm05_key_lock);
                    object.put("lock", 1);
                }
                jsonObject.put("object", object);
                // The host sends the SWITCH_LOCK JSON, which wraps the blecode and a nested
                // {"lock": n} object, and shows the matching text.
                WifiDevicesSetActivity.setLockKey(host, jsonObject, text);
            } catch (JSONException e) {
                // When a JSON error occurs, it is printed, saved to the file crash log and posted
                // to the host's handler with code 31.
                e.printStackTrace();
                FileLogUtils.saveCrashLog(host, e, e);
                CommonUtils.sendHandlerMessage(WifiDevicesSetActivity.getHandler(host), e.getMessage(), 31);
            }
        } else if (id == R.id.layout_bindrf_host) {
            Intent intent = new Intent(host, RfHostListActivity.class);
            intent.putExtra("type", WifiDevicesSetActivity.getDeviceType(host));
            String code = "";
            String bleCode = "";
            String model = "";
            // The three extras stay empty strings when there is no device object or no properties
            // list.
            if (WifiDevicesSetActivity.getDeviceVo(host) != null && WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getProperties() != null) {
                // Scans every property. If a key appears more than once, the last match wins for
                // both menuCode and bleCode.
                for (int i = 0; i < WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getProperties().size(); i++) {
                    if (TextUtils.equals(WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getProperties().get(i).key, "menuCode")) {
                        code = WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getProperties().get(i).value;
                    }
                    if (TextUtils.equals(WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getProperties().get(i).key, "bleCode")) {
                        bleCode = WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getProperties().get(i).value;
                    }
                }
                model = WifiDevicesSetActivity.getDeviceVo(host).getAliDeviceVo().getModel();
            }
            intent.putExtra("menuCode", code);
            intent.putExtra("deviceNo", host.deviceNo);
            intent.putExtra("bleCode", bleCode);
            // The extra key is written "modle"; the receiving activity has to read that exact
            // spelling.
            intent.putExtra("modle", model);
            intent.putExtra("intentType", "edit");
            host.startActivity(intent);
        } else if (id == R.id.layout_gsmlora_email) {
            Intent intent = new Intent(host, GsmLoraAlarmEmailActivity.class);
            // The email push flag is sent under the key "isSmsPhonePush", so the receiver reads it
            // by that name.
            intent.putExtra("isSmsPhonePush", host.isEmailPush);
            intent.putExtra("deviceId", host.deviceId);
            host.startActivity(intent);
        }
    }
}
