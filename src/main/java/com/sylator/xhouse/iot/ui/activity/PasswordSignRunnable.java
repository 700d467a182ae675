/*
 * Builds a hex-encoded password frame and sends it through the dialog listener's owner. The frame
 * is the hex of the bytes of "QYZN", a length field, "00", the hex of 21002, the fixed "1a000100"
 * field and then the JSON body, all passed through BleProtocolHelper.encode.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import protocol.BleProtocolHelper;
import hexutil.Utils;

/**
 * 组装并发送密码指令
 */
public final class PasswordSignRunnable implements Runnable {
    final BleCameraDialogListener listener;

    public PasswordSignRunnable(BleCameraDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject();
            json.put("password", "admin");
            Log.e("前面长度", json.toString().getBytes().length + "==signature==" + json.toString());
            String signature = Utils.getHexBin("QYZN".getBytes());
            // The length field is the JSON byte count plus 12, written without padding. Here the
            // one-field JSON is 20 bytes, giving 32, which is written as "20".
            signature += Integer.toHexString(json.toString().getBytes().length + 12);
            signature += "00";
            signature += Utils.getHexBin(21002);
            signature += "1a000100";
            signature += Utils.getHexBin(json.toString().getBytes());
            Log.e("endData", signature);

            signature = BleProtocolHelper.encode(signature);
            listener.owner.sendCommand(signature);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
