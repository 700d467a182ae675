/*
 * Chooses between two firmware update screens by device type when the confirm button of a
 * NewVersionDialog is pressed; clicks on views with any other ID do nothing.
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
 * btn_left dismisses the NewVersionDialog. btn_right dismisses it and starts an update screen
 * for deviceType with autoUpdate true.
 */
public final class FirmwareDialogActionListener implements View.OnClickListener {
    final NewVersionDialog dialog;
    final String deviceType;
    final Context context;

    public FirmwareDialogActionListener(NewVersionDialog dialog, String deviceType, Context context) {
        this.dialog = dialog;
        this.deviceType = deviceType;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            dialog.dismiss();
        } else if (v.getId() == R.id.btn_right) {
            // Dismissed first, so the dialog is closed before the update screen is launched.
            dialog.dismiss();
            // Only the three listed Bluetooth types open BleFirmwareUpdatesActivity; any other
            // value, including null, which TextUtils.equals accepts, opens
            // FirmwareUpdatesActivity. Both intents carry the same two extras under the same keys.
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
