/*
 * Asks the server for the status of the UNLOCK command on an NB lock, passing the activity's user
 * id, NB device id, token and handler, so the answer arrives as a handler message. Running it
 * again issues a new request.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class NbUnlockRunnable implements Runnable {
    final NbLockRemoteUnlockActivity nbLockRemoteUnlockActivity;

    public NbUnlockRunnable(NbLockRemoteUnlockActivity nbLockRemoteUnlockActivity) {
        this.nbLockRemoteUnlockActivity = nbLockRemoteUnlockActivity;
    }

    @Override
    public void run() {
        ApiRequests.getNbCommandStatus(nbLockRemoteUnlockActivity, NbLockRemoteUnlockActivity.getHandler(nbLockRemoteUnlockActivity), NbLockRemoteUnlockActivity.getUserId(nbLockRemoteUnlockActivity), NbLockRemoteUnlockActivity.getNbDeviceId(nbLockRemoteUnlockActivity), NbLockRemoteUnlockActivity.getToken(nbLockRemoteUnlockActivity), "UNLOCK", ((BaseActivity) nbLockRemoteUnlockActivity).TAG);
    }
}
