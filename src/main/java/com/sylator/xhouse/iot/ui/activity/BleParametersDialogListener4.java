/*
 * Button handler for the parameter-setting dialog. Cancel only dismisses it. OK sets isSetRemote
 * from the device type, sends command 30 carrying the device's BLE id, and then dismisses.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.BleParametersSetDialog;

import protocol.BleProtocolHelper;

// 参数设置对话框的按钮监听
public final class BleParametersDialogListener4 implements BleParametersSetDialog.DialogListener {
    final BleParametersSetListActivity activity;

    public BleParametersDialogListener4(BleParametersSetListActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View v) {
        int dialogOk = v.getId();
        if (dialogOk == R.id.dialog_cancel) {
            BleParametersSetListActivity.getSetDialog1(activity).dismiss();
        } else if (dialogOk == R.id.dialog_ok) {
            // EGB18 sets 1, EGA14 and EGA17 set 0, and any other type keeps the previous value.
            if (TextUtils.equals(activity.deviceType, "BLUETOOTH_EGB18")) {
                activity.isSetRemote = 1;
            } else if (TextUtils.equals(activity.deviceType, "BLUETOOTH_EGA14") || TextUtils.equals(activity.deviceType, "BLUETOOTH_EGA17")) {
                activity.isSetRemote = 0;
            }
            // With BLE control, the trimmed id follows "30 " as plain text. Otherwise
            // BleProtocolHelper encodes it and the result is appended with no space.
            if (activity. hasBleControl) {
                BleParametersSetListActivity.writeBleCommand(activity,"30 " + activity.bleId.trim());
            } else {
                BleParametersSetListActivity.sendEncodedCommand(activity,"30" + BleProtocolHelper.encodeAddress(activity.bleId.trim()));
            }
            BleParametersSetListActivity.getSetDialog1(activity).dismiss();
        }
    }
}
