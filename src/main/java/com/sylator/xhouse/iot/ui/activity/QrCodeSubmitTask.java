/*
 * Runnable that sends a scanned QR code to the add-smart-lock API as a "QRCODE" request, with the
 * activity's user id, token, handler and TAG, so the reply arrives on AddLockActivity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class QrCodeSubmitTask implements Runnable {
    final AddLockActivity addLockActivity;
    final String finalScanResult;

    public QrCodeSubmitTask(AddLockActivity activity, String result) {
        addLockActivity = activity;
        finalScanResult = result;
    }

    @Override
    public final void run() {
        AddLockActivity activity = addLockActivity;
        // User id and token are read when run executes, not when the task is built, so current
        // values are sent.
        Long userId = AddLockActivity.getUserId(activity);
        String token = AddLockActivity.getToken(addLockActivity);
        String scanResult = finalScanResult;
        ApiRequests.addSmartLock(0, 1, activity, AddLockActivity.getHandler(addLockActivity), userId, token,
                                 "QRCODE", "", scanResult, addLockActivity.TAG);
    }
}
