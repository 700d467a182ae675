/*
 * Click handler for a FirmwareUpdateDialog. It reads the remind box from this dialog instance,
 * saves the flag through PrefsUtils and dismisses the dialog. On the right button it also passes
 * the captured device fields to FirmwareUtils.
 */
package util;

import android.content.Context;
import android.view.View;

import com.sylator.xhouse.iot.R;
import firmware.update.FirmwareUtils;

/**
 * Buttons of the optional Wi-Fi and BLE firmware update dialog. When the remind box is checked,
 * either button stores 1 under bleVersion + wifiVersion + deviceId, the key the check reads;
 * btn_right then opens the update screen.
 */
public final class FirmwareUpgradeClickListener implements View.OnClickListener {
    final FirmwareUpdateDialog dialog;
    final String bleVersion;
    final String wifiVersion;
    final String deviceId;
    final Context context;
    final String deviceType;
    final boolean hasBleControl;
    final String bleId;
    final String deviceNo;

    public FirmwareUpgradeClickListener(FirmwareUpdateDialog dialog, String bleVersion, String wifiVersion, String deviceId,
                                        Context context, String deviceType, boolean hasBleControl, String bleId, String deviceNo) {
        this.dialog = dialog;
        this.bleVersion = bleVersion;
        this.wifiVersion = wifiVersion;
        this.deviceId = deviceId;
        this.context = context;
        this.deviceType = deviceType;
        this.hasBleControl = hasBleControl;
        this.bleId = bleId;
        this.deviceNo = deviceNo;
    }

    @Override
    public final void onClick(View v) {
        // A view other than btn_left or btn_right falls through both branches, so the dialog stays
        // open and nothing is saved.
        if (v.getId() == R.id.btn_left) {
            if (dialog.isRemindChecked()) {
                // Example: bleVersion "1.0", wifiVersion "2.0" and deviceId "9" give the key
                // "1.02.09". The parts are joined with no separators, in exactly this order.
                PrefsUtils.putPreference(context, 1, bleVersion + wifiVersion + deviceId);
            }
            dialog.dismiss();
        } else if (v.getId() == R.id.btn_right) {
            if (dialog.isRemindChecked()) {
                PrefsUtils.putPreference(context, 1, bleVersion + wifiVersion + deviceId);
            }
            dialog.dismiss();
            // deviceType, hasBleControl, bleId and deviceNo are passed on unchanged, as they were
            // captured in the constructor.
            FirmwareUtils.startFirmwareUpdate(context, deviceType, hasBleControl, bleId, deviceNo);
        }
    }
}
