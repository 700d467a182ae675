/*
 * Writes command 32 followed by the trimmed bleId through the detail activity, but only when bleId
 * is non-empty and the activity has BLE control. A non-empty bleId always produces a log line,
 * even when nothing is written.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.util.Log;

public final class WifiBleSmartDoorSendTask implements Runnable {

    final WifiBleSmartDoorDetailActivity detailActivity;

    public WifiBleSmartDoorSendTask(WifiBleSmartDoorDetailActivity smartDoorDetailActivity) {
        detailActivity = smartDoorDetailActivity;
    }

    @Override
    public final void run() {
        if (!TextUtils.isEmpty(detailActivity.bleId)) {
            Log.e("daozge。。", "fason32");
            if (detailActivity.hasBleControl) {
                detailActivity.writeBleCommand("32 " + detailActivity.bleId.trim());
            }
        }
    }
}
