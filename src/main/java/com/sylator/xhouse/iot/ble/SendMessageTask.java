/*
 * Writes a text command to the connected device. The string's bytes, in the platform default
 * charset, are turned into upper-case hex and back into bytes, then passed to
 * BleManager.writeBytes, and a failed write shows a toast.
 */
package com.sylator.xhouse.iot.ble;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.XHouseApplication;

import R1.PushUtils;

public final class SendMessageTask implements Runnable {
    final BleManager manager;
    final String message;

    public SendMessageTask(BleManager bleManager, String text) {
        this.manager = bleManager;
        this.message = text;
    }

    @Override
    public final void run() {
        Log.e("sssdata", this.message);
        String hex = PushUtils.bytesToHexUpper(this.message.getBytes());
        Log.e("sssdata", hex);
        byte[] dataBuff = PushUtils.hexToBytesRaw(hex);

        // While the manager is not connected, nothing is sent and no toast appears.
        if (this.manager.isconned) {
            boolean bool = this.manager.writeBytes(dataBuff);
            Log.e("sssss", "" + bool);
            if (!bool) {
                Context context = XHouseApplication.instances;
                Toast.makeText(context, context.getResources().getString(R.string.GIZ_OPENAPI_SEND_COMMAND_FAILED), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
