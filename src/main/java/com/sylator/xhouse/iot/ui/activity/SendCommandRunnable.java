/*
 * Sends a text message over BLE from the second add-device step and manages the progress dialog
 * around the send. The text's bytes are turned into an upper-case hex string and back into bytes.
 * The write is skipped when BLE is not connected. A failed write hides the dialog and shows a
 * send-failed toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.XHouseApplication;

public final class SendCommandRunnable implements Runnable {
    final AddWifiDeviceTwoBLEActivity activity;
    final String message;

    public SendCommandRunnable(AddWifiDeviceTwoBLEActivity addWifiDeviceTwoBLEActivity, String text) {
        this.activity = addWifiDeviceTwoBLEActivity;
        this.message = text;
    }

    @Override
    public final void run() {
        // getBytes encodes the text in the platform default charset before the hex round trip.
        byte[] data = R1.PushUtils.hexToBytesRaw(R1.PushUtils.bytesToHexUpper(this.message.getBytes()));
        // With no connection, the dialog is hidden and nothing is written.
        if (!AddWifiDeviceTwoBLEActivity.getBleManager(this.activity).isConnected()) {
            this.activity.hindProDialog();
            return;
        }
        boolean writeBytes = AddWifiDeviceTwoBLEActivity.getBleManager(this.activity).writeBytes(data);
        Log.e("sssss", "" + writeBytes);
        // A successful write leaves the progress dialog showing.
        if (!writeBytes) {
            this.activity.hindProDialog();
            // The toast uses the application instance as its context, not the activity.
            Toast.makeText(XHouseApplication.instances, XHouseApplication.instances.getResources().getString(R.string.GIZ_OPENAPI_SEND_COMMAND_FAILED), Toast.LENGTH_SHORT).show();
        }
    }
}
