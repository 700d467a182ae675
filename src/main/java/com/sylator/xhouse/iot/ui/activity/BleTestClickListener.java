/*
 * On click, builds a hex command string from the bytes of "QYZN", then "0" plus
 * Integer.toHexString(12), which is "c", then "00", HexCodec.intToHex(20005) and a fixed suffix.
 * It logs the string and sends it, framed by BleProtocolHelper.buildCommand, through the owner's
 * sendDataDelayed.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import org.json.JSONObject;

public final class BleTestClickListener implements android.view.View.OnClickListener {


    @Override
    public final void onClick(View v) {
        JSONObject jsonObject = new JSONObject();
        try {
            String dataDelayed = codec.HexCodec.bytesToHex("QYZN".getBytes()) + "0" +Integer.toHexString(12) + "00" + codec.HexCodec.intToHex(20005) + "0000100";
            Log.e("endData发送数据", dataDelayed);
            owner.sendDataDelayed(protocol.BleProtocolHelper.buildCommand(dataDelayed));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    final BleTestDetailActivity owner;
    public BleTestClickListener(BleTestDetailActivity owner) {
        this.owner = owner;
    }
}
