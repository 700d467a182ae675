/*
 * Reacts to the buttons of a NewVersionDialog. The left button only dismisses the dialog. The
 * right button dismisses it and opens a firmware update screen for the device type, asking that
 * screen to update automatically.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.activity.BleFirmwareUpdatesActivity;
import com.sylator.xhouse.iot.ui.activity.FirmwareUpdatesActivity;

public final class DeviceUpdateClickListener implements View.OnClickListener {
    final NewVersionDialog dialog;
    final String deviceType;
    final Context context;

    public DeviceUpdateClickListener(NewVersionDialog upgradeChoiceDialog, String deviceType, Context context) {
        this.dialog = upgradeChoiceDialog;
        this.deviceType = deviceType;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_left) {
            dialog.dismiss();
        } else if (vId == R.id.btn_right) {
            dialog.dismiss();
            // Three Bluetooth-only types go to the BLE update screen. Every other type, null
            // included, goes to the general firmware update screen, and both screens receive the
            // same two extras.
            if (TextUtils.equals(deviceType, "BLUETOOTH_EGB18")
                    || TextUtils.equals(deviceType, "BLUETOOTH_RD")
                    || TextUtils.equals(deviceType, "BLUETOOTH_EGA14")) {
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
