/*
 * Handles the buttons of the device-choice dialog on the card-number screen. Cancel, or OK with an
 * empty name, only dismisses the dialog. OK with a name stores the chosen id and name, queues
 * ClearDelListRunnable2 ten seconds later, sets isdSycn, then either syncs at once when the id
 * matches lastdeviceId or shows the progress and connect dialogs first.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceBarrierDialog1$DialogListener;

public final class BleCamerCardDialogListener implements DeviceBarrierDialog1$DialogListener {
    final BleCamerCardNoActivity bleCamerCardNoActivity;

    public BleCamerCardDialogListener(BleCamerCardNoActivity bleCamerCardNoActivity) {
        this.bleCamerCardNoActivity = bleCamerCardNoActivity;
    }

    @Override
    public final void onClick(View v, String deviceName, Long deviceId, String deviceSn) {
        if (v.getId() == R.id.dialog_cancel) {
            this.bleCamerCardNoActivity.deviceBarrierDialog2.dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            if (TextUtils.isEmpty(deviceName)) {
                this.bleCamerCardNoActivity.deviceBarrierDialog2.dismiss();
            } else {
                this.bleCamerCardNoActivity.deviceId = deviceId;
                this.bleCamerCardNoActivity.deviceName = deviceName;
                this.bleCamerCardNoActivity.delList = this.bleCamerCardNoActivity.delList;
                (new Handler()).postDelayed(new ClearDelListRunnable2(this), 10000L);
                this.bleCamerCardNoActivity.isdSycn = true;
                String logText = this.bleCamerCardNoActivity.deviceId + "==" + this.bleCamerCardNoActivity.lastdeviceId;
                Log.e("deviceId==", logText);
                // Both ids are compared as strings, so a null deviceId and a null lastdeviceId
                // both become "null" and count as the same device.
                String selectedId = "" + deviceId;
                boolean sameDevice = TextUtils.equals(selectedId, "" + this.bleCamerCardNoActivity.lastdeviceId);
                if (!sameDevice) {
                    this.bleCamerCardNoActivity.showProDialog();
                    this.bleCamerCardNoActivity.showConnectDialog();
                } else {
                    BleCamerCardNoActivity.startSync(bleCamerCardNoActivity);
                }

                this.bleCamerCardNoActivity.deviceBarrierDialog2.dismiss();
            }
        }

    }
}
