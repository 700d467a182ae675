/*
 * Handler that keeps a reference to DevMonitorActivity; it overrides nothing, so messages get
 * Handler's default handling.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import android.os.Handler;

public final class DevMonitorHandler extends Handler {
    final DevMonitorActivity activity;

    public DevMonitorHandler(DevMonitorActivity activity) {
        super();
        this.activity = activity;
    }
}
