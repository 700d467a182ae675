/*
 * Runnable that, unless the host activity's adding flag is set, hides the host's progress dialog
 * and shows a short add-failure toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class AddFailureRunnable implements Runnable {

    final LockOrBluetoothSetActivity hostActivity;

    public AddFailureRunnable(LockOrBluetoothSetActivity activity) {
        hostActivity = activity;
    }

    @Override
    public final void run() {
        if (!hostActivity.adding) {
            hostActivity.hindProDialog();
            hostActivity.showToastShort(hostActivity.getResources().getString(R.string.add_f));
        }
    }
}
