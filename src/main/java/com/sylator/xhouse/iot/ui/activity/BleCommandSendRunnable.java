/*
 * Writes a text message over the BLE link of the add-device screen. The string's bytes are
 * converted to uppercase hex and back before writeBytes. The progress dialog is hidden when the
 * link is down or the write returns false, but only a failed write also shows a send-failed toast.
 * A successful write leaves the dialog up.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.XHouseApplication;

 public final class BleCommandSendRunnable implements Runnable {
        final AddWifiDeviceTwoBLEActivity addActivity;
        final String message;

        public BleCommandSendRunnable(AddWifiDeviceTwoBLEActivity addWifiDeviceTwoBLEActivity, String message) {
            addActivity =addWifiDeviceTwoBLEActivity;
            this.message=message;
        }

        @Override
        public void run() {
            final String payload = message;
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] data = R1.PushUtils.hexToBytesRaw(R1.PushUtils.bytesToHexUpper(payload.getBytes()));
            if(addActivity.getBleManager().isConnected()) {
                boolean b = addActivity.getBleManager().writeBytes(data);
                Log.e("sssss",""+b);
                if (!b) {
                    addActivity.hindProDialog();
                    Toast.makeText(XHouseApplication.instances, XHouseApplication.instances.getResources().getString(R.string.GIZ_OPENAPI_SEND_COMMAND_FAILED), Toast.LENGTH_SHORT).show();
                }
            }else{
                addActivity.hindProDialog();
            }
        }
    }
