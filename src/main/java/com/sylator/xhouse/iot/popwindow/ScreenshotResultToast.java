/*
 * Reports a screenshot outcome to the user with a short toast shown in the camera window's
 * context.
 */
package com.sylator.xhouse.iot.popwindow;

import android.widget.Toast;

import com.sylator.xhouse.iot.R;

public final class ScreenshotResultToast implements Runnable {
    final CameraPopWindow cameraPopWindow;

    final int result;

    public ScreenshotResultToast(CameraPopWindow cameraPopWindow, int result) {
        this.cameraPopWindow = cameraPopWindow;
        this.result = result;
    }

    public void run() {
        // Only a result of exactly 1 counts as success; any other value, including 0 or a
        // negative, shows the failure message.
        if (result == 1) {
            Toast.makeText(cameraPopWindow.context, R.string.camera_detail_txt_screen_s, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(cameraPopWindow.context, R.string.camera_detail_txt_screen_f, Toast.LENGTH_SHORT).show();
        }
    }
}
