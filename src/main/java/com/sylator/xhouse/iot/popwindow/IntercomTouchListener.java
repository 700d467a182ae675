/*
 * Implements press-to-talk for the camera preview popup: pressing starts a single intercom on the
 * selected play window, and releasing or cancelling stops it. It reads and writes the popup's
 * views, presenter and isMute flag directly, so the popup must have all of them set up before
 * touches arrive.
 */
package com.sylator.xhouse.iot.popwindow;

import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.compat.PermissionCompat;
import app.core.PermissionChecker;

import com.sylator.xhouse.iot.R;

public final class IntercomTouchListener implements View.OnTouchListener {
    final CameraPreviewPopWindow popWindow;

    public IntercomTouchListener(CameraPreviewPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A press without the RECORD_AUDIO grant only asks for it and does not start talking, so
        // the user must press again after granting.
        switch (motionEvent.getAction()) {
            case 0:
                if (PermissionChecker.checkPermission(popWindow.context, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    Log.e("daozghe","1111");
                    PermissionCompat.requestPermissionsFiltered(popWindow.context, new String[]{Manifest.permission.RECORD_AUDIO}, 34);

                } else {
                    // Talking swaps the sound icon to the mute image and sets isMute; the release
                    // branch below leaves both as they are.
                    popWindow.img_sound_f.setImageResource(R.mipmap.camera_sound_mute);
                    popWindow.isMute = true;
                    Log.e("开启录音","开启录音");
                    popWindow. img_record_top.setVisibility(View.VISIBLE);
                    popWindow. img_voice_top.setImageResource(R.mipmap.camera_yuyin_p);
                    popWindow.img_talking.setVisibility(View.VISIBLE);

                    Log.e("presenter",""+popWindow.presenter.toString());
                    Log.e("playWndLayout",""+popWindow.playWndLayout.toString());
                    // The intercom targets whichever window playWndLayout reports as selected, and
                    // the release branch stops that same id, so the selection should not change
                    // mid-press.
                    popWindow.presenter.startSingleIntercomAndSpeak(popWindow.playWndLayout .getSelectedId());
                }
                // This runs on every press, whether or not the permission was granted.
                popWindow.img_voice_top.setImageResource(R.mipmap.camera_yuyin_p);

                return true;
            // Action 1 is ACTION_UP and action 3 is ACTION_CANCEL. stopIntercom runs on every
            // release or cancel, even if no intercom was started.
            case 1:
            case 3:
                popWindow.img_talking.setVisibility(View.GONE);
                popWindow.img_voice_top.setImageResource(R.mipmap.camer_yuyin);

                popWindow.presenter.stopIntercom(popWindow.playWndLayout.getSelectedId());
                return true;
            default:
                return false;
        }
    }
}
