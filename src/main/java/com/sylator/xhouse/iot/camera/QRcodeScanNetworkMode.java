package com.sylator.xhouse.iot.camera;

import android.net.Uri;
import android.text.TextUtils;

/**
 * A scanned camera code that tells how the camera joins the network: a link whose query holds
 * the device id ("id") and the network mode ("mode").
 */
public class QRcodeScanNetworkMode {
    private String deviceID;
    private int networkMode = -1;

    public QRcodeScanNetworkMode(String content) {
        Uri uri = Uri.parse(content);
        if (uri.isHierarchical()) {
            deviceID = uri.getQueryParameter("id");
            String mode = uri.getQueryParameter("mode");
            if (mode != null && Util.isNumeric(mode)) {
                networkMode = Integer.parseInt(mode);
            }
        }
    }

    /**
     * True when the code names both a device id and a network mode.
     */
    public boolean isNetworkModeQRcode() {
        return !TextUtils.isEmpty(deviceID) && networkMode >= 0;
    }

    public int getNetworkMode() {
        return networkMode;
    }

    public String getDeviceID() {
        return deviceID;
    }
}
