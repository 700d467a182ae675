/*
 * Confirm listener for the device settings submit dialog, where the host's click flag blocks
 * repeat submissions.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

/**
 * 设置设备---提交确认
 */
public class XHLoraDeviceSetDialogListener implements DeviceSetDialog.DialogListener {

    private final XHLoraDeviceSetActivity host;

    public XHLoraDeviceSetDialogListener(XHLoraDeviceSetActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            XHLoraDeviceSetActivity.getSetDialog(host).dismiss();
            // Cancel clears the flag so a later OK can submit again.
            XHLoraDeviceSetActivity.setClick(host, false);

        } else if (v.getId() == R.id.dialog_ok) {
            // A second OK while the flag is set returns at once; this listener does not clear the
            // flag after OK.
            if (XHLoraDeviceSetActivity.isClick(host)) {
                return;
            }
            XHLoraDeviceSetActivity.setClick(host, true);
            host.showProDialog();
            // XH_LR005 unbinds the related device; any other type goes to deleteDevice.
            if (XHLoraDeviceSetActivity.getCurrDeviceType(host).equals("XH_LR005")) {
                XHLoraDeviceSetActivity.unbindRelatedDevice(host);
            } else {
                XHLoraDeviceSetActivity.deleteDevice(host);
            }

        }
    }
}
