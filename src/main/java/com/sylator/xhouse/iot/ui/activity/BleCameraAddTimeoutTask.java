/*
 * Runnable that, when the host activity's adding flag is false, hides its progress dialog and
 * shows a short add-failed toast; while adding is true it does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class BleCameraAddTimeoutTask implements Runnable {
    final BleCameraSetActivity hostActivity;

    public BleCameraAddTimeoutTask(BleCameraSetActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public void run() {
        if(!hostActivity.adding){
            hostActivity.hindProDialog();
            hostActivity.showToastShort(hostActivity.getResources().getString(R.string.add_f));
        }
    }
}
