/*
 * Builds the request that registers a smart lock by serial number. The user id, token, handler and
 * log tag all come from the AddLockActivity, which is reached through the stored click listener's
 * outer reference.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class AddLockSerialRunnable implements Runnable {
    final SerialNumberClickListener listener;
    final String serialNumber;

    public AddLockSerialRunnable(SerialNumberClickListener serialNumberClickListener, String serialNumber) {
        this.listener = serialNumberClickListener;
        this.serialNumber = serialNumber;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AddLockActivity addLockActivity = listener.outer;
        // The serial number is passed after the fixed "LOCKNO" label and before an empty string.
        // The activity's handler is handed to the request, and nothing is returned to this
        // runnable.
        ApiRequests.addSmartLock(0, 1, addLockActivity, AddLockActivity.getHandler(listener.outer), AddLockActivity.getUserId(addLockActivity), AddLockActivity.getToken(listener.outer), "LOCKNO", serialNumber, "", ((BaseActivity) listener.outer).TAG);
    }
}
