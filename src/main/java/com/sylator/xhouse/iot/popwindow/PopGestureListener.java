package com.sylator.xhouse.iot.popwindow;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.p2p.core.MediaPlayer;

import java.io.IOException;

/**
 * Gestures on the video of the camera popup: a single tap and a long press are passed to the
 * player, a double tap zooms at the tapped point. Drags are left to SlideGestureListener.
 */
public final class PopGestureListener extends GestureDetector.SimpleOnGestureListener {
    final CameraPopWindow cameraPopWindow;

    public PopGestureListener(CameraPopWindow cameraPopWindow) {
        this.cameraPopWindow = cameraPopWindow;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        try {
            MediaPlayer.getInstance()._OnGesture(0, 1, e.getX(), e.getY());
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (cameraPopWindow.pView != null) {
            cameraPopWindow.pView.setDoubleScale(e.getX(), e.getY());
        }
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        try {
            MediaPlayer.getInstance()._OnGesture(3, 1, e.getX(), e.getY());
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }
}
