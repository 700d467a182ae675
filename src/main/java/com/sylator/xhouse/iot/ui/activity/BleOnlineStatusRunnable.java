/*
 * Posted runnable that shows the S6 device as online over Bluetooth and then sends it a command.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

import protocol.BleProtocolHelper;

public final class BleOnlineStatusRunnable implements Runnable {

    final XH_S6_DetailActivity xhS6DetailActivity;

    public BleOnlineStatusRunnable(XH_S6_DetailActivity activity) {
        xhS6DetailActivity = activity;
    }

    /*post runnable*/
    @Override
    public void run() {
        // refresh device online status, set text and redraw image
        XH_S6_DetailActivity.getTvBluetoothStatus(xhS6DetailActivity).setText(xhS6DetailActivity.getString(R.string.device_pga_bleonline2));
        XH_S6_DetailActivity.getImgRssId(xhS6DetailActivity).setImageResource(R.mipmap.bluetooth_p);

        // The command string is the prefix "1B" and a space, then blecode as encoded by
        // BleProtocolHelper; it is sent only after the status views are updated.
        String sendCode = "1B " + BleProtocolHelper.encodeCode(xhS6DetailActivity.blecode);
        xhS6DetailActivity.sendBleData(sendCode);
    }
}
