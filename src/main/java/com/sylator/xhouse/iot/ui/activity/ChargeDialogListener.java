/*
 * Handles the two buttons of the recharge prompt on WifiDevicesSetActivity. Cancel hides the
 * progress dialog and closes the prompt. OK opens ShareRechargeActivity with the device id and
 * type, then closes the prompt.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

public final class ChargeDialogListener implements DeviceSetDialog1.DialogListener {
    private final WifiDevicesSetActivity activity;

    public ChargeDialogListener(WifiDevicesSetActivity activity) {
        this.activity = activity;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1.DialogListener
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            this.activity.hindProDialog();
            this.activity.chargeDialog.dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            // The opened screen receives the extras under the keys deviceId and deviceType. Clicks
            // from any other view id fall through both branches and leave the dialog open.
            Intent intent = new Intent(this.activity, (Class<?>) ShareRechargeActivity.class);
            intent.putExtra("deviceId", this.activity.deviceId);
            intent.putExtra("deviceType", WifiDevicesSetActivity.getDeviceType(this.activity));
            this.activity.startActivity(intent);
            this.activity.chargeDialog.dismiss();
        }
    }
}
