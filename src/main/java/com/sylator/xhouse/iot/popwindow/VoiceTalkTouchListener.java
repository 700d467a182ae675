/*
 * Push-to-talk handler for the camera window. Pressing highlights the talk icon and, if microphone
 * permission is granted, shows the talking indicator and unmutes. Releasing or cancelling hides
 * the indicator, restores the icon and mutes again.
 */
package com.sylator.xhouse.iot.popwindow;

import android.view.MotionEvent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import app.compat.PermissionCompat;
import androidx.core.content.ContextCompat;

public final class VoiceTalkTouchListener implements View.OnTouchListener {
    final CameraPopWindow cameraPopWindow;

    public VoiceTalkTouchListener(CameraPopWindow cameraPopWindow) {
        this.cameraPopWindow = cameraPopWindow;
    }

    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Action 0 is ACTION_DOWN.
        if (action == 0) {
            cameraPopWindow.img_voice_top.setImageResource(R.mipmap.camera_yuyin_p);
            // A result other than 0 (PERMISSION_GRANTED) asks for the permission instead, so this
            // press stays muted and the user must press again after granting.
            if (ContextCompat.checkSelfPermission(cameraPopWindow.context, "android.permission.RECORD_AUDIO") != 0) {
                PermissionCompat.requestPermissionsFiltered(cameraPopWindow.context,
                        new String[]{"android.permission.RECORD_AUDIO"}, 34);
            } else {
                cameraPopWindow.img_talking.setVisibility(View.VISIBLE);
                cameraPopWindow.setMute(false);
            }
            return true;
        } else if (action == 1 || action == 3) {
            cameraPopWindow.img_talking.setVisibility(View.GONE);
            cameraPopWindow.img_voice_top.setImageResource(R.mipmap.camer_yuyin);
            cameraPopWindow.setMute(true);
            return true;
        }
        // Moves and other actions are left unconsumed.
        return false;
    }
}
