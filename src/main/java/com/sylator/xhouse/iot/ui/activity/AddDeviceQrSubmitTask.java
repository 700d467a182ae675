/*
 * Runnable that sends a scanned QR result to the server through ApiRequests.addSmartLock, passing
 * the host activity's handler, user id, token and log tag along with the fixed mode string QRCODE
 * and an empty string.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

/**
 * Submits the scanned QR code result to add the device.
 */
public final class AddDeviceQrSubmitTask implements Runnable {

    final AddDeviceActivity host;
    /**
     * Scan text as captured by the host; it is forwarded unchanged and is not checked here for
     * null or empty.
     */
    final String finalScanResult;

    public AddDeviceQrSubmitTask(AddDeviceActivity host, String finalScanResult) {
        this.host = host;
        this.finalScanResult = finalScanResult;
    }

    @Override
    public final void run() {
        ApiRequests.addSmartLock(
                38,
                39,
                host,
                AddDeviceActivity.getHandler(host),
                AddDeviceActivity.getUserId(host),
                AddDeviceActivity.getToken(host),
                "QRCODE",
                "",
                finalScanResult,
                ((BaseActivity) host).TAG
        );
    }
}
