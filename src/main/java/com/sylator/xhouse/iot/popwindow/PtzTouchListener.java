/*
 * Turns drags on the preview into pan-tilt commands for the window selected in playWndLayout. A
 * drag of more than 25 pixels from the stored origin sends one direction command with flag false,
 * and moves the origin to the current point. The mUp, mDown, mLeft and mRight flags on the popup
 * make each direction fire at most once per gesture. On release the flags are cleared and all four
 * direction codes are sent with flag true.
 */
package com.sylator.xhouse.iot.popwindow;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class PtzTouchListener implements View.OnTouchListener
{
    final CameraPreviewPopWindow popWindow;

    public PtzTouchListener(CameraPreviewPopWindow popWindow)
    {
        this.popWindow = popWindow;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        Log.e("event..", "" + event.getAction());
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // The touch-down point is the origin that later moves are measured against.
                popWindow.setPosX(event.getX());
                popWindow.setPosY(event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                popWindow.setCurPosX(event.getX());
                popWindow.setCurPosY(event.getY());
                // Example: origin y 100 and a move to y 130 give +30, which is over 25, so the
                // downward branch runs. If mDown was false, the origin moves to y 130 and code 1
                // is sent once. Further downward moves leave mDown set and send nothing until
                // release.
                if (popWindow.getCurPosY() - popWindow.getPosY() > 0
                        && (Math.abs(popWindow.getCurPosY() - popWindow.getPosY()) > 25))
                {
                    //向下滑动
                    if (!popWindow.mDown)
                    {
                        // Moving the origin here also resets posX, so the horizontal test below
                        // sees no offset on this same event.
                        popWindow.setPosX(event.getX());
                        popWindow.setPosY(event.getY());
                        popWindow.presenter.devicePTZControl(popWindow.playWndLayout.getSelectedId(), 1, false);
                    }
                    popWindow.mDown = true;
                } else if (popWindow.getCurPosY() - popWindow.getPosY() < 0
                        && (Math.abs(popWindow.getCurPosY() - popWindow.getPosY()) > 25))
                {
                    //向上滑动
                    if (!popWindow.mUp)
                    {
                        popWindow.setPosX(event.getX());
                        popWindow.setPosY(event.getY());
                        popWindow.presenter.devicePTZControl(popWindow.playWndLayout.getSelectedId(), 0, false);
                    }
                    popWindow.mUp = true;
                }

                // Horizontal movement is tested apart from vertical, so a later move can add a
                // second direction within the same gesture.
                if (popWindow.getCurPosX() - popWindow.getPosX() > 0
                        && (Math.abs(popWindow.getCurPosX() - popWindow.getPosX()) > 25))
                {
                    //向右滑动
                    if (!popWindow.mRight)
                    {
                        popWindow.setPosX(event.getX());
                        popWindow.setPosY(event.getY());
                        popWindow.presenter.devicePTZControl(popWindow.playWndLayout.getSelectedId(), 2, false);
                    }
                    popWindow.mRight = true;
                } else if (popWindow.getCurPosX() - popWindow.getPosX() < 0
                        && (Math.abs(popWindow.getCurPosX() - popWindow.getPosX()) > 25))
                {
                    //向左滑动
                    if (!popWindow.mLeft)
                    {
                        popWindow.setPosX(event.getX());
                        popWindow.setPosY(event.getY());
                        popWindow.presenter.devicePTZControl(popWindow.playWndLayout.getSelectedId(), 3, false);
                    }
                    popWindow.mLeft = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                popWindow.setCurPosX(event.getX());
                popWindow.setCurPosY(event.getY());
                // Clearing the flags lets the next gesture send commands again; all four codes are
                // then sent with flag true, whichever direction was used.
                popWindow.mDown = false;
                popWindow.mLeft = false;
                popWindow.mUp = false;
                popWindow.mRight = false;
                popWindow.presenter.devicePTZControl(popWindow.playWndLayout.getSelectedId(), 1, true);
                popWindow.presenter.devicePTZControl(popWindow.playWndLayout.getSelectedId(), 2, true);
                popWindow.presenter.devicePTZControl(popWindow.playWndLayout.getSelectedId(), 3, true);
                popWindow.presenter.devicePTZControl(popWindow.playWndLayout.getSelectedId(), 0, true);
                break;
            default:
                break;
        }
        // Returning true consumes every event, which the view needs on DOWN to go on receiving the
        // MOVE and UP events.
        return true;
    }
}
