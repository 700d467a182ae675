/*
 * Handles the two buttons of a device setting dialog on the Wi-Fi device settings screen. Cancel
 * only closes the dialog. OK sends a command made of "43" and the formatted BLE id through the
 * screen's sendSetMenu. When the screen's isShowpro flag is not set, OK also opens a progress
 * dialog, sets numcount to 10 and starts a WifiDevicesCountdownTimer. Either way the dialog is
 * dismissed last.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

import ble.BleCommandUtils;

// 实现DialogListener接口的类
public final class AddDeviceDialogListener2 implements DeviceSetDialog1.DialogListener {
    public AddDeviceDialogListener2(WifiDevicesSetActivity activity) {
        this.owner = activity;
        this.activity = activity;
    }
    private final WifiDevicesSetActivity owner;
    /** The same screen, as the classes this one hands out read it. */
    final WifiDevicesSetActivity activity;


    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            // 点击取消按钮时的操作
            WifiDevicesSetActivity.getSetDialog(owner).dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            // 点击确定按钮后的操作
            String ss = "43" + BleCommandUtils.formatBleId(owner.bleId.trim());
            WifiDevicesSetActivity.sendSetMenu(owner, ss);
            // If isShowpro was already set, it is only cleared, and this click starts no progress
            // dialog and no timer.
            if(owner.isShowpro) {
                owner.isShowpro = false;
            }else{
                owner.isShowpro = false;
                WifiDevicesSetActivity.setProgressDialog(owner, new Object());
                owner.showProDialog(owner.getResources().getString(R.string.device_wifi_add_card_step));
                owner.numcount = 10;
                // The timer gets this listener rather than the screen, and reads the screen
                // through the activity field.
                WifiDevicesSetActivity.setCountDownTimer(owner, new WifiDevicesCountdownTimer(this).start());
            }

            WifiDevicesSetActivity.getSetDialog(owner).dismiss();
        }
    }
}
