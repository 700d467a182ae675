/*
 * Takes the user from a NewVersionDialog to the matching firmware update screen, picked by
 * comparing deviceType with three Bluetooth type strings; views with other IDs are ignored.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.activity.BleFirmwareUpdatesActivity;
import com.sylator.xhouse.iot.ui.activity.FirmwareUpdatesActivity;

/**
 * Buttons of a NewVersionDialog. btn_left only dismisses. btn_right dismisses and then opens
 * an update screen with autoUpdate set to true.
 */
public final class FirmwareDialogClickListener implements View.OnClickListener {
    final NewVersionDialog dialog;
    final String deviceType;
    final Context context;

    public FirmwareDialogClickListener(NewVersionDialog dialog, String deviceType, Context context) {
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
            // TextUtils.equals returns false when compared with null, so a null deviceType takes
            // the else branch to FirmwareUpdatesActivity; only BLUETOOTH_EGB18, BLUETOOTH_RD and
            // BLUETOOTH_EGA14 open the Bluetooth screen.
            if (TextUtils.equals(deviceType, "BLUETOOTH_EGB18") || TextUtils.equals(deviceType, "BLUETOOTH_RD") || TextUtils.equals(deviceType, "BLUETOOTH_EGA14")) {
                Intent intent = new Intent(context, BleFirmwareUpdatesActivity.class);
                // deviceType and autoUpdate travel as intent extras under these exact key strings,
                // the same in both branches.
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
