/*
 * Handles the two buttons of a FirmwareUpdateDialog. Each button saves a key built from the
 * versions and device id when the remind box is checked, then dismisses the dialog. Only the right
 * button then starts the firmware update. All values are captured once in the constructor.
 */
package util;

import android.content.Context;
import android.view.View;

import com.sylator.xhouse.iot.R;
import firmware.update.FirmwareUtils;

/**
 * 点击确认或更新的回调
 */
public final class ConfirmClickListener implements View.OnClickListener {
    final FirmwareUpdateDialog dialog;
    final String bleCurrentVersion;
    final String wifiCurrentVersion;
    final String deviceId;
    final Context context;
    final String deviceType;
    final boolean hasBleControl;
    final String bleId;
    final String deviceNo;
    public ConfirmClickListener(FirmwareUpdateDialog firmwareUpdateDialog, String bleCurrentVersion, String wifiCurrentVersion,
                                String deviceId, Context context, String deviceType, boolean hasBleControl,
                                String bleId, String deviceNo) {
        this.dialog = firmwareUpdateDialog;
        this.bleCurrentVersion = bleCurrentVersion;
        this.wifiCurrentVersion = wifiCurrentVersion;
        this.deviceId = deviceId;
        this.context = context;
        this.deviceType = deviceType;
        this.hasBleControl = hasBleControl;
        this.bleId = bleId;
        this.deviceNo = deviceNo;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_left) {
            // The two versions are joined with no separator, so "1.2" and "3.4" give "1.23.4". A
            // null version appears as the text "null".
            String currentVersion = bleCurrentVersion + wifiCurrentVersion;
            if (dialog.isRemindChecked()) {
                cn.jiguang.a.LogAndViewSteps.logWithValueAndSuffix(new StringBuilder().append(bleCurrentVersion).append(wifiCurrentVersion),
                        deviceId, "", "ssssss");
                // The saved value is the versions followed by the device id, for example
                // "1.23.4dev7".
                PrefsUtils.putPreference(context, 1, currentVersion + deviceId);
            }
            dialog.dismiss();
        } else if (id == R.id.btn_right) {
            String currentVersion = bleCurrentVersion + wifiCurrentVersion;
            if (dialog.isRemindChecked()) {
                PrefsUtils.putPreference(context, 1, currentVersion + deviceId);
            }
            dialog.dismiss();
            // Runs after dismiss, so the dialog is already closed if this call fails.
            FirmwareUtils.startFirmwareUpdate(context, deviceType, hasBleControl, bleId, deviceNo);
        }
    }
}
