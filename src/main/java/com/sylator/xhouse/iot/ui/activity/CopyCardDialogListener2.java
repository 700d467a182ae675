/*
 * Handles the two buttons of the recharge prompt in CopyCardListActivity. Cancel hides the
 * progress dialog and closes the prompt. OK opens ShareRechargeActivity with the formatted device
 * id and the device type, then closes the prompt. Clicks on any other view leave the dialog open.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

import protocol.BleProtocolHelper;

public final class CopyCardDialogListener2 implements DeviceSetDialog1.DialogListener {
    final CopyCardListActivity owner;

    public CopyCardDialogListener2(CopyCardListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            owner.hindProDialog();
            owner.chargeDialog.dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            Intent silentIntent = new Intent(owner, ShareRechargeActivity.class);
            silentIntent.putExtra("deviceId",
                    BleProtocolHelper.formatDeviceId(CopyCardListActivity.getDeviceId(owner)));
            silentIntent.putExtra("deviceType", CopyCardListActivity.getDeviceType(owner));
            owner.startActivity(silentIntent);
            owner.chargeDialog.dismiss();
        }
    }
}
