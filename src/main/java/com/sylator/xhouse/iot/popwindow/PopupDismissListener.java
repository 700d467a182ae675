/*
 * Tears down the camera popup when it closes: it unregisters the broadcast receiver first so no
 * further P2P events reach the window, ends the P2P session on the window's channel, then takes a
 * screenshot.
 */
package com.sylator.xhouse.iot.popwindow;

import android.app.Activity;
import android.widget.PopupWindow;

import com.p2p.core.P2PHandler;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final CameraPopWindow cameraPopWindow;

    final Activity context;

    public PopupDismissListener(CameraPopWindow cameraPopWindow, Activity context) {
        this.cameraPopWindow = cameraPopWindow;
        this.context = context;
    }

    public void onDismiss() {
        context.unregisterReceiver(cameraPopWindow.mReceiver);
        P2PHandler.getInstance().finish(CameraPopWindow.getChannelId(cameraPopWindow));
        cameraPopWindow.captureScreenshot();
    }
}
