/*
 * Turns drags on a preview window into PTZ commands sent through the adapter's presenter to
 * whichever window of the MultiWinLayout is selected at the moment of each call. A press records
 * an anchor point in the adapter, and each move compares the finger with that anchor on both axes.
 * Release sends all four direction codes with true. Per-direction flags kept on the adapter make
 * each direction start at most once per drag.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.xm.ui.media.MultiWinLayout;

public final class PtzTouchListener implements View.OnTouchListener {

     final DevicePreviewAdapter adapter;
     final MultiWinLayout playWndLayout;

     public PtzTouchListener(DevicePreviewAdapter adapter, MultiWinLayout playWndLayout) {
         this.adapter  = adapter;
         this.playWndLayout = playWndLayout;
     }


     @Override
     public boolean onTouch(View v, MotionEvent event) {
         Log.e("event..", event.getAction() + "");
        // getAction is not masked, so pointer events from a second finger go to default and do
        // nothing; ACTION_CANCEL also lands there and leaves the flags as they were.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                Log.e("daozge", "到这按住");
                DevicePreviewAdapter.setPosX(adapter, event.getX());
                DevicePreviewAdapter.setPosY(adapter, event.getY());
                break;

            // Release clears all four flags and sends codes 0–3 with true, whichever directions
            // the drag actually started.
            case MotionEvent.ACTION_UP:
                DevicePreviewAdapter.setCurPosX(adapter, event.getX());
                DevicePreviewAdapter.setCurPosY(adapter, event.getY());
                adapter.mDown = false;
                adapter.mLeft = false;
                adapter.mUp = false;
                adapter.mRight = false;
                Log.e("daozge", "到这放手");
                adapter.presenter.devicePTZControl(playWndLayout.getSelectedId(), 1, true);
                adapter.presenter.devicePTZControl(playWndLayout.getSelectedId(), 2, true);
                adapter.presenter.devicePTZControl(playWndLayout.getSelectedId(), 3, true);
                adapter.presenter.devicePTZControl(playWndLayout.getSelectedId(), 0, true);
                break;
            case MotionEvent.ACTION_MOVE:

                DevicePreviewAdapter.setCurPosX(adapter, event.getX());
                DevicePreviewAdapter.setCurPosY(adapter, event.getY());
                // Moves of 25 pixels or less from the anchor on an axis are ignored. Example:
                // anchor y=100, move to y=130 gives +30, so the downward branch sends code 1 with
                // false, moves the anchor to y=130 and sets mDown; a later move to y=140 is only
                // +10 and does nothing on this axis.
                if ((DevicePreviewAdapter.getCurPosY(adapter) - DevicePreviewAdapter.getPosY(adapter) > 0)
                        && (Math.abs(DevicePreviewAdapter.getCurPosY(adapter) - DevicePreviewAdapter.getPosY(adapter)) > 25)) {

                    // 向下滑动
                    if (!adapter.mDown) {
                        // Re-anchoring sets X too, so in the same event the horizontal check below
                        // measures from this point and sees no change.
                        DevicePreviewAdapter.setPosX(adapter, event.getX());
                        DevicePreviewAdapter.setPosY(adapter, event.getY());
                        adapter.presenter.devicePTZControl(playWndLayout.getSelectedId(), 1, false);
                    }
                    // Set on every qualifying move, but the command goes out only the first time.
                    // mUp is not cleared here, so turning back up later in the same drag still
                    // starts the up command.
                    adapter.mDown = true;
                } else if ((DevicePreviewAdapter.getCurPosY(adapter) - DevicePreviewAdapter.getPosY(adapter) < 0)
                        && (Math.abs(DevicePreviewAdapter.getCurPosY(adapter) - DevicePreviewAdapter.getPosY(adapter)) > 25)) {
                    // 向上滑动
                    if (!adapter.mUp) {
                        DevicePreviewAdapter.setPosX(adapter, event.getX());
                        DevicePreviewAdapter.setPosY(adapter, event.getY());
                        adapter.presenter.devicePTZControl(playWndLayout.getSelectedId(), 0, false);
                    }
                    adapter.mUp = true;
                }
                // Horizontal is checked separately from vertical, so a diagonal drag can start one
                // direction on each axis.
                if ((DevicePreviewAdapter.getCurPosX(adapter) - DevicePreviewAdapter.getPosX(adapter) > 0)
                        && (Math.abs(DevicePreviewAdapter.getCurPosX(adapter) - DevicePreviewAdapter.getPosX(adapter)) > 25)) {
                    // 向右滑动
                    if (!adapter.mRight) {
                        DevicePreviewAdapter.setPosX(adapter, event.getX());
                        DevicePreviewAdapter.setPosY(adapter, event.getY());
                        adapter.presenter.devicePTZControl(playWndLayout.getSelectedId(), 2, false);
                    }
                    adapter.mRight = true;
                } else if ((DevicePreviewAdapter.getCurPosX(adapter) - DevicePreviewAdapter.getPosX(adapter) < 0)
                        && (Math.abs(DevicePreviewAdapter.getCurPosX(adapter) - DevicePreviewAdapter.getPosX(adapter)) > 25)) {
                    // 向左滑动
                    if (!adapter.mLeft) {
                        DevicePreviewAdapter.setPosX(adapter, event.getX());
                        DevicePreviewAdapter.setPosY(adapter, event.getY());
                        adapter.presenter.devicePTZControl(playWndLayout.getSelectedId(), 3, false);
                    }
                    adapter.mLeft = true;
                }else {
                    Log.e("daozge", "daozhe停止移动");
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps this view receiving the rest of the gesture, including the
        // release.
        return true;
    }
}
