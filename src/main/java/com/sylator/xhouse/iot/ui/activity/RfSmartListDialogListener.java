/*
 * Button handler for the device set dialog shown for one entry of the RF smart list. Cancel only
 * dismisses the dialog, while OK adds or unbinds the entry at the stored position.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class RfSmartListDialogListener implements DeviceSetDialog.DialogListener {
    final RfSmartListActivity owner;
    /**
     * Index into the activity's device info list, fixed when the listener is created; the entry is
     * read from the list as it stands at click time.
     */
    final int position;

    public RfSmartListDialogListener(RfSmartListActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            RfSmartListActivity.getSetDialog(owner).dismiss();
            return;
        }

        if (id == R.id.dialog_ok) {
            String hostId = ((DeviceInfo) RfSmartListActivity.getDeviceInfoList(owner).get(position)).getHostId();
            // A device without a hostId is bound to this host. Any other device is unbound by its id
            // through unbindRfDevice.
            if (TextUtils.isEmpty(hostId)) {
                try {
                    RfSmartListActivity.addRfDevice(owner, (DeviceInfo) RfSmartListActivity.getDeviceInfoList(owner).get(position));
                } catch (Exception e) {
                    // If the call throws, the method returns before dismissing, so the dialog
                    // stays open.
                    return;
                }
            } else {
                try {
                    RfSmartListActivity.unbindRfDevice(owner, ((DeviceInfo) RfSmartListActivity.getDeviceInfoList(owner).get(position)).getId());
                } catch (Exception e) {
                    return;
                }
            }

            // Reached only when the add or unbind call returned normally.
            RfSmartListActivity.getSetDialog(owner).dismiss();
        }
    }
}
