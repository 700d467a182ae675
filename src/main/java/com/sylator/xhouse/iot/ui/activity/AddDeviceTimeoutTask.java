/*
 * Runnable for GsmSmartDevicesSetActivity that reads the activity's adding flag when run; while
 * that flag is false, it hides the progress dialog and shows the add_f string as a short toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class AddDeviceTimeoutTask implements Runnable {
    final GsmSmartDevicesSetActivity owner;

    public AddDeviceTimeoutTask(GsmSmartDevicesSetActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        GsmSmartDevicesSetActivity activity = owner;
        // When adding is already true, run does nothing, so the dialog stays up and no toast
        // appears.
        if (!activity.adding) {
            activity.hindProDialog();
            GsmSmartDevicesSetActivity activity1 = owner;
            activity1.showToastShort(activity1.getResources().getString(R.string.add_f));
        }
    }
}
