/*
 * Runnable that reports a learning failure only if the activity's learning flag is false when it
 * runs. In that case it hides the progress dialog and shows the return_learn_fail string as a
 * short toast. If learning is still true, it does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class ShowLearnFailRunnable implements Runnable {
    final GsmSmartDevicesSetActivity activity;

    public ShowLearnFailRunnable(GsmSmartDevicesSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GsmSmartDevicesSetActivity gsmSmartDevicesSetActivity = this.activity;
        if (!gsmSmartDevicesSetActivity.learning) {
            gsmSmartDevicesSetActivity.hindProDialog();
            GsmSmartDevicesSetActivity gsmSmartDevicesSetActivity2 = this.activity;
            gsmSmartDevicesSetActivity2.showToastShort(gsmSmartDevicesSetActivity2.getResources().getString(R.string.return_learn_fail));
        }
    }
}
