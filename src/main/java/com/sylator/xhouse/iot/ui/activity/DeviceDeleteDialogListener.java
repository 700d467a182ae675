/*
 * Handles the barrier dialog buttons on the card and password list screen. Cancel only dismisses.
 * OK with a non-empty key code copies the key code, device id, delete list and encoded BLE address
 * into the owner, shows a progress dialog and looks up the device's type and status in
 * partdeviceList. Status 1 then shows the delete dialog directly; any other status starts a BLE
 * connection and posts CardPwdClearTask 10 s later. The dialog is dismissed on every OK path.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceBarrierDialog1$DialogListener;

import java.util.ArrayList;
import java.util.List;

public final class DeviceDeleteDialogListener implements DeviceBarrierDialog1$DialogListener {
    final List val$delList;
    final Ble092CardPwdListActivity owner;
    /**
     * Holds the same activity as owner; both are set from the constructor's single argument.
     */
    final Ble092CardPwdListActivity activity;

    public DeviceDeleteDialogListener(Ble092CardPwdListActivity activity, ArrayList list) {
        this.val$delList = list;
        this.owner = activity;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v, String keyCode, Long deviceId, String bleAddress) {
        int deviceStatus = 0;
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            this.owner.deviceBarrierDialog1.dismiss();
        } else if (id == R.id.dialog_ok) {
            if (TextUtils.isEmpty(keyCode)) {
                this.owner.deviceBarrierDialog1.dismiss();
                return;
            }
            this.owner.deviceNo = keyCode;
            Ble092CardPwdListActivity activity = this.owner;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(deviceId);
            stringBuilder.append("");
            // The Long device id becomes its decimal string, e.g. 42 gives "42"; a null id gives
            // "null".
            Ble092CardPwdListActivity.setDeviceId(activity, stringBuilder.toString());
            this.owner.delList = this.val$delList;
            this.owner.bleId = protocol.BleProtocolHelper.encodeHex(bleAddress);
            this.owner.showProDialog();
            if (this.owner.partdeviceList != null) {
                for (int j = 0; j < this.owner.partdeviceList.size(); j++) {
                    // Ids are compared as strings. Every entry is checked, so with duplicate ids
                    // the last match sets the type and status.
                    if (TextUtils.equals(this.owner.partdeviceList.get(j).getId() + "", deviceId + "")) {
                        Ble092CardPwdListActivity.setChooseDeviceType(this.owner, this.owner.partdeviceList.get(j).getDeviceType());
                        deviceStatus = this.owner.partdeviceList.get(j).getStatus();
                    }
                }
            }
            CameraLogUtils.logIntAndString(deviceStatus, "", "status");
            // When no entry matches, deviceStatus stays 0 and the BLE path is taken.
            if (deviceStatus == 1) {
                this.owner.hasBleControl = false;
                this.owner.showDeleteDialog(this.val$delList);
            } else {
                // The chosen type is cleared and isSHowDel is set before connectBle.
                // CardPwdClearTask is posted 10000 ms later on the calling thread's Looper.
                Ble092CardPwdListActivity.setChooseDeviceType(this.owner, "");
                this.owner.isSHowDel = true;
                new Handler().postDelayed(new CardPwdClearTask(this), 10000L);
                this.owner.connectBle();
            }
            this.owner.deviceBarrierDialog1.dismiss();
        }
    }
}
