/*
 * Turns drags on the video view into camera movement commands on the window's P2P channel. A down
 * event stores an anchor point in the window's shared posX/posY fields; each move compares the
 * finger with that anchor and, once it is more than 25 px away on an axis, sends one command and
 * re-anchors at the current point, so a long drag sends one command per step.
 */
package com.sylator.xhouse.iot.popwindow;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.p2p.core.MediaPlayer;

public final class SlideGestureListener implements View.OnTouchListener {
    final CameraPopWindow cameraPopWindow;

    public SlideGestureListener(CameraPopWindow cameraPopWindow) {
        this.cameraPopWindow = cameraPopWindow;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Case 0 is ACTION_DOWN, which sets the anchor.
            case 0: {
                CameraPopWindow.setPosX(cameraPopWindow, event.getX());
                CameraPopWindow.setPosY(cameraPopWindow, event.getY());
                break;
            }
            // Case 2 is ACTION_MOVE; screen y grows downward, so a downward drag sends code 3 and
            // an upward one code 2. With an anchor at y=100, a move to y=130 (delta 30) fires and
            // re-anchors, while a move to y=120 (delta 20) sends nothing.
            case 2: {
                CameraPopWindow.setCurPosX(cameraPopWindow, event.getX());
                CameraPopWindow.setCurPosY(cameraPopWindow, event.getY());
                if (CameraPopWindow.getCurPosY(cameraPopWindow) - CameraPopWindow.getPosY(cameraPopWindow) > 0.0f
                        && Math.abs(CameraPopWindow.getCurPosY(cameraPopWindow) - CameraPopWindow.getPosY(cameraPopWindow)) > 25.0f) {
                    CameraPopWindow.setPosX(cameraPopWindow, event.getX());
                    CameraPopWindow.setPosY(cameraPopWindow, event.getY());
                    Log.e("滑动", "向下");
                    MediaPlayer.getInstance().native_p2p_control(CameraPopWindow.getChannelId(cameraPopWindow),
                            0x3);
                } else if (CameraPopWindow.getCurPosY(cameraPopWindow) - CameraPopWindow.getPosY(cameraPopWindow) < 0.0f
                        && Math.abs(CameraPopWindow.getCurPosY(cameraPopWindow) - CameraPopWindow.getPosY(cameraPopWindow)) > 25.0f) {
                    CameraPopWindow.setPosX(cameraPopWindow, event.getX());
                    CameraPopWindow.setPosY(cameraPopWindow, event.getY());
                    Log.e("滑动", "向上");
                    MediaPlayer.getInstance().native_p2p_control(CameraPopWindow.getChannelId(cameraPopWindow),
                            2);
                }
                // The vertical branch also resets posX, so after it fires this x delta is 0 and at
                // most one command goes out per move, vertical first; otherwise a rightward drag
                // sends code 1 and a leftward one code 0.
                if (CameraPopWindow.getCurPosX(cameraPopWindow) - CameraPopWindow.getPosX(cameraPopWindow) > 0.0f
                        && Math.abs(CameraPopWindow.getCurPosX(cameraPopWindow) - CameraPopWindow.getPosX(cameraPopWindow)) > 25.0f) {
                    CameraPopWindow.setPosX(cameraPopWindow, event.getX());
                    CameraPopWindow.setPosY(cameraPopWindow, event.getY());
                    Log.e("滑动", "向又");
                    MediaPlayer.getInstance().native_p2p_control(CameraPopWindow.getChannelId(cameraPopWindow),
                            1);
                } else if (CameraPopWindow.getCurPosX(cameraPopWindow) - CameraPopWindow.getPosX(cameraPopWindow) < 0.0f
                        && Math.abs(CameraPopWindow.getCurPosX(cameraPopWindow) - CameraPopWindow.getPosX(cameraPopWindow)) > 25.0f) {
                    CameraPopWindow.setPosX(cameraPopWindow, event.getX());
                    CameraPopWindow.setPosY(cameraPopWindow, event.getY());
                    Log.e("滑动", "向左");
                    MediaPlayer.getInstance().native_p2p_control(CameraPopWindow.getChannelId(cameraPopWindow),
                            0);
                }
                break;
            }
        }
        // Always consumes the event so move events keep arriving after the down.
        return true;
    }
}
