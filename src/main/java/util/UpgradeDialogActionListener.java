/*
 * Handles both buttons of a DeviceUpdateDialog. Either button first saves a preference when
 * DeviceUpdateDialog.isRemindChecked() returns true, then dismisses the dialog. btn_right also
 * opens a firmware update screen chosen by deviceType, with autoUpdate set to true. Clicks on
 * views with other IDs do nothing.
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

public final class UpgradeDialogActionListener implements View.OnClickListener {
    final DeviceUpdateDialog dialog;
    final UpgradeVersionInfoVo upgradeVersionInfo;
    final String deviceId, deviceType;
    final Context context;

    public UpgradeDialogActionListener(DeviceUpdateDialog dialog, Context context, UpgradeVersionInfoVo upgradeVersionInfo, String deviceId, String deviceType) {
        this.dialog = dialog;
        this.context = context;
        this.upgradeVersionInfo = upgradeVersionInfo;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            // The remind state comes from a static method, not from this dialog instance. The
            // stored value joins the latest version and deviceId with no separator, e.g. "x" and
            // "y" give "xy".
            if (DeviceUpdateDialog.isRemindChecked()) {
                PrefsUtils.putPreference(context, 1, upgradeVersionInfo.getLatestVersion() + deviceId);
            }
            dialog.dismiss();
        } else if (v.getId() == R.id.btn_right) {
            // The preference is written before dismissing, in the same way as for btn_left.
            if (DeviceUpdateDialog.isRemindChecked()) {
                PrefsUtils.putPreference(context, 1, upgradeVersionInfo.getLatestVersion() + deviceId);
            }
            dialog.dismiss();
            // Three Bluetooth types go to BleFirmwareUpdatesActivity; others, null included, go to
            // FirmwareUpdatesActivity.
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
