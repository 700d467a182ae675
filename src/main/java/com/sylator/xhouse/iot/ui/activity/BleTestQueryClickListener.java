/*
 * Builds and sends, on click, a query packet that asks the device for one white-list entry
 * starting at position 0.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public final class BleTestQueryClickListener implements View.OnClickListener {
    final BleTestDetailActivity activity;

    public BleTestQueryClickListener(BleTestDetailActivity bleTestDetailActivity) {
        this.activity = bleTestDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        JSONObject json = new JSONObject();
        try {
            JSONObject whiteList = new JSONObject();
            whiteList.put("queryNumList", 1);
            whiteList.put("listPosition", 0);
            json.put("whiteList", whiteList);
            Log.e("前面长度", json.toString().getBytes().length + "==signature==" + json.toString());
            StringBuilder sb = new StringBuilder();
            sb.append(codec.HexCodec.bytesToHex("QYZN".getBytes()));
            // The length field is the JSON byte count plus 12, in hex. The query JSON here is 49
            // bytes, which gives 61, written as 3d.
            sb.append(Integer.toHexString(json.toString().getBytes().length + 12));
            sb.append("00");
            sb.append(codec.HexCodec.intToHex(20009));
            sb.append("1a000100");
            sb.append(codec.HexCodec.bytesToHex(json.toString().getBytes()));
            String data = sb.toString();
            Log.e("endData发送数据", data);
            // The hex string is wrapped by buildPacket before the activity sends it.
            this.activity.sendData(protocol.BleProtocolHelper.buildPacket(data));
        } catch (JSONException e) {
            // A JSON error is rethrown unchecked instead of being shown to the user.
            throw new RuntimeException(e);
        }
    }
}
