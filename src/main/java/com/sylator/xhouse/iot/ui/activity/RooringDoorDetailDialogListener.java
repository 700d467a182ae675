/*
 * Handles the buttons of the set dialog in BleRooringDoorDetailActivity. Cancel only closes the
 * dialog. OK queries the Bluetooth card list for the activity's device, picking the arguments by
 * whether the Bluetooth control's getPrimaryUser returns 1, and then closes the dialog. The query
 * is given the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class RooringDoorDetailDialogListener implements DeviceSetDialog.DialogListener {
    final BleRooringDoorDetailActivity detailActivity;

    public RooringDoorDetailDialogListener(BleRooringDoorDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener
    public final void onClick(View v) {
        int id = v.getId();
        // The return keeps a cancel tap from reaching the OK branch.
        if (id == R.id.dialog_cancel) {
            BleRooringDoorDetailActivity.getSetDialog(this.detailActivity).dismiss();
            return;
        }
        if (id == R.id.dialog_ok) {
            // A getPrimaryUser value of 1 sends Boolean.FALSE with 20; any other value sends
            // Boolean.TRUE with 23. Both calls share the user id, the token, the device id as a
            // string, the handler and the TAG.
            if (BleRooringDoorDetailActivity.getBluetoothControl(this.detailActivity).getPrimaryUser() == 1) {
                BleRooringDoorDetailActivity bleRooringDoorDetailActivity = this.detailActivity;
                ApiRequests.queryBluetoothCardList(bleRooringDoorDetailActivity, BleRooringDoorDetailActivity.getUserId(bleRooringDoorDetailActivity), BleRooringDoorDetailActivity.getToken(this.detailActivity), "" + BleRooringDoorDetailActivity.getBluetoothDeviceId(this.detailActivity), Boolean.FALSE, BleRooringDoorDetailActivity.getHandler(this.detailActivity), 20, ((BaseActivity) this.detailActivity).TAG);
            } else {
                BleRooringDoorDetailActivity bleRooringDoorDetailActivity2 = this.detailActivity;
                ApiRequests.queryBluetoothCardList(bleRooringDoorDetailActivity2, BleRooringDoorDetailActivity.getUserId(bleRooringDoorDetailActivity2), BleRooringDoorDetailActivity.getToken(this.detailActivity), "" + BleRooringDoorDetailActivity.getBluetoothDeviceId(this.detailActivity), Boolean.TRUE, BleRooringDoorDetailActivity.getHandler(this.detailActivity), 23, ((BaseActivity) this.detailActivity).TAG);
            }
            // The dialog is dismissed after the query call in both branches; a view matching
            // neither id does nothing.
            BleRooringDoorDetailActivity.getSetDialog(this.detailActivity).dismiss();
        }
    }
}
