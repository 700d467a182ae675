/*
 * Confirm listener for deleting chosen cards: cancel dismisses the host dialog, and OK takes one
 * of two paths by host.hasBleControl before dismissing it. With the flag set the list goes to
 * ApiRequests.deleteBluetoothCards; otherwise the host syncs the chosen cards in a batch.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 092蓝牙设备删除卡确认对话框的点击监听
 */
public class Ble092CardDeleteDialogListener implements DeviceSetDialog.DialogListener {

    private final List delList;
    private final Ble092CardListActivity host;

    public Ble092CardDeleteDialogListener(Ble092CardListActivity host, ArrayList delList) {
        this.host = host;
        this.delList = delList;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            Ble092CardListActivity.getSetDialog(host).dismiss();

        } else if (v.getId() == R.id.dialog_ok) {

            if (host.hasBleControl) {
                Log.e("controll", Ble092CardListActivity.getController(host).isConnected() + "");
                // isDelDevice is set only if the controller reports a connection; the server
                // request is sent either way.
                if (Ble092CardListActivity.getController(host).isConnected()) {
                    host.isDelDevice = true;
                }
                host.showProDialog();
                ApiRequests.deleteBluetoothCards(host, host.mHandler, Ble092CardListActivity.getUserId(host),
                        Ble092CardListActivity.getToken(host), Ble092CardListActivity.getDeviceId(host), host.TAG,
                        delList);

            } else {

                host.isDelDevice = true;
                // The sync counter restarts at 1 before the batch starts, and the progress dialog
                // appears after that call.
                host.sycnNum = 1;
                Ble092CardListActivity.syncChosenCardsBatch(host, true);
                host.showProDialog();
            }
            Ble092CardListActivity.getSetDialog(host).dismiss();
        }
    }
}
