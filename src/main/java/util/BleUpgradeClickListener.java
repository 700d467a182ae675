/*
 * Click handler for a DeviceUpdateDialog. It reads the remind box, saves the do-not-remind flag
 * through PrefsUtils and dismisses the dialog. For the right button it also hands the device
 * fields kept at construction to FirmwareUtils.
 */
package util;

import android.content.Context;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.UpgradeVersionInfoVo;
import firmware.update.FirmwareUtils;

/**
 * Buttons of the optional BLE firmware update dialog. When the remind box is checked, either
 * button stores 1 under latestVersion + deviceId; btn_right then opens the update screen.
 */
public final class BleUpgradeClickListener implements View.OnClickListener {
    final DeviceUpdateDialog dialog;
    final Context context;
    final UpgradeVersionInfoVo upgradeVersionInfo;
    final String deviceId;
    final String deviceType;
    final String bleId;
    final String deviceNo;
    final boolean hasBleControl;

    public BleUpgradeClickListener(DeviceUpdateDialog dialog, Context context, UpgradeVersionInfoVo upgradeVersionInfo, String deviceId,
                                   String deviceType, String bleId, String deviceNo, boolean hasBleControl) {
        this.dialog = dialog;
        this.context = context;
        this.upgradeVersionInfo = upgradeVersionInfo;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.bleId = bleId;
        this.deviceNo = deviceNo;
        this.hasBleControl = hasBleControl;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            // isRemindChecked is called on DeviceUpdateDialog as a class, so the box state is read
            // statically rather than from the dialog field held here.
            if (DeviceUpdateDialog.isRemindChecked()) {
                // The key joins the version and the id with no separator: latest version "2.1" and
                // device id "7" give "2.17". Any reader of this flag must join the same two
                // strings in the same order.
                PrefsUtils.putPreference(context, 1, upgradeVersionInfo.getLatestVersion() + deviceId);
            }
            dialog.dismiss();
        } else if (v.getId() == R.id.btn_right) {
            if (DeviceUpdateDialog.isRemindChecked()) {
                PrefsUtils.putPreference(context, 1, upgradeVersionInfo.getLatestVersion() + deviceId);
            }
            dialog.dismiss();
            // This runs only after dismiss and only for btn_right. Clicks from any other view id
            // do nothing at all, not even dismiss.
            FirmwareUtils.startFirmwareUpdate(context, deviceType, hasBleControl, bleId, deviceNo);
        }
    }
}
