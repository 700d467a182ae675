/*
 * Sends a verification command over BLE: the text "AA" followed by bleId is split on spaces, each
 * part hex-decoded, and the resulting bytes written through the activity's controller. A rejected
 * write sends empty message 7 to the activity's Handler. On an exception, the connect timer is
 * finished early when it exists and the device is not connected.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;

public final class Ble4VerifyRunnable2 implements Runnable {
    final Ble4DetailTestActivity ble4DetailTestActivity;

    public Ble4VerifyRunnable2(Ble4DetailTestActivity activity) {
        this.ble4DetailTestActivity = activity;
    }

    @Override
    public final void run() {
        try {
            Log.e(((BaseActivity) ble4DetailTestActivity).TAG, "bleId=" + ble4DetailTestActivity.bleId);
            // With no spaces in bleId there is only one part, e.g. bleId "0102" gives ["AA0102"],
            // so just one byte is written.
            String command = "AA" + ble4DetailTestActivity.bleId;
            Log.d(((BaseActivity) ble4DetailTestActivity).TAG, "发送验证:" + command);
            String[] parts = command.split(" ");
            byte[] bytes = new byte[parts.length];

            // take the first byte of each hex-decoded part
            for (int i = 0; i < parts.length; i++) {
                bytes[i] = R1.PushUtils.hexToBytes(parts[i])[0];
            }

            if (!Ble4DetailTestActivity.getController(ble4DetailTestActivity).writeBytes(bytes)) {
                Ble4DetailTestActivity.getHandler(ble4DetailTestActivity).sendEmptyMessage(7);
            }

        } catch (Exception e) {
            if (Ble4DetailTestActivity.getConnectTimer(ble4DetailTestActivity) != null
                    && !Ble4DetailTestActivity.isConnect(ble4DetailTestActivity)) {
                Ble4DetailTestActivity.getConnectTimer(ble4DetailTestActivity).onFinish();
            }

        }
    }
}
