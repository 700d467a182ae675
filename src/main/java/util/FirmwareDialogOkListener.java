/*
 * Handles both buttons of a NewVersionDialog: btn_left only closes it, btn_right closes it and
 * launches a firmware update screen for deviceType with autoUpdate set to true, and other views
 * are ignored.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.activity.BleFirmwareUpdatesActivity;
import com.sylator.xhouse.iot.ui.activity.FirmwareUpdatesActivity;

public final class FirmwareDialogOkListener implements View.OnClickListener {
    final NewVersionDialog dialog;
    final String deviceType;
    final Context context;

    public FirmwareDialogOkListener(NewVersionDialog dialog, String deviceType, Context context) {
        this.dialog = dialog;
        this.deviceType = deviceType;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            dialog.dismiss();
        } else if (v.getId() == R.id.btn_right) {
            dialog.dismiss();
            // The three Bluetooth type strings route to BleFirmwareUpdatesActivity; every other
            // value, null included, routes to FirmwareUpdatesActivity.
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
