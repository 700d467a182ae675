/*
 * Responds to the two buttons of a DeviceUpdateDialog. When the static remind check is on, both
 * buttons save the latest version joined to deviceId before closing the dialog. Only btn_right
 * then starts an update screen for deviceType, with autoUpdate set to true. Other view IDs are
 * ignored.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.UpgradeVersionInfoVo;
import com.sylator.xhouse.iot.ui.activity.BleFirmwareUpdatesActivity;
import com.sylator.xhouse.iot.ui.activity.FirmwareUpdatesActivity;

public final class UpgradeDialogClickListener implements View.OnClickListener {
    final DeviceUpdateDialog dialog;
    final UpgradeVersionInfoVo upgradeVersionInfo;
    final String deviceId, deviceType;
    final Context context;

    public UpgradeDialogClickListener(DeviceUpdateDialog dialog, Context context, UpgradeVersionInfoVo upgradeVersionInfo, String deviceId, String deviceType) {
        this.dialog = dialog;
        this.context = context;
        this.upgradeVersionInfo = upgradeVersionInfo;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            // The concatenation has no separator, so version "x" with deviceId "y" is stored as
            // "xy"; nothing is written while isRemindChecked() is false.
            if (DeviceUpdateDialog.isRemindChecked()) {
                PrefsUtils.putPreference(context, 1, upgradeVersionInfo.getLatestVersion() + deviceId);
            }
            dialog.dismiss();
        } else if (v.getId() == R.id.btn_right) {
            if (DeviceUpdateDialog.isRemindChecked()) {
                PrefsUtils.putPreference(context, 1, upgradeVersionInfo.getLatestVersion() + deviceId);
            }
            // The dialog is closed before the update screen is started.
            dialog.dismiss();
            // TextUtils.equals tolerates null, so a null deviceType falls through to
            // FirmwareUpdatesActivity; only BLUETOOTH_EGB18, BLUETOOTH_RD and BLUETOOTH_EGA14 open
            // BleFirmwareUpdatesActivity.
            if (TextUtils.equals(deviceType, "BLUETOOTH_EGB18") || TextUtils.equals(deviceType, "BLUETOOTH_RD") || TextUtils.equals(deviceType, "BLUETOOTH_EGA14")) {
                Intent intent = new Intent(context, BleFirmwareUpdatesActivity.class);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("autoUpdate", true);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, FirmwareUpdatesActivity.class);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("autoUpdate", true);
                context.startActivity(intent);
            }
        }
    }
}
