/*
 * Handles taps inside the device rows of PartEGCActivity's list. Each tap first stores the row
 * index on the activity. Up, down, stop and single each send a command, or start a scan. The route
 * depends on the device's status and isConnect values: a request through the activity when status
 * is 1, a direct Bluetooth write when isConnect is 1, and otherwise a scan followed by a connect.
 * The settings icon opens one of two settings screens, chosen by device type. The listener keeps
 * no state of its own: pos, deviceNo, bleId and isFirst all live on the activity and carry over
 * from one tap to the next.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.WifiDevice;

import firmware.update.HexUtils;
import R1.PushUtils;

import org.json.JSONObject;

/**
 * Wraps the owning activity and works only through its fields and static helpers, so the activity
 * must already hold partdeviceList, vibrator, vibe and the Bluetooth controllers when a tap
 * arrives.
 */
public final class DeviceButtonListener implements ItemClickListener {
    final PartEGCActivity partActivity;

    public DeviceButtonListener(PartEGCActivity park) {
        this.partActivity = park;
    }

    /**
     * Dispatches on the tapped view's id. An id matching none of the five branches only updates
     * pos and does nothing else. The position must be a valid index into partdeviceList, or the
     * first list read throws.
     */
    @Override
    public final void onItemClick(View view, int position) {
        // Stored before any branch runs, so later reads of partActivity.pos in the settings branch
        // see the same row as position.
        this.partActivity.pos = position;
        int id = view.getId();
        // The four control branches share one shape and differ mainly in the last command byte: 01
        // for up, 02 for down, 03 for stop, 04 for single.
        if (id == R.id.btn_up) {
            // Records the tapped device's number on the activity before any command or scan
            // starts.
            this.partActivity.deviceNo = this.partActivity.partdeviceList.get(position).getDeviceNo();
            // On API 26 and later the activity's prepared vibe value is played. Older systems use
            // the long overload, which buzzes for 70 milliseconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PartEGCActivity park = this.partActivity;
                park.vibrator.vibrate(this.partActivity.vibe);
            } else {
                this.partActivity.vibrator.vibrate(70L);
            }
            // Scans every property, so if several carry the key bleCode the last one wins. If none
            // matches, bleId keeps whatever an earlier tap left on the activity.
            for (int i = 0; i < this.partActivity.partdeviceList.get(position).getProperties().size(); i++) {
                if (this.partActivity.partdeviceList.get(position).getProperties().get(i).key.equals("bleCode")) {
                    PartEGCActivity park2 = this.partActivity;
                    park2.bleId = HexUtils.formatBleCode(this.partActivity.partdeviceList.get(position).getProperties().get(i).value);
                }
            }
            // Status 1 routes the command through sendParkRequest. Only non-camera devices get a
            // request here, so a camera with status 1 gets no command from this tap.
            if (this.partActivity.partdeviceList.get(position).getStatus() != null && this.partActivity.partdeviceList.get(position).getStatus().intValue() == 1) {
                if (!TextUtils.equals(this.partActivity.partdeviceList.get(position).getDeviceType(), "BLUETOOTH_CAMERA")) {
                    try {
                        JSONObject params = new JSONObject();
                        params.put("type", "SET_MENU");
                        JSONObject data = new JSONObject();
                        // Builds the unspaced form of the command: "3A", then bleId passed through
                        // HexUtils.stripSpaces, then "0401". The direct Bluetooth path below sends
                        // the same bytes as space-separated text instead.
                        data.put("value", "3A" + HexUtils.stripSpaces(this.partActivity.bleId) + "0401");
                        params.put("object", data);
                        this.partActivity.getResources().getString(R.string.tv_control_txt_up);
                        // The request is keyed by the device's id, not its deviceNo, and carries
                        // the SET_MENU wrapper with the command under "object".
                        PartEGCActivity.sendParkRequest(this.partActivity, this.partActivity.partdeviceList.get(position).getId(), params);
                    } catch (Exception e) {
                        // Any JSON or send failure is rethrown unchecked, so it is not handled
                        // inside the click callback.
                        throw new RuntimeException(e);
                    }
                }
            } else {
                // One-time Bluetooth setup. The first tap that needs Bluetooth starts the service,
                // registers the receiver and asks for permissions, then clears isFirst so later
                // taps skip all three. Taps that go through the status-1 path do not use up this
                // flag.
                if (this.partActivity.isFirst) {
                    this.partActivity.isFirst = false;
                    PartEGCActivity.startBleService(this.partActivity);
                    PartEGCActivity.registerBleReceiver(this.partActivity);
                    this.partActivity.applypermission();
                }
                // isConnect 1 means a link already exists, so the command is written at once
                // instead of scanning.
                if (this.partActivity.partdeviceList.get(position).getIsConnect() != null && this.partActivity.partdeviceList.get(position).getIsConnect().intValue() == 1) {
                    if (TextUtils.equals(this.partActivity.partdeviceList.get(position).getDeviceType(), "BLUETOOTH_CAMERA")) {
                        try {
                            JSONObject params2 = new JSONObject();
                            params2.put("userName", "auto");
                            params2.put("action", "on");
                            // Frame layout: the marker bytes, the body length plus 12 in hex,
                            // "00", code 21001 through toLittleEndianHex, a fixed "1a000100", then
                            // the JSON body. For example, {"userName":"auto","action":"on"} is 33
                            // bytes, and 33 + 12 = 45 gives "2d". Integer.toHexString adds no
                            // leading zero, so a total below 16 would give a single digit.
                            String speakerCommand = PushUtils.bytesToHexUpper("QYZN".getBytes()) + Integer.toHexString(params2.toString().getBytes().length + 12) + "00" + PushUtils.toLittleEndianHex(21001) + "1a000100" + PushUtils.bytesToHexUpper(params2.toString().getBytes());
                            // The whole hex string is turned into bytes, and the activity sends it
                            // after its own delay rather than at once.
                            this.partActivity.sendCommandDelayed(HexUtils.hexToBytes(speakerCommand));
                        } catch (Exception e2) {
                            throw new RuntimeException(e2);
                        }
                    } else {
                        // Non-camera devices get the spaced text form, with bleId trimmed of outer
                        // whitespace.
                        PartEGCActivity.sendBleCommand(this.partActivity, "3A " + this.partActivity.bleId.trim() + " 04 01");
                    }
                } else {
                    // Not yet connected: camera devices scan with the camera controller, other
                    // devices with the general controller.
                    if (TextUtils.equals(this.partActivity.partdeviceList.get(position).getDeviceType(), "BLUETOOTH_CAMERA")) {
                        PartEGCActivity.getCameraController(this.partActivity).getClass();
                        PartEGCActivity.getCameraController(this.partActivity).startScan();
                    } else {
                        PartEGCActivity.getController(this.partActivity).startScan();
                    }
                    // The connect attempt starts after the scan, so the command itself is not sent
                    // on this tap.
                    this.partActivity.startBleConnect();
                }
            }
        } else if (id == R.id.btn_down) {
            // Down mirrors up step for step. Only the last command byte (02) and the camera action
            // ("off") differ.
            this.partActivity.deviceNo = this.partActivity.partdeviceList.get(position).getDeviceNo();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PartEGCActivity park4 = this.partActivity;
                park4.vibrator.vibrate(this.partActivity.vibe);
            } else {
                this.partActivity.vibrator.vibrate(70L);
            }
            for (int i = 0; i < this.partActivity.partdeviceList.get(position).getProperties().size(); i++) {
                if (this.partActivity.partdeviceList.get(position).getProperties().get(i).key.equals("bleCode")) {
                    PartEGCActivity park5 = this.partActivity;
                    park5.bleId = HexUtils.formatBleCode(this.partActivity.partdeviceList.get(position).getProperties().get(i).value);
                }
            }
            if (this.partActivity.partdeviceList.get(position).getStatus() != null && this.partActivity.partdeviceList.get(position).getStatus().intValue() == 1) {
                if (!TextUtils.equals(this.partActivity.partdeviceList.get(position).getDeviceType(), "BLUETOOTH_CAMERA")) {
                    try {
                        JSONObject params3 = new JSONObject();
                        params3.put("type", "SET_MENU");
                        JSONObject data2 = new JSONObject();
                        // Same SET_MENU layout as up, ending in 0402.
                        data2.put("value", "3A" + HexUtils.stripSpaces(this.partActivity.bleId) + "0402");
                        params3.put("object", data2);
                        this.partActivity.getResources().getString(R.string.tv_control_txt_up);
                        PartEGCActivity.sendParkRequest(this.partActivity, this.partActivity.partdeviceList.get(position).getId(), params3);
                    } catch (Exception e3) {
                        throw new RuntimeException(e3);
                    }
                }
            } else {
                if (this.partActivity.isFirst) {
                    this.partActivity.isFirst = false;
                    PartEGCActivity.startBleService(this.partActivity);
                    PartEGCActivity.registerBleReceiver(this.partActivity);
                    this.partActivity.applypermission();
                }
                if (this.partActivity.partdeviceList.get(position).getIsConnect() != null && this.partActivity.partdeviceList.get(position).getIsConnect().intValue() == 1) {
                    if (TextUtils.equals(this.partActivity.partdeviceList.get(position).getDeviceType(), "BLUETOOTH_CAMERA")) {
                        try {
                            JSONObject params4 = new JSONObject();
                            params4.put("userName", "auto");
                            // With "off" the body is 34 bytes, so the length field becomes 34 + 12
                            // = 46, written as "2e".
                            params4.put("action", "off");
                            String speakerCommand2 = PushUtils.bytesToHexUpper("QYZN".getBytes()) + Integer.toHexString(params4.toString().getBytes().length + 12) + "00" + PushUtils.toLittleEndianHex(21001) + "1a000100" + PushUtils.bytesToHexUpper(params4.toString().getBytes());
                            this.partActivity.sendCommandDelayed(HexUtils.hexToBytes(speakerCommand2));
                        } catch (Exception e4) {
                            throw new RuntimeException(e4);
                        }
                    } else {
                        // Direct Bluetooth write ending in 04 02.
                        PartEGCActivity.sendBleCommand(this.partActivity, "3A " + this.partActivity.bleId.trim() + " 04 02");
                    }
                } else {
                    if (TextUtils.equals(this.partActivity.partdeviceList.get(position).getDeviceType(), "BLUETOOTH_CAMERA")) {
                        PartEGCActivity.getCameraController(this.partActivity).getClass();
                        PartEGCActivity.getCameraController(this.partActivity).startScan();
                    } else {
                        PartEGCActivity.getController(this.partActivity).startScan();
                    }
                    this.partActivity.startBleConnect();
                }
            }
        } else if (id == R.id.btn_stop) {
            // Stop differs in order: the isConnect check comes before the one-time setup, so a tap
            // on an already connected device never consumes isFirst.
            this.partActivity.deviceNo = this.partActivity.partdeviceList.get(position).getDeviceNo();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PartEGCActivity park7 = this.partActivity;
                park7.vibrator.vibrate(this.partActivity.vibe);
            } else {
                this.partActivity.vibrator.vibrate(70L);
            }
            for (int i = 0; i < this.partActivity.partdeviceList.get(position).getProperties().size(); i++) {
                if (this.partActivity.partdeviceList.get(position).getProperties().get(i).key.equals("bleCode")) {
                    PartEGCActivity park8 = this.partActivity;
                    park8.bleId = HexUtils.formatBleCode(this.partActivity.partdeviceList.get(position).getProperties().get(i).value);
                }
            }
            if (this.partActivity.partdeviceList.get(position).getStatus() != null && this.partActivity.partdeviceList.get(position).getStatus().intValue() == 1) {
                if (!TextUtils.equals(this.partActivity.partdeviceList.get(position).getDeviceType(), "BLUETOOTH_CAMERA")) {
                    try {
                        JSONObject params5 = new JSONObject();
                        params5.put("type", "SET_MENU");
                        JSONObject data3 = new JSONObject();
                        // Same SET_MENU layout, ending in 0403.
                        data3.put("value", "3A" + HexUtils.stripSpaces(this.partActivity.bleId) + "0403");
                        params5.put("object", data3);
                        this.partActivity.getResources().getString(R.string.tv_control_txt_up);
                        PartEGCActivity.sendParkRequest(this.partActivity, this.partActivity.partdeviceList.get(position).getId(), params5);
                    } catch (Exception e5) {
                        throw new RuntimeException(e5);
                    }
                }
            } else if (this.partActivity.partdeviceList.get(position).getIsConnect() != null && this.partActivity.partdeviceList.get(position).getIsConnect().intValue() == 1) {
                if (TextUtils.equals(this.partActivity.partdeviceList.get(position).getDeviceType(), "BLUETOOTH_CAMERA")) {
                    // A camera gets a progress dialog and a frame with no JSON body. Its length
                    // part comes from getLengthPrefix of an empty string, and it uses code 29002
                    // and a fixed tail "00000100" in place of the 21001 layout.
                    this.partActivity.showProDialog();
                    String speakerCommand3 = PushUtils.bytesToHexUpper("QYZN".getBytes()) + PushUtils.getLengthPrefix("") + PushUtils.toLittleEndianHex(29002) + "00000100";
                    Log.e("endData\u53d1\u9001\u6570\u636e", speakerCommand3);
                    this.partActivity.sendCommandDelayed(HexUtils.hexToBytes(speakerCommand3));
                } else {
                    // Direct Bluetooth write ending in 04 03.
                    PartEGCActivity.sendBleCommand(this.partActivity, "3A " + this.partActivity.bleId.trim() + " 04 03");
                }
            } else {
                // Only this disconnected path runs the one-time setup, then it scans and connects
                // as in the other branches.
                if (this.partActivity.isFirst) {
                    this.partActivity.isFirst = false;
                    PartEGCActivity.startBleService(this.partActivity);
                    PartEGCActivity.registerBleReceiver(this.partActivity);
                    this.partActivity.applypermission();
                }
                if (TextUtils.equals(this.partActivity.partdeviceList.get(position).getDeviceType(), "BLUETOOTH_CAMERA")) {
                    PartEGCActivity.getCameraController(this.partActivity).getClass();
                    PartEGCActivity.getCameraController(this.partActivity).startScan();
                } else {
                    PartEGCActivity.getController(this.partActivity).startScan();
                }
                this.partActivity.startBleConnect();
            }
        } else if (id == R.id.btn_single) {
            // Single follows the up and down pattern with code 04 04. It has no camera frame of
            // its own.
            this.partActivity.deviceNo = this.partActivity.partdeviceList.get(position).getDeviceNo();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PartEGCActivity park10 = this.partActivity;
                park10.vibrator.vibrate(this.partActivity.vibe);
            } else {
                this.partActivity.vibrator.vibrate(70L);
            }
            for (int i = 0; i < this.partActivity.partdeviceList.get(position).getProperties().size(); i++) {
                if (this.partActivity.partdeviceList.get(position).getProperties().get(i).key.equals("bleCode")) {
                    PartEGCActivity park11 = this.partActivity;
                    park11.bleId = HexUtils.formatBleCode(this.partActivity.partdeviceList.get(position).getProperties().get(i).value);
                }
            }
            if (this.partActivity.partdeviceList.get(position).getStatus() != null && this.partActivity.partdeviceList.get(position).getStatus().intValue() == 1) {
                if (!TextUtils.equals(this.partActivity.partdeviceList.get(position).getDeviceType(), "BLUETOOTH_CAMERA")) {
                    try {
                        JSONObject params6 = new JSONObject();
                        params6.put("type", "SET_MENU");
                        JSONObject data4 = new JSONObject();
                        // Same SET_MENU layout, ending in 0404.
                        data4.put("value", "3A" + HexUtils.stripSpaces(this.partActivity.bleId) + "0404");
                        params6.put("object", data4);
                        this.partActivity.getResources().getString(R.string.tv_control_txt_up);
                        PartEGCActivity.sendParkRequest(this.partActivity, this.partActivity.partdeviceList.get(position).getId(), params6);
                    } catch (Exception e6) {
                        throw new RuntimeException(e6);
                    }
                }
            } else {
                if (this.partActivity.isFirst) {
                    this.partActivity.isFirst = false;
                    PartEGCActivity.startBleService(this.partActivity);
                    PartEGCActivity.registerBleReceiver(this.partActivity);
                    this.partActivity.applypermission();
                }
                if (this.partActivity.partdeviceList.get(position).getIsConnect() != null && this.partActivity.partdeviceList.get(position).getIsConnect().intValue() == 1) {
                    // A connected camera gets nothing from this button. Only non-camera devices
                    // receive the direct write.
                    if (!TextUtils.equals(this.partActivity.partdeviceList.get(position).getDeviceType(), "BLUETOOTH_CAMERA")) {
                        PartEGCActivity.sendBleCommand(this.partActivity, "3A " + this.partActivity.bleId.trim() + " 04 04");
                    }
                } else {
                    // Disconnected devices scan with the controller that matches their type and
                    // then start a connect, as in the other branches.
                    if (TextUtils.equals(this.partActivity.partdeviceList.get(position).getDeviceType(), "BLUETOOTH_CAMERA")) {
                        PartEGCActivity.getCameraController(this.partActivity).getClass();
                        PartEGCActivity.getCameraController(this.partActivity).startScan();
                    } else {
                        PartEGCActivity.getController(this.partActivity).startScan();
                    }
                    this.partActivity.startBleConnect();
                }
            }
        } else if (id == R.id.img_next) {
            // The settings icon skips vibration and command sending. It only builds launch data
            // for a settings screen.
            if (TextUtils.equals(this.partActivity.partdeviceList.get(position).getDeviceType(), "BLUETOOTH_CAMERA")) {
                // The camera path copies the row's fields into a BluetoothControlVo, which is sent
                // to the next screen as Gson JSON under "bluetooth".
                BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
                bluetoothControlVo.setPrimaryUser(this.partActivity.partdeviceList.get(position).isPrimary);
                Log.e("isPrimary", this.partActivity.partdeviceList.get(position).isPrimary + "");
                bluetoothControlVo.setProperties(this.partActivity.partdeviceList.get(position).getProperties());
                bluetoothControlVo.setId(this.partActivity.partdeviceList.get(position).getId());
                bluetoothControlVo.setDeviceAlias(this.partActivity.partdeviceList.get(position).getDeviceAlias());
                bluetoothControlVo.setDeviceNo(this.partActivity.partdeviceList.get(position).getDeviceNo());
                bluetoothControlVo.setDeviceName(this.partActivity.partdeviceList.get(position).getDeviceNo());
                bluetoothControlVo.setFirmwareVersion(this.partActivity.partdeviceList.get(position).firmwareVersion);
                // pos was set to position at the top of onItemClick, so the model and type read
                // here come from the tapped row.
                bluetoothControlVo.setModel(this.partActivity.partdeviceList.get(this.partActivity.pos).getModel());
                bluetoothControlVo.setDeviceType(this.partActivity.partdeviceList.get(this.partActivity.pos).getDeviceType());
                Intent intent = new Intent(this.partActivity, BleCameraSetActivity.class);
                intent.putExtra("deviceType", this.partActivity.partdeviceList.get(position).getDeviceType());
                intent.putExtra("primaryUser", this.partActivity.partdeviceList.get(position).isPrimary);
                intent.putExtra("deviceName", this.partActivity.partdeviceList.get(position).getDeviceNo());
                intent.putExtra("deviceId", this.partActivity.partdeviceList.get(position).getId());
                // Status is passed as the raw value from the row, so it may be null when the row
                // has none.
                intent.putExtra("blestatus", this.partActivity.partdeviceList.get(position).getStatus());
                intent.putExtra("intentType", "PARK");
                String busDeviceJson = PartEGCActivity.getMGson(this.partActivity).toJson(bluetoothControlVo);
                intent.putExtra("bluetooth", busDeviceJson);
                Log.e("bluetooth", busDeviceJson);
                intent.putExtra("alias", this.partActivity.partdeviceList.get(position).getDeviceAlias());
                this.partActivity.startActivity(intent);
                // The return keeps the WiFi settings path below from also running for camera
                // devices.
                return;
            }
            // Non-camera devices open WifiDevicesSetActivity. Their fields are wrapped in an
            // AliDeviceVo inside a WifiDevice, then serialized to JSON under "deviceJson".
            Intent settingsIntent = new Intent(this.partActivity, WifiDevicesSetActivity.class);
            WifiDevice device = new WifiDevice();
            device.setPrimaryUser(this.partActivity.partdeviceList.get(position).isPrimary);
            AliDeviceVo aliDeviceVo = new AliDeviceVo();
            aliDeviceVo.setProperties(this.partActivity.partdeviceList.get(position).getProperties());
            aliDeviceVo.setId(this.partActivity.partdeviceList.get(position).getId());
            aliDeviceVo.setDeviceAlias(this.partActivity.partdeviceList.get(position).getDeviceAlias());
            aliDeviceVo.setDeviceNo(this.partActivity.partdeviceList.get(position).getDeviceNo());
            aliDeviceVo.setDeviceName(this.partActivity.partdeviceList.get(position).getDeviceName());
            aliDeviceVo.setFirmwareVersion(this.partActivity.partdeviceList.get(this.partActivity.pos).firmwareVersion);
            aliDeviceVo.setModel(this.partActivity.partdeviceList.get(this.partActivity.pos).getModel());
            aliDeviceVo.setDeviceType(this.partActivity.partdeviceList.get(this.partActivity.pos).getDeviceType());
            device.setAliDeviceVo(aliDeviceVo);
            settingsIntent.putExtra("deviceJson", PartEGCActivity.getMGson(this.partActivity).toJson(device));
            // isBleWifi is true in all three cases. hasBleControl is true only when status is not
            // 1 and isConnect is 1, so status 1 wins even for a connected device.
            if (this.partActivity.partdeviceList.get(position).getStatus() != null && this.partActivity.partdeviceList.get(position).getStatus().intValue() == 1) {
                settingsIntent.putExtra("hasBleControl", false);
                settingsIntent.putExtra("isBleWifi", true);
            } else if (this.partActivity.partdeviceList.get(position).getIsConnect() != null && this.partActivity.partdeviceList.get(position).getIsConnect().intValue() == 1) {
                settingsIntent.putExtra("hasBleControl", true);
                settingsIntent.putExtra("isBleWifi", true);
            } else {
                settingsIntent.putExtra("hasBleControl", false);
                settingsIntent.putExtra("isBleWifi", true);
            }
            settingsIntent.putExtra("deviceNo", this.partActivity.partdeviceList.get(position).getDeviceNo());
            settingsIntent.putExtra("deviceType", this.partActivity.partdeviceList.get(this.partActivity.pos).getDeviceType());
            // bleId is worked out again here so the settings screen gets it. If no bleCode
            // property exists, the value left by an earlier tap on any row is forwarded.
            for (int i = 0; i < this.partActivity.partdeviceList.get(position).getProperties().size(); i++) {
                if (this.partActivity.partdeviceList.get(position).getProperties().get(i).key.equals("bleCode")) {
                    PartEGCActivity park13 = this.partActivity;
                    park13.bleId = HexUtils.formatBleCode(this.partActivity.partdeviceList.get(position).getProperties().get(i).value);
                }
            }
            settingsIntent.putExtra("bleId", this.partActivity.bleId);
            // Both settings screens receive intentType "PARK", the same as the camera path.
            settingsIntent.putExtra("intentType", "PARK");
            this.partActivity.startActivity(settingsIntent);
        }
    }
}
