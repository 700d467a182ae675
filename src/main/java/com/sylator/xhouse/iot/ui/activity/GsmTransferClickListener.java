/*
 * Shows the transfer confirmation dialog for the GSM device selected in the recovery list, or does
 * nothing when the device list is null or empty.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.DeviceInfo;

public final class GsmTransferClickListener implements View.OnClickListener {
    final GsmNumberRecoveryActivity activity;

    public GsmTransferClickListener(GsmNumberRecoveryActivity gsmNumberRecoveryActivity) {
        this.activity = gsmNumberRecoveryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (GsmNumberRecoveryActivity.getDeviceList(this.activity) == null || GsmNumberRecoveryActivity.getDeviceList(this.activity).size() <= 0) {
            return;
        }
        GsmNumberRecoveryActivity gsmNumberRecoveryActivity = this.activity;
        String string = gsmNumberRecoveryActivity.getResources().getString(R.string.gsm_transfeedremind);
        // The template is upper-cased before "XXX" is replaced, and the device number is inserted
        // unchanged. For example, "transfer xxx" becomes "TRANSFER XXX" and then "TRANSFER 123"
        // for number 123.
        GsmNumberRecoveryActivity.showSetDialog(gsmNumberRecoveryActivity, string.toUpperCase().replace("XXX", ((DeviceInfo) GsmNumberRecoveryActivity.getDeviceList(this.activity).get(GsmNumberRecoveryActivity.getRfHostrecoveryListAdapter(this.activity).getthisPosition())).getDeviceNo()));
    }
}
