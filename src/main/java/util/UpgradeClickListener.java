/*
 * Handles the two buttons of a device update dialog. Either button first saves Integer 1 under the
 * latest version joined with the device id when DeviceUpdateDialog.isRemindChecked is true, then
 * dismisses the dialog. The right button also starts an update activity chosen by device type,
 * passing that type and an autoUpdate flag set to true.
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

public final class UpgradeClickListener implements View.OnClickListener {
	final UpgradeVersionInfoVo upgradeVersionInfo;
	final String deviceId;
	final String deviceType;
	final Context context;
	final DeviceUpdateDialog dialog;
	
	public UpgradeClickListener(DeviceUpdateDialog dialog, Context context, UpgradeVersionInfoVo upgradeVersionInfo, String deviceId, String deviceType) {
		this.dialog = dialog;
		this.context = context;
		this.upgradeVersionInfo = upgradeVersionInfo;
		this.deviceId = deviceId;
		this.deviceType = deviceType;
	}
	
	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.btn_left) {
			if (DeviceUpdateDialog.isRemindChecked()) {
				// The key joins the version and the device id with no separator: version 1.2 and
				// device 77 give "1.277".
				PrefsUtils.putPreference(context, Integer.valueOf(1), (upgradeVersionInfo.getLatestVersion() + deviceId));
			}
			dialog.dismiss();
		} else if (v.getId() == R.id.btn_right) {
			if (DeviceUpdateDialog.isRemindChecked()) {
				PrefsUtils.putPreference(context, Integer.valueOf(1), (upgradeVersionInfo.getLatestVersion() + deviceId));
			}
			dialog.dismiss();
			// These three Bluetooth types go to the BLE update screen; every other type, null
			// included, goes to the general firmware screen.
			if (TextUtils.equals(deviceType, "BLUETOOTH_EGB18") || TextUtils.equals(deviceType, "BLUETOOTH_RD") || TextUtils.equals(deviceType, "BLUETOOTH_EGA14")) {
				Intent updateIntent = new Intent(context, BleFirmwareUpdatesActivity.class);
				updateIntent.putExtra("deviceType", deviceType);
				updateIntent.putExtra("autoUpdate", true);
				context.startActivity(updateIntent);
			} else {
				Intent updateIntent = new Intent(context, FirmwareUpdatesActivity.class);
				updateIntent.putExtra("deviceType", deviceType);
				updateIntent.putExtra("autoUpdate", true);
				context.startActivity(updateIntent);
			}
		}
	}
}
