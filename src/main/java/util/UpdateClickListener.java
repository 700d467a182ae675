/*
 * Handles the buttons of the shared DeviceUpdateDialog for one device. Either button dismisses the
 * dialog. When the remind box is checked, either button also saves a preference keyed by the
 * latest BLE version and the device id. The right button then opens the update screen that matches
 * the device type: one for Bluetooth-only types, one for combined Wi-Fi and Bluetooth types, and
 * the general firmware screen for the rest.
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
import com.sylator.xhouse.iot.ui.activity.WifiBleFirmwareUpdatesActivity;

 public final class UpdateClickListener implements View.OnClickListener {
    final DeviceUpdateDialog dialog;
    final Context context;
    final UpgradeVersionInfoVo upgradeVersionInfoBle;
    final String deviceId;
    final String deviceType;
    final String bleId;
    final String deviceNo;
    final boolean hasBleControl;

    public UpdateClickListener(DeviceUpdateDialog deviceUpdateDialog, Context context,
                               UpgradeVersionInfoVo upgradeVersionInfoBle, String deviceId,
                               String deviceType, String bleId, String deviceNo, boolean hasBleControl) {
        this.dialog = deviceUpdateDialog;
        this.context = context;
        this.upgradeVersionInfoBle = upgradeVersionInfoBle;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.bleId = bleId;
        this.deviceNo = deviceNo;
        this.hasBleControl = hasBleControl;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_left) {
            // This static check reads the dialog last built by DeviceUpdateDialog.create. That is
            // the dialog stored here only if no other dialog was created since.
            if (DeviceUpdateDialog.isRemindChecked()) {
                // Key example: latest version "2.1.0" and device id "dev1" give "2.1.0dev1".
                PrefsUtils.putPreference(context, 1, upgradeVersionInfoBle.getLatestVersion() + deviceId);
            }
            dialog.dismiss();
        } else if (vId == R.id.btn_right) {
            if (DeviceUpdateDialog.isRemindChecked()) {
                PrefsUtils.putPreference(context, 1, upgradeVersionInfoBle.getLatestVersion() + deviceId);
            }
            dialog.dismiss();
            if (TextUtils.equals(deviceType, "BLUETOOTH_EGB18")
                    || TextUtils.equals(deviceType, "BLUETOOTH_RD")
                    || TextUtils.equals(deviceType, "BLUETOOTH_EGA14")) {
                Intent intent = new Intent(context, BleFirmwareUpdatesActivity.class);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("autoUpdate", true);
                context.startActivity(intent);
            } else if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB18")
                    || TextUtils.equals(deviceType, "WIFIANDBLE_EGA15")
                    || TextUtils.equals(deviceType, "WIFIANDBLE_EGB")
                    || TextUtils.equals(deviceType, "WIFIANDBLE_EGA")) {
                // The four combined types get the BLE id, the device number and the control flag.
                // deviceStatus is the flag's inverse, so it is false when BLE control is
                // available. No autoUpdate extra is sent on this path.
                Intent intent = new Intent(context, WifiBleFirmwareUpdatesActivity.class);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("bleId", bleId);
                intent.putExtra("deviceNo", deviceNo);
                intent.putExtra("deviceStatus", !hasBleControl);
                intent.putExtra("hasBleControl", hasBleControl);
                context.startActivity(intent);
            } else {
                // Every other type, null included, falls through to the general screen with
                // autoUpdate set.
                Intent intent = new Intent(context, FirmwareUpdatesActivity.class);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("autoUpdate", true);
                context.startActivity(intent);
            }
        }
    }
}
