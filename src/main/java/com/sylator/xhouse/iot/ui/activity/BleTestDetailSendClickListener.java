/*
 * On click, builds a fixed hex command string and passes it, wrapped by
 * BleProtocolHelper.toPacketData, to the activity's delayed send.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import protocol.BleProtocolHelper;

public final class BleTestDetailSendClickListener implements View.OnClickListener {
    final BleTestDetailActivity bleTestDetailActivity;

    public BleTestDetailSendClickListener(BleTestDetailActivity bleTestDetailActivity) {
        this.bleTestDetailActivity = bleTestDetailActivity;
    }

    @Override
    public void onClick(View view) {
        int Informing_framework_bitmap = 12;
        String deviceCreatDate = "QYZN";
        int sorting = 21015;
        // The four ASCII letters become eight hex digits; the "0" prefix pads toHexString(12) =
        // "c" to "0c", which keeps that field two digits only for values 0 to 15.
        String mcData = codec.HexCodec.bytesToHex(deviceCreatDate.getBytes())+ "0" +Integer.toHexString(Informing_framework_bitmap)+ "00" +codec.HexCodec.intToHex(sorting)+
                "0000"+"0100";
        String endData = mcData;
        Log.e("endData发送数据", endData);
        bleTestDetailActivity.sendDataDelayed(BleProtocolHelper.toPacketData(endData));
    }
}
