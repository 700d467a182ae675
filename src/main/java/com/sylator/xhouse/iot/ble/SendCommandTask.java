/*
 * Runnable that sends one text command to the device through a BleManager and shows a toast when
 * the write is refused.
 */
package com.sylator.xhouse.iot.ble;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.XHouseApplication;

import R1.PushUtils;

public final class SendCommandTask implements Runnable {
    final BleManager bleManager;

    final String message;

    public SendCommandTask(BleManager bleClient, String s) {
        this.bleManager = bleClient;
        this.message = s;
    }

    @Override
    public final void run() {
        boolean bool;
        cn.jiguang.a.LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), this.message, "", "发送数据c");

        // The string's bytes, in the platform default charset, are converted to uppercase hex and
        // then parsed back to bytes for the write.
        String valueStr=PushUtils.bytesToHexUpper(this.message.getBytes());
        Log.e("发送数据ccc",""+valueStr);

        byte[] arrayOfByte = PushUtils.hexToBytesRaw(valueStr);

        // When the link is down, the command is dropped without a toast.
        if (bleManager.isconned) {
            bool = bleManager.writeBytes(arrayOfByte);

            Log.e("sssss",""+bool);

            // Only a false result from writeBytes produces feedback, as a short toast with the
            // send-failed string.
            if (!bool) {
                Context context = XHouseApplication.instances;
                Toast.makeText(context, context.getResources().getString(R.string.GIZ_OPENAPI_SEND_COMMAND_FAILED), Toast.LENGTH_SHORT).show();
            }
        }
        return;
    }
}
