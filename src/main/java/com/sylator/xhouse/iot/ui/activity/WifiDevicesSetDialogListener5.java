/*
 * Handles the buttons of the device-removal confirm dialog on the device settings screen. Cancel
 * only dismisses the dialog. OK dismisses it, then picks a removal path from the model type string
 * and, for some models, whether the device's primary user is 1. The paths are: posting
 * BleMessage(0, 0) on the default EventBus, sending a BLE command built from bleId, or calling one
 * of the ApiRequests delete methods with the activity's handler. A null or unknown model type
 * matches no literal and takes the final fallback.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import cn.jiguang.a.LogAndViewSteps;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.greenrobot.eventbus.EventBus;

public final class WifiDevicesSetDialogListener5 implements DeviceSetDialog.DialogListener {
	/**
	 * Activity supplying the dialog, the device data, the handler and the BLE state read on each
	 * click.
	 */
	final WifiDevicesSetActivity wifiDevicesSetActivity;

	public WifiDevicesSetDialogListener5(WifiDevicesSetActivity wifiDevicesSetActivity) {
		this.wifiDevicesSetActivity = wifiDevicesSetActivity;
	}

	@Override
	public void onClick(View v) {
		// Clicks on any other view id are ignored.
		switch (v.getId()) {

			case R.id.dialog_cancel:
				/** cancel **/
				WifiDevicesSetActivity.getDialog(wifiDevicesSetActivity).dismiss();
				break;
			case R.id.dialog_ok:
				WifiDevicesSetActivity.getDialog(wifiDevicesSetActivity).dismiss();
				// This first group holds eleven model types: the WIFIANDBLE and BLUETOOTH variants
				// listed.
				if ("WIFIANDBLE_EGC".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
						|| "BLUETOOTH_EGB18".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
						|| "BLUETOOTH_EGA14".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
						|| "WIFIANDBLE_EGB18".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
						|| "WIFIANDBLE_EGA13".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
						|| "WIFIANDBLE_EGA15".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
						|| "WIFIANDBLE_EGB".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
						|| "WIFIANDBLE_PGB".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
						|| "WIFIANDBLE_EGA".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
						|| "WIFIANDBLE_PGA".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
						|| "BLUETOOTH_EGA17".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
				) {
					// When primary user is not 1, deleteBluetoothDevice is used for every model in
					// the group, whatever the BLE state.
					if (WifiDevicesSetActivity.getDeviceVo(wifiDevicesSetActivity).getPrimaryUser() == 1) {
						// For these seven WIFIANDBLE types, the choice depends on hasBleControl:
						// with it, an EventBus message is posted; without it, a server delete is
						// sent.
						if ("WIFIANDBLE_EGB18".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
								|| "WIFIANDBLE_EGA13".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
								|| "WIFIANDBLE_EGA15".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
								|| "WIFIANDBLE_EGB".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
								|| "WIFIANDBLE_PGB".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
								|| "WIFIANDBLE_EGA".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
								|| "WIFIANDBLE_PGA".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))) {
							if (wifiDevicesSetActivity.hasBleControl) {
								EventBus.getDefault().post(new BleMessage(0, 0));
							} else {
								ApiRequests.deleteDevice(2, 3,
										wifiDevicesSetActivity,
										WifiDevicesSetActivity.getHandler(wifiDevicesSetActivity),
										WifiDevicesSetActivity.getUserId(wifiDevicesSetActivity),
										WifiDevicesSetActivity.getDeviceVo(wifiDevicesSetActivity).getAliDeviceVo().getId(),
										WifiDevicesSetActivity.getDeviceNo(wifiDevicesSetActivity),
										wifiDevicesSetActivity.TAG);
							}
						} else if ("WIFIANDBLE_EGC".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))) {
							// Logs the hasBleControl value before branching on it.
							LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), wifiDevicesSetActivity.hasBleControl, "", "hasBleControl...");
							if (wifiDevicesSetActivity.hasBleControl) {
								// isDel is set before the command goes out, so it is already true
								// by the time sendBleCommand runs.
								wifiDevicesSetActivity.isDel = true;
								// The bleId is trimmed and prefixed. For example, a bleId of " 12
								// " gives the command "FF 12".
								String cmd = "FF " + wifiDevicesSetActivity.bleId.trim();
								wifiDevicesSetActivity.sendBleCommand(cmd);
							} else {
								ApiRequests.deleteDevice(2, 3,
										wifiDevicesSetActivity,
										WifiDevicesSetActivity.getHandler(wifiDevicesSetActivity),
										WifiDevicesSetActivity.getUserId(wifiDevicesSetActivity),
										WifiDevicesSetActivity.getDeviceVo(wifiDevicesSetActivity).getAliDeviceVo().getId(),
										WifiDevicesSetActivity.getDeviceNo(wifiDevicesSetActivity),
										wifiDevicesSetActivity.TAG);
							}
						} else {
							// Reached only by BLUETOOTH_EGB18, BLUETOOTH_EGA14 and BLUETOOTH_EGA17
							// with primary user 1. These always post the EventBus message without
							// checking hasBleControl.
							EventBus.getDefault().post(new BleMessage(0, 0));
						}
					} else {
						ApiRequests.deleteBluetoothDevice(2, 3,
								wifiDevicesSetActivity,
								WifiDevicesSetActivity.getHandler(wifiDevicesSetActivity),
								WifiDevicesSetActivity.getUserId(wifiDevicesSetActivity),
								WifiDevicesSetActivity.getDeviceVo(wifiDevicesSetActivity).getAliDeviceVo().getId(),
								WifiDevicesSetActivity.getDeviceNo(wifiDevicesSetActivity),
								wifiDevicesSetActivity.TAG);
					}
				} else if ("WIFI_CONTROL".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
						|| "WIFI_S6_PRO".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
						|| "WIFI_SM18_03".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
						|| "WIFI_SM05_02".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))) {
					// For these four Wi-Fi types, only the primary user's path checks isBleWifi;
					// every other user goes straight to deleteDevice.
					if (WifiDevicesSetActivity.getDeviceVo(wifiDevicesSetActivity).getPrimaryUser() == 1) {
						Log.e("isBleWifi", WifiDevicesSetActivity.getIsBleWifi(wifiDevicesSetActivity) + "...");
						if (WifiDevicesSetActivity.getIsBleWifi(wifiDevicesSetActivity)) {
							EventBus.getDefault().post(new BleMessage(0, 0));
						} else {
							ApiRequests.deleteDevice(2, 3,
									wifiDevicesSetActivity,
									WifiDevicesSetActivity.getHandler(wifiDevicesSetActivity),
									WifiDevicesSetActivity.getUserId(wifiDevicesSetActivity),
									WifiDevicesSetActivity.getDeviceVo(wifiDevicesSetActivity).getAliDeviceVo().getId(),
									WifiDevicesSetActivity.getDeviceNo(wifiDevicesSetActivity),
									wifiDevicesSetActivity.TAG);
						}
					} else {  //直接删除
						ApiRequests.deleteDevice(2, 3,
								wifiDevicesSetActivity,
								WifiDevicesSetActivity.getHandler(wifiDevicesSetActivity),
								WifiDevicesSetActivity.getUserId(wifiDevicesSetActivity),
								WifiDevicesSetActivity.getDeviceVo(wifiDevicesSetActivity).getAliDeviceVo().getId(),
								WifiDevicesSetActivity.getDeviceNo(wifiDevicesSetActivity),
								wifiDevicesSetActivity.TAG);
					}
				} else if ("WIFI_SMART_GATE".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))
						|| "GSM_SMART_GATE".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))) {
					// Smart gates use deleteSmartGate whatever the primary-user flag.
					ApiRequests.deleteSmartGate(2, 3,
							wifiDevicesSetActivity,
							WifiDevicesSetActivity.getHandler(wifiDevicesSetActivity),
							WifiDevicesSetActivity.getUserId(wifiDevicesSetActivity),
							WifiDevicesSetActivity.getDeviceVo(wifiDevicesSetActivity).getAliDeviceVo().getId(),
							WifiDevicesSetActivity.getDeviceNo(wifiDevicesSetActivity),
							wifiDevicesSetActivity.TAG);
				} else if ("PARK".equals(WifiDevicesSetActivity.getModelType(wifiDevicesSetActivity))) {
					// PARK passes the activity's deviceId field instead of the aliDeviceVo id used
					// by the other delete calls.
					ApiRequests.deletePark(wifiDevicesSetActivity, WifiDevicesSetActivity.getHandler(wifiDevicesSetActivity), WifiDevicesSetActivity.getUserId(wifiDevicesSetActivity), wifiDevicesSetActivity.deviceId, WifiDevicesSetActivity.getDeviceNo(wifiDevicesSetActivity), wifiDevicesSetActivity.TAG);
				} else {
					// This fallback is the only path that shows a progress dialog before the
					// request.
					wifiDevicesSetActivity.showProDialog(wifiDevicesSetActivity.getResources().getString(R.string.deling_device));
					ApiRequests.deleteDevice(2, 3,
							wifiDevicesSetActivity,
							WifiDevicesSetActivity.getHandler(wifiDevicesSetActivity),
							WifiDevicesSetActivity.getUserId(wifiDevicesSetActivity),
							WifiDevicesSetActivity.getDeviceVo(wifiDevicesSetActivity).getAliDeviceVo().getId(),
							WifiDevicesSetActivity.getDeviceNo(wifiDevicesSetActivity),
							wifiDevicesSetActivity.TAG);
				}
				break;
		}
	}
}
