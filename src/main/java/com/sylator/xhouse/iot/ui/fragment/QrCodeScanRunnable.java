/*
 * Runnable that submits a scanned QR result through ApiRequests.addSmartLock with type "QRCODE",
 * an empty second value, the values 38 and 39, and the host fragment's handler, user id and token.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class QrCodeScanRunnable implements Runnable {
    final HomeDeviceFragment host;
    final String finalScanResult;

    public QrCodeScanRunnable(HomeDeviceFragment host, String finalScanResult) {
        this.host = host;
        this.finalScanResult = finalScanResult;
    }

    @Override
    public final void run() {
        ApiRequests.addSmartLock(38, 39, host.getActivity(), host.mHandler, host.userId, host.token, "QRCODE", "", finalScanResult, "HomeDeviceFragment");
    }
}
