/*
 * Runnable that sends a space-separated hex command string to the BLE device for a
 * BleCameraDetailActivity. Each token becomes one byte, and the byte array is written through
 * BleController. A failed write hides the progress dialog, starts a reconnect and signals the
 * activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;

import codec.HexCodec;

public final class BleSendCommandRunnable implements Runnable {

    final BleCameraDetailActivity bleCameraDetailActivity;
    final String sendStr;

    public BleSendCommandRunnable(BleCameraDetailActivity activity, String ss) {
        bleCameraDetailActivity = activity;
        sendStr = ss;
    }

    /*post runnable*/
    @Override
    public void run() {
        // An empty command only shows a toast, and nothing is written.
        if(sendStr.equals("")){
            bleCameraDetailActivity.showToastShort("No data!");
        }else {

            Log.d(((BaseActivity) bleCameraDetailActivity).TAG, "添加发送命令Data: "+ sendStr);
            String[] tokens = sendStr.split(" ");
            byte[] bytes = new byte[tokens.length];
            for(int i=0;i<tokens.length;i++){
                // Only the first decoded byte of each token is kept, so "A5 0F" yields two bytes,
                // one per token.
                bytes[i] = HexCodec.hexToBytes(tokens[i])[0];

            }
            boolean iswritesucess = BleController.writeData(bytes);
            if(!iswritesucess){
                bleCameraDetailActivity.hindProDialog();
                bleCameraDetailActivity.connectBle();
                BleCameraDetailActivity.getHandler(bleCameraDetailActivity).sendEmptyMessage(3);
            }
        }
    }
}
