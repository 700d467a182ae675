/*
 * Acts on the smart-door settings dialog buttons. Cancel only closes the dialog. OK either writes
 * the assistance value to the device as a spaced hex command when isSynAssisten is set, or queries
 * the Bluetooth card list. For the query, the boolean and the handler code depend on whether the
 * device's primary-user value is 1. On OK the dialog closes after the command or query is issued.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

// 确认时按主用户与否提交不同请求，或下发协助设置
public final class SmartDoorDialogListener2 implements DeviceSetDialog.DialogListener {
    private final BleSmartDoorDetailActivity this$0;

    public SmartDoorDialogListener2(BleSmartDoorDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onClick(View view) {
        // Clicks on views with other ids are ignored and leave the dialog open.
        if (view.getId() == R.id.dialog_cancel) {
            BleSmartDoorDetailActivity.getSetDialog(this$0).dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            // isSynAssisten is checked first, so the primary-user test is skipped while it is set.
            if (this$0.isSynAssisten) {
                this$0.writeCommand(CommonUtils.formatHexSpaced(this$0.assistenValue));
            } else if (BleSmartDoorDetailActivity.getDevice(this$0).getPrimaryUser().intValue() == 1) {
                ApiRequests.queryBluetoothCardList(this$0, BleSmartDoorDetailActivity.getUserId(this$0), BleSmartDoorDetailActivity.getToken(this$0), "" + BleSmartDoorDetailActivity.getDeviceId(this$0), Boolean.FALSE, BleSmartDoorDetailActivity.getHandler(this$0), 20, ((BaseActivity) this$0).TAG);
            } else {
                ApiRequests.queryBluetoothCardList(this$0, BleSmartDoorDetailActivity.getUserId(this$0), BleSmartDoorDetailActivity.getToken(this$0), "" + BleSmartDoorDetailActivity.getDeviceId(this$0), Boolean.TRUE, BleSmartDoorDetailActivity.getHandler(this$0), 23, ((BaseActivity) this$0).TAG);
            }

            BleSmartDoorDetailActivity.getSetDialog(this$0).dismiss();
        }
    }
}
