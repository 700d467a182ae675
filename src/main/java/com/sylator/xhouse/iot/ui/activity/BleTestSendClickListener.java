/*
 * On click, builds a hex command and sends it: the upper-case hex of the ASCII bytes "QYZN", then
 * "0c", "00", the little-endian hex of 21015 and a fixed tail. The result is wrapped by
 * BleProtocolHelper and passed to the activity's delayed send.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import codec.HexCodec;
import protocol.BleProtocolHelper;

public final class BleTestSendClickListener implements View.OnClickListener {
    final BleTestDetailActivity activity;

    public BleTestSendClickListener(BleTestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // "0" plus Integer.toHexString(12), which is "c", gives the two-digit field "0c". The
        // prefixed zero pads correctly only for values below 16.
        String endData = HexCodec.bytesToHexUpper("QYZN".getBytes()) + "0" + Integer.toHexString(12) + "00" + HexCodec.toLittleEndianHex(21015) + "01000100";
        Log.e("endData发送数据", endData);
        BleTestDetailActivity bleTestDetailActivity = this.activity;
        String wrappedData = BleProtocolHelper.wrap(endData);
        int lengthString = BleTestDetailActivity.unsetValue;
        bleTestDetailActivity.sendDataDelayed(wrappedData);

    }
}
