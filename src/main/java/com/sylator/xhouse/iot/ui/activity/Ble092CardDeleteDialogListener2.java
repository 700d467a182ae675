/*
 * Drives the confirm dialog for deleting the cards in delList from the BLE 092 card screen. Cancel
 * just closes the dialog. Confirm sets the activity's delete state and shows a progress dialog.
 * With no BLE control it then runs a password-card sync; with BLE control it asks the server to
 * delete delList. The dialog closes after either path.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

import java.util.List;

public final class Ble092CardDeleteDialogListener2 implements DialogListener {
    final Ble092CardPwdListActivity activity;
    final List delList;

    public Ble092CardDeleteDialogListener2(Ble092CardPwdListActivity bLE092CardPwdListActivity, List list) {
        this.activity = bLE092CardPwdListActivity;
        this.delList = list;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            Ble092CardPwdListActivity.getSetDialog(this.activity).dismiss();
        } else if (id == R.id.dialog_ok) {
            if (!this.activity.hasBleControl) {
                this.activity.isDelDevice = true;
                // Without BLE control the delete goes through the card sync, with the sync counter
                // reset to 1.
                this.activity.sycnNum = 1;
                Ble092CardPwdListActivity.syncPasswordCards(this.activity, true);
                this.activity.showProDialog();
            } else {
                Log.e("controll", Ble092CardPwdListActivity.getController(this.activity).isConnected()+"");
                // isDelDevice is set only when the BLE controller reports a connection, but the
                // server delete is requested either way.
                if (Ble092CardPwdListActivity.getController(this.activity).isConnected()) {
                    this.activity.isDelDevice = true;
                }
                this.activity.showProDialog();
                ApiRequests.deleteBluetoothCards(this.activity, this.activity.mHandler, Ble092CardPwdListActivity.getUserId(this.activity), Ble092CardPwdListActivity.getToken(this.activity), Ble092CardPwdListActivity.getDeviceId(this.activity), this.activity.TAG, this.delList);
            }
            Ble092CardPwdListActivity.getSetDialog(this.activity).dismiss();
        }
    }
}
