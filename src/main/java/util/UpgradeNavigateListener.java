/*
 * Starts the firmware update for one device when the right button of a FirmwareUpdateDialog is
 * tapped, closing the dialog first. Clicks on any other view, the left button included, do
 * nothing.
 */
package util;

import android.content.Context;
import android.view.View;

import com.sylator.xhouse.iot.R;
import firmware.update.FirmwareUtils;

public final class UpgradeNavigateListener implements View.OnClickListener {
    final FirmwareUpdateDialog dialog;
    final Context context;
    final String deviceType;
    final boolean hasBleControl;
    final String bleId;
    final String deviceNo;

    public UpgradeNavigateListener(FirmwareUpdateDialog dialog, Context context, String deviceType,
                                   boolean hasBleControl, String bleId, String deviceNo) {
        this.dialog = dialog;
        this.context = context;
        this.deviceType = deviceType;
        this.hasBleControl = hasBleControl;
        this.bleId = bleId;
        this.deviceNo = deviceNo;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_right) {
            dialog.dismiss();
            // The stored device details are passed to FirmwareUtils unchanged.
            FirmwareUtils.startFirmwareUpdate(context, deviceType, hasBleControl, bleId, deviceNo);
        }
    }
}
