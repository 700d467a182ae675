/*
 * Handler bound to CameraLightChooseActivity. It reads each message's what code, then passes the
 * message to the default Handler handling with no case-specific action.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

public final class CameraLightHandler extends Handler {
    final CameraLightChooseActivity activity;

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        super.handleMessage(msg);
    }

    public CameraLightHandler(CameraLightChooseActivity activity) {
        super();
        this.activity = activity;
    }
}
