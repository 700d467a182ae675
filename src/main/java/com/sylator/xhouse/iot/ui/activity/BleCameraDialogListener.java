/*
 * Handles the cancel and confirm buttons of the Bluetooth camera settings dialog. On confirm, a
 * primary user (getPrimaryUser() == 1) sets isdel, sends a framed command over Bluetooth and posts
 * two follow-up runnables. Any other user instead triggers the server-side delete request with
 * user id, device id and token. Both confirm branches end by dismissing the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import codec.CommandCodec;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class BleCameraDialogListener implements DeviceSetDialog.DialogListener {
    final BleCameraSetActivity owner;

    public BleCameraDialogListener(BleCameraSetActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        int viewId;
        if ((viewId = view.getId()) == R.id.dialog_cancel) {
            BleCameraSetActivity.getDialog(this.owner).dismiss();
        } else if (viewId == R.id.dialog_ok) {
            Log.e(" bluetoothCon()", "" + BleCameraSetActivity.getBluetoothControl(this.owner).getPrimaryUser());
            String data;
            if (BleCameraSetActivity.getBluetoothControl(this.owner).getPrimaryUser() == 1) {
                this.owner.isdel = true;
                // The frame joins the uppercase hex of the ASCII header bytes, the length-prefixed
                // empty payload, command code 21003 in little-endian hex, and a fixed trailer.
                data = codec.HexCodec.hexUpper("QYZN".getBytes()) + codec.HexCodec.lengthPrefix("") + codec.HexCodec.littleEndianHex(21003) + "00000100";
                Log.e("endData发送数据", data);
                this.owner.sendCommand(CommandCodec.encodeCommand(data));
                new Handler().postDelayed(new PasswordSignRunnable(this), 500L);
                // Both delays start counting now, so this runnable fires about 3.5 s after the 500
                // ms one, not 4 s after it.
                new Handler().postDelayed(new BleCameraDelRunnable(this), 4000L);
            } else {
                BleCameraSetActivity activity = this.owner;
                Long userId = BleCameraSetActivity.getUserId(activity);
                // data is reused here to hold the token, not a command frame.
                data = BleCameraSetActivity.getToken(this.owner);
                Long deviceId = BleCameraSetActivity.getBluetoothControl(this.owner).getId();
                ApiRequests.deleteBluetoothDevice(2, 3, activity, BleCameraSetActivity.getHandler(this.owner), userId, deviceId, data, ((BaseActivity) this.owner).TAG);
            }

            BleCameraSetActivity.getDialog(this.owner).dismiss();
        }

    }
}
