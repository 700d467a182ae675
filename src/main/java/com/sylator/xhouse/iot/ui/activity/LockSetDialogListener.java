/*
 * Handles the two buttons of the device settings dialog: cancel only closes it, while OK deletes
 * the device according to the type the activity holds. Smart locks go straight to a server delete
 * request. For the listed Bluetooth types, the device is either handed to a BleMessage posted on
 * the EventBus, when its primary-user value is 1, or deleted through a server request. Request
 * results come back through the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class LockSetDialogListener implements DeviceSetDialog.DialogListener {

    public LockSetDialogListener(LockOrBluetoothSetActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dialog_cancel) {
            LockOrBluetoothSetActivity.getMSetDialog(outer).dismiss();

        } else if (i == R.id.dialog_ok) {
            // The stored device type must be non-null, because equals is called on it directly.
            if (LockOrBluetoothSetActivity.getDeviceType(outer).equals("SMART_LOCK")) {//删除智能门锁
                ApiRequests.deleteSmartLock(2, 3, outer, LockOrBluetoothSetActivity.getMHandler(outer),
                        LockOrBluetoothSetActivity.getUserId(outer), LockOrBluetoothSetActivity.getSmartLock(outer).getId(),
                        LockOrBluetoothSetActivity.getToken(outer), outer.TAG);
            } else if (LockOrBluetoothSetActivity.getDeviceType(outer).equals("BLUETOOTH_AW08") ||
                    LockOrBluetoothSetActivity.getDeviceType(outer).equals("BLUETOOTH_CONTROL") ||
                    "BLUETOOTH_RD".equals(LockOrBluetoothSetActivity.getDeviceType(outer)) ||
                    "BLUETOOTH_092BLE1".equals(LockOrBluetoothSetActivity.getDeviceType(outer)) ||
                    "BLUETOOTH_SM18BLE".equals(LockOrBluetoothSetActivity.getDeviceType(outer)) || LockOrBluetoothSetActivity.getDeviceType(outer).equals("BLUETOOTH_CONTROL_092") ||
                    LockOrBluetoothSetActivity.getDeviceType(outer).equals("BLUETOOTH_BleTKM")) {
                Log.e("dedada","" + LockOrBluetoothSetActivity.getBluetoothControl(outer).getPrimaryUser());
                // A primary-user value of 1 leaves the deletion to whatever subscribes to
                // BleMessage(0, 0), instead of calling the server here.
                if (LockOrBluetoothSetActivity.getBluetoothControl(outer).getPrimaryUser() == 1) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new BleMessage(0, 0));
                } else {
                    ApiRequests.deleteBluetoothDevice(2, 3, outer, LockOrBluetoothSetActivity.getMHandler(outer),
                            LockOrBluetoothSetActivity.getUserId(outer), LockOrBluetoothSetActivity.getBluetoothControl(outer).getId(),
                            LockOrBluetoothSetActivity.getToken(outer), outer.TAG);
                }
            }
            // This runs on every OK press, including types that match neither branch, so the
            // dialog closes even when nothing was sent.
            LockOrBluetoothSetActivity.getMSetDialog(outer).dismiss();
        }
    }

    final LockOrBluetoothSetActivity outer;
}
