/*
 * Turns Bluetooth scan broadcasts into rows of the device-adding list owned by an
 * AddWifiDeviceBleFragment, whose fields this receiver reads and writes directly. For
 * "action.update.device.list" it drops addresses already listed and names outside four accepted
 * prefixes. Otherwise it builds a DeviceAddItemBean from the advertised name and the optional
 * messageStr extra, then appends it and redraws the adapter. If the fragment is waiting for one
 * device (isScanAdd with bleName), a matching name stops the scan. The device is then either
 * connected, after a stored bleCodeInit code is prepared, or looked up on the server for its
 * primary user. Bluetooth adapter on/off broadcasts restart or stop scanning, and four other
 * listed actions are ignored.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;

import util.PrefsUtils;

    /**
     * Bound at construction to one fragment, whose deviceList, adapter, handler and scan flags it
     * changes in place.
     */
    public final class AddWifiBleReceiver extends BroadcastReceiver {

        public AddWifiBleReceiver(AddWifiDeviceBleFragment bleFragment) {
            this.bleFragment = bleFragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions are compared case-insensitively; each scan result arrives as one broadcast
            // carrying name, address, rssi and messageStr extras.
            if (intent.getAction().equalsIgnoreCase("action.update.device.list")) {
                String name = intent.getStringExtra("name");
                String address = intent.getStringExtra("address");
                int rssi = intent.getIntExtra("rssi", 0);
                String messageStr = intent.getStringExtra("messageStr");
                // Deduplicates by address: if any listed entry has the same address the whole
                // broadcast is dropped, so a repeat advertisement never updates an existing row.
                // Entries with a null address never match.
                for (DeviceAddItemBean deviceAddItemBean : bleFragment.deviceList) {
                    if (deviceAddItemBean.getAddress() == null || !deviceAddItemBean.getAddress().equals(address)) {
                        continue;
                    }
                    return;
                }
                // Defaults before the prefix branches: the advertised name is kept and hasAdd
                // starts true. A branch only changes hasAdd when messageStr is present.
                DeviceAddItemBean deviceAddItemBean = new DeviceAddItemBean();
                deviceAddItemBean.setName(name);
                deviceAddItemBean.isfuond = true;
                deviceAddItemBean.setAddress(address);
                deviceAddItemBean.setHasAdd(true);
                Log.e("daozhe", name);
                // Only names beginning "XH-", "XHOUSE_", "XH_" or "@QY" go on; any other name
                // returns at the final else, with nothing added. A name starting "XH-" matches no
                // inner branch, so it keeps the defaults.
                if(name.startsWith("XH-") || name.startsWith("XHOUSE_") || name.startsWith("XH_") || name.startsWith("@QY")){
                    Log.e("daozhe222", name);
                    if(name.startsWith("XH_")){
                        String content = name;
                        // Needs at least one character after both the first and the last
                        // underscore. Example "XH_EGA12_Kitchen": first "_" at 2, last at 8,
                        // length 16, so mode becomes "EGA12" and the shown name becomes "Kitchen".
                        if(content.indexOf("_")+1<content.length() && content.lastIndexOf("_")+1<content.length()){

                            // Fewer than three underscore-separated parts ends the broadcast
                            // without adding a row. Example "XH_S6" passes the check above,
                            // because both underscores are the same one at index 2, but it splits
                            // into only two parts.
                            if(content.split("_").length <3){
                                return;
                            }
                            String mode = content.substring(content.indexOf("_")+1, content.lastIndexOf("_"));
                            deviceAddItemBean.setName(content.substring(content.lastIndexOf("_")+1));
                            // Icon and device type are mapped from mode before the PGB/PGA rename
                            // below. A "PGB…" model is therefore typed from its raw text while the
                            // stored mode reads "EGB…".
                            deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes(CommonUtils.mapModelToType(mode)));
                            deviceAddItemBean.setDeviceType(CommonUtils.mapModelToType(mode));
                            if(!TextUtils.isEmpty(mode)) {
                                mode = mode.replace("PGB", "EGB").replace("PGA", "EGA");
                            }
                            // A bare "S6" model is stored as the mode "XH_S6_PRO"; every other
                            // model is stored as renamed.
                            if(TextUtils.equals(mode, "S6")){
                                deviceAddItemBean.setMode("XH_S6_PRO");
                            }else {
                                deviceAddItemBean.setMode(mode);
                            }
                        }

                        // Runs whether or not the name split above succeeded; if it failed,
                        // deviceType is still null and the type override below is skipped.
                        if(!TextUtils.isEmpty(messageStr)){
                            String messageType = CommonUtils.extractPayloadValue(messageStr);
                            String payload = CommonUtils.extractPayloadString(messageStr);
                            // A four-character payload ending in "01" retypes WIFIANDBLE_EGA/EGB
                            // devices as RF_BLE_EGA/EGB. Example payload "0201": substring(2,4) is
                            // "01", so "WIFIANDBLE_EGB…" becomes "RF_BLE_EGB".
                            if(!TextUtils.isEmpty(payload) && payload.length()==4 && payload.substring(2, 4).equals("01") && deviceAddItemBean.getDeviceType() != null){
                                if (deviceAddItemBean.getDeviceType().startsWith("WIFIANDBLE_EGA")) {
                                    deviceAddItemBean.setDeviceType("RF_BLE_EGA");
                                } else if (deviceAddItemBean.getDeviceType().startsWith("WIFIANDBLE_EGB")) {
                                    deviceAddItemBean.setDeviceType("RF_BLE_EGB");
                                }
                            }
                            // For XH_ devices, only message type "02" keeps hasAdd true; any other
                            // value sets it false.
                            if(TextUtils.equals("02", messageType)){
                                deviceAddItemBean.setHasAdd(true);
                            }else {
                                deviceAddItemBean.setHasAdd(false);
                            }
                        }

                    }else if(name.startsWith("XHOUSE_")) {
                        // Every XHOUSE_ name starts with the BLUETOOTH_CONTROL icon. The prefix
                        // chain below is tested in order, so "XHOUSE_092BLE1" must be checked
                        // before the broader "XHOUSE_092BLE".
                        deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_CONTROL"));
                        if(name.startsWith("XHOUSE_RC") || name.startsWith("XHOUSE_SM05B") || name.startsWith("XHOUSE_CO")){
                            deviceAddItemBean.setDeviceType("BLUETOOTH_CONTROL");
                            if(name.startsWith("XHOUSE_SM05B")){
                                deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes("WIFI_RC_MINI"));
                            }else if(name.startsWith("XHOUSE_CO")){
                                deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_CONTROL_CO"));
                            }
                            if(!TextUtils.isEmpty(messageStr)){
                                String messageType = CommonUtils.extractPayloadValue(messageStr);
                                Log.e("messageTypeXHOUSE_RD" + name, messageType);
                                // In this branch and the 092, SM18BLE and BW branches, message
                                // type "00" means hasAdd false and any other value means true. The
                                // RD, EGB18, EGA15 and EGA17 branches use the reverse rule, where
                                // only "02" means true.
                                if(TextUtils.equals("00", messageType)){
                                    deviceAddItemBean.setHasAdd(false);
                                }else {
                                    deviceAddItemBean.setHasAdd(true);
                                }
                            }
                        }else if(name.startsWith("XHOUSE_092BLE")){
                            // Names such as "XHOUSE_092BLE1…" get their own device type but share
                            // the 092 icon with the other "XHOUSE_092BLE" names.
                            if(name.startsWith("XHOUSE_092BLE1")) {
                                deviceAddItemBean.setDeviceType("BLUETOOTH_092BLE1");
                                deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_CONTROL_092"));
                                if(!TextUtils.isEmpty(messageStr)){
                                    String messageType = CommonUtils.extractPayloadValue(messageStr);
                                    if(TextUtils.equals("00", messageType)){
                                        deviceAddItemBean.setHasAdd(false);
                                    }else {
                                        deviceAddItemBean.setHasAdd(true);
                                    }
                                }
                            }else {
                                deviceAddItemBean.setDeviceType("BLUETOOTH_CONTROL_092");
                                deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_CONTROL_092"));
                                if(!TextUtils.isEmpty(messageStr)){
                                    String messageType = CommonUtils.extractPayloadValue(messageStr);
                                    Log.e("messageTypeXHOUSE_RD" + name, messageType);
                                    if(TextUtils.equals("00", messageType)){
                                        deviceAddItemBean.setHasAdd(false);
                                    }else {
                                        deviceAddItemBean.setHasAdd(true);
                                    }
                                }
                            }

                        }else if(name.startsWith("XHOUSE_SM18BLE")){
                            deviceAddItemBean.setDeviceType("BLUETOOTH_SM18BLE");
                            deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_SM18BLE"));
                            if(!TextUtils.isEmpty(messageStr)){
                                String messageType = CommonUtils.extractPayloadValue(messageStr);
                                Log.e("messageTypeXHOUSE_RD" + name, messageType);
                                if(TextUtils.equals("00", messageType)){
                                    deviceAddItemBean.setHasAdd(false);
                                }else {
                                    deviceAddItemBean.setHasAdd(true);
                                }
                            }
                        }
                        else if(name.startsWith("XHOUSE_BleTKM")){
                            // BleTKM names get a device type but keep the BLUETOOTH_CONTROL icon,
                            // and hasAdd stays true.
                            deviceAddItemBean.setDeviceType("BLUETOOTH_BleTKM");
                        }else if(name.startsWith("XHOUSE_RD")){
                            deviceAddItemBean.setDeviceType("BLUETOOTH_RD");
                            deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_RD"));
                            if(!TextUtils.isEmpty(messageStr)){
                                String messageType = CommonUtils.extractPayloadValue(messageStr);

                                Log.e("messageTypeXHOUSE_RD", messageType);
                                // Here only "02" marks the device as added; "00", "01" or any
                                // other value leaves hasAdd false.
                                if(TextUtils.equals("02", messageType)){
                                    deviceAddItemBean.setHasAdd(true);
                                }else {
                                    deviceAddItemBean.setHasAdd(false);
                                }
                            }
                        }else if(name.startsWith("XHOUSE_EGB18")){
                            deviceAddItemBean.setDeviceType("BLUETOOTH_EGB18");
                            deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_EGB18"));
                            if(!TextUtils.isEmpty(messageStr)){
                                String messageType = CommonUtils.extractPayloadValue(messageStr);

                                Log.e("messageTypeXHOUSE_EGB18", messageType);
                                if(TextUtils.equals("02", messageType)){
                                    deviceAddItemBean.setHasAdd(true);
                                }else {
                                    deviceAddItemBean.setHasAdd(false);
                                }
                            }

                        }else if(name.startsWith("XHOUSE_EGA15")){
                            // A name beginning "XHOUSE_EGA15" is given the BLUETOOTH_EGA14 type
                            // and icon.
                            deviceAddItemBean.setDeviceType("BLUETOOTH_EGA14");
                            deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_EGA14"));
                            if(!TextUtils.isEmpty(messageStr)){
                                String messageType = CommonUtils.extractPayloadValue(messageStr);

                                Log.e("messageTypeXHOUSE_EGA15", messageType);
                                if(TextUtils.equals("02", messageType)){
                                    deviceAddItemBean.setHasAdd(true);
                                }else {
                                    deviceAddItemBean.setHasAdd(false);
                                }
                            }

                        } else if(name.startsWith("XHOUSE_EGA17")){
                            deviceAddItemBean.setDeviceType("BLUETOOTH_EGA17");
                            deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_EGA17"));
                            if(!TextUtils.isEmpty(messageStr)){
                                String messageType = CommonUtils.extractPayloadValue(messageStr);

                                Log.e("messageTypeXHOUSE_EGA17", messageType);
                                if(TextUtils.equals("02", messageType)){
                                    deviceAddItemBean.setHasAdd(true);
                                }else {
                                    deviceAddItemBean.setHasAdd(false);
                                }
                            }

                        }else if(name.startsWith("XHOUSE_BW")){
                            // BW names are typed and iconed as BLUETOOTH_AW08 and have their
                            // status display set to 0.
                            deviceAddItemBean.setDeviceType("BLUETOOTH_AW08");
                            deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_AW08"));
                            deviceAddItemBean.setIsShowStatus(0);
                            if(!TextUtils.isEmpty(messageStr)){
                                String messageType = CommonUtils.extractPayloadValue(messageStr);
                                Log.e("messageTypeXHOUSE_RD" + name, messageType);
                                if(TextUtils.equals("00", messageType)){
                                    deviceAddItemBean.setHasAdd(false);
                                }else {
                                    deviceAddItemBean.setHasAdd(true);
                                }
                            }
                        }else {
                            // Any other XHOUSE_ name is shown with the BLUETOOTH_CONTROL icon.
                            deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_CONTROL"));
                            if(name.startsWith("XHOUSE_RC") || name.startsWith("XHOUSE_SM05B") || name.startsWith("XHOUSE_CO")){
                                deviceAddItemBean.setIsShowStatus(0);
                                deviceAddItemBean.setDeviceType("BLUETOOTH_CONTROL");
                                if(name.startsWith("XHOUSE_SM05B")){
                                    deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes("WIFI_RC_MINI"));
                                }else if(name.startsWith("XHOUSE_CO")){
                                    deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_CONTROL_CO"));
                                }
                                if(!TextUtils.isEmpty(messageStr)){
                                    String messageType = CommonUtils.extractPayloadValue(messageStr);
                                    Log.e("messageTypeXHOUSE_Rcccc" + name, messageType);
                                    if(TextUtils.equals("00", messageType)){
                                        deviceAddItemBean.setHasAdd(false);
                                    }else {
                                        deviceAddItemBean.setHasAdd(false);
                                        if(TextUtils.equals("02", messageType)) {
                                            deviceAddItemBean.setHasAdd(true);
                                        }
                                        deviceAddItemBean.setIsShowStatus(2);
                                    }
                                }
                            }
                        }
                    }else if(name.startsWith("@QY")){
                        // "@QY" names keep their full name and are always marked added as a
                        // Bluetooth camera; messageStr is not read for them.
                        deviceAddItemBean.setName(name);
                        deviceAddItemBean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_CAMERA"));
                        deviceAddItemBean.setHasAdd(true);
                        deviceAddItemBean.setDeviceType("BLUETOOTH_CAMERA");
                    }
                }else {
                    return;
                }
                Log.e("daozhe","isScanAdd="+bleFragment.isScanAdd +"name="+name+"bleName="+bleFragment.bleName);
                // Auto-add needs an exact name match with bleName. isScanAdd is cleared and the
                // scan stopped first, so later broadcasts for the same name cannot start a second
                // connection.
                if(bleFragment.isScanAdd && name.equals(bleFragment.bleName)) {
                    bleFragment.isScanAdd = false;
                    BleManager.getInstance().stopScan();
                    if (deviceAddItemBean.isHasAdd()) {
                        // The code is stored under bleName + "bleCodeInit". With none stored, a
                        // new random code is generated unless the fragment already has one or is
                        // resending, and it is then saved. With one stored, it is loaded into
                        // random under the same condition. isResending is set in both cases, so a
                        // later match keeps the same code.
                        String bleCode = (String) PrefsUtils.getPreference(XHouseApplication.instances, "", bleFragment.bleName + "bleCodeInit");
                        if(TextUtils.isEmpty(bleCode)) {
                            if (TextUtils.isEmpty(bleFragment.random) && !bleFragment.isResending) {
                                bleFragment.random = CommonUtils.generateRandomDigits();
                            }
                            bleFragment.isResending = true;

                            PrefsUtils.putPreference(bleFragment.getActivity(), bleFragment.random, bleFragment.bleName + "bleCodeInit");
                        }else {
                            if (TextUtils.isEmpty(bleFragment.random) && !bleFragment.isResending) {
                                bleFragment.random = (String) PrefsUtils.getPreference(XHouseApplication.instances, "", bleFragment.bleName + "bleCodeInit");
                            }
                            bleFragment.isResending = true;
                        }

                        // ResendResetRunnable2 is queued on the fragment's handler 500 ms ahead,
                        // and only then is connectDevice called.
                        bleFragment.mHandler.postDelayed(new ResendResetRunnable2(this), 500);
                        AddWifiDeviceBleFragment.connectDevice(bleFragment, deviceAddItemBean);
                    } else {
                        // is092 is true for every "XHOUSE_092BLE" name, including
                        // "XHOUSE_092BLE1".
                        boolean is092 = false;
                        if (name.startsWith("XHOUSE_092BLE")) {
                            is092 = true;
                        }
                        // Sends the row's name, which for XH_ devices is the part after the last
                        // underscore, with the device type. The reply is delivered to the
                        // fragment's mHandler under its TAG.
                        ApiRequests.queryPrimaryUserByDeviceNo(bleFragment.getActivity(),
                                bleFragment.userId,
                                bleFragment.token,
                                deviceAddItemBean.getName(),
                                deviceAddItemBean.getDeviceType(),
                                is092,
                                bleFragment.mHandler,
                                bleFragment.TAG);

                        bleFragment.isAdding = false;
                    }
                }

                // The list is appended after the auto-add handling, so a device that was just
                // matched still appears as a row. notifyDataSetChanged redraws the whole list.
                bleFragment.deviceList.add(deviceAddItemBean);
                Log.e("绘制页面", "绘制页面");
                bleFragment.deviceAdapter.notifyDataSetChanged();
            } else if (!intent.getAction().equalsIgnoreCase("action.connected.one.device") && !intent.getAction().equalsIgnoreCase("action.stop.connect") && !intent.getAction().equalsIgnoreCase("action.receive.message") && !intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
                if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
                    // Defaulting to ERROR means a broadcast without the state extra matches
                    // neither branch. Turning Bluetooth off stops the controller's scan, and
                    // turning it on starts a new scan.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (state == BluetoothAdapter.STATE_OFF) {
                        Log.e("屏幕暗了", "屏幕暗了");
                        AddWifiDeviceBleFragment.getController(bleFragment).stopScan();
                    } else if (state == BluetoothAdapter.STATE_ON) {
                        Log.e("屏幕亮了", "屏幕亮了");
                        bleFragment.startBleScan();
                    }
                }
            }
        }

        /**
         * The fragment whose list and flags every branch above changes.
         */
        final AddWifiDeviceBleFragment bleFragment;
    }
