/*
 * Shows a dialog with the device number of the host currently selected in the recovery list.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

public final class RfHostIdClickListener implements View.OnClickListener {
    final RfHostRecoveryActivity owner;

    public RfHostIdClickListener(RfHostRecoveryActivity rfHostRecoveryActivity) {
        owner = rfHostRecoveryActivity;
    }

    @Override
    public void onClick(View v) {
        int i = 0;
        List<DeviceInfo> deviceList = RfHostRecoveryActivity.getDeviceList(owner);
        if (deviceList == null) {
            // i becomes 1 only for a null list, so (i ^ 1) != 0 means the list exists. For
            // example, null gives 1 ^ 1 = 0 and nothing happens.
            i = 1;
        }
        // An empty list is also skipped, which keeps the get() below from failing on index 0.
        if ((i ^ 1) != 0 && RfHostRecoveryActivity.getDeviceList(owner).size() > 0) {
            String string = owner.getResources().getString(R.string.rf_host_id);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(string);
            // The adapter's current position picks the entry. That position must be less than the
            // list size.
            stringBuilder.append(((DeviceInfo) RfHostRecoveryActivity.getDeviceList(owner)
                    .get(RfHostRecoveryActivity.getRfHostrecoveryListAdapter(owner).getthisPosition())).getDeviceNo());
            RfHostRecoveryActivity.showDialog(owner, stringBuilder.toString());
        }
    }
}
