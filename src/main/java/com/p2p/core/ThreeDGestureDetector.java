/*
 * Classifies a one-finger touch sequence as a tap or a drag and reports it to a listener.
 * onTouchEvent keeps gesture state across calls: down records the start point and a copy of the
 * event, a second finger voids the gesture, movement marks it as a move, and up dispatches the
 * result and resets. Events must arrive in delivery order, starting with a down.
 */
package com.p2p.core;

import android.content.Context;
import android.view.MotionEvent;

public class ThreeDGestureDetector {

    /**
     * Pixel threshold checked on up against the straight-line distance from the down point; below
     * it, a moved gesture still counts as a tap.
     */
    public static final int MIN_MOVE_DISTANCE = 10;
    ThreeDGestureListener listener;
    private float downX = -1, downY = -1;
    /**
     * Held as a copy because the framework reuses event objects after dispatch; it is recycled on
     * up.
     */
    private MotionEvent downPointEvent;
    private ThreeDGestureType gestureType = ThreeDGestureType.USE_LESS;
    boolean isMultiplePointer = false;

    public ThreeDGestureDetector(Context context, ThreeDGestureListener listener) {
        this.listener = listener;
    }

    /**
     * Euclidean distance between the two events' first-pointer positions, or 0 if either is null.
     * For example, (0,0) to (6,8) gives 10, which is not below the threshold, so it is a move.
     */
    private double calculateDistance(MotionEvent lastEvent, MotionEvent currentEvent) {
        if (lastEvent == null || currentEvent == null) {
            return 0;
        }
        double x = Math.pow(Math.abs(lastEvent.getX() - currentEvent.getX()), 2);
        double y = Math.pow(Math.abs(lastEvent.getY() - currentEvent.getY()), 2);
        return Math.sqrt(x + y);
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Masking strips the pointer-index bits so that multi-touch actions such as pointer-down
        // match these cases.
        int actionCode = action & MotionEvent.ACTION_MASK;

        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
                if (event.getPointerCount() > 1) {
                    gestureType = ThreeDGestureType.USE_LESS;
                } else {
                    gestureType = ThreeDGestureType.SINGLE_TAP;
                    downX = event.getX();
                    downY = event.getY();
                }
                downPointEvent = MotionEvent.obtain(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // An extra finger voids the gesture, so the following up dispatches nothing.
                gestureType = ThreeDGestureType.USE_LESS;
                break;
            case MotionEvent.ACTION_MOVE:
                // Any change in position marks a move unless the gesture was voided. Whether it
                // becomes a tap or a move is only decided on up, by distance.
                if (ThreeDGestureType.USE_LESS != gestureType
                        && (downX != event.getX() || downY != event.getY())) {
                    gestureType = ThreeDGestureType.SINGLE_MOVE;
                }
                break;

            case MotionEvent.ACTION_UP:

                //单点抬起
                if (ThreeDGestureType.SINGLE_MOVE == gestureType) {
                    if (null != listener) {
                        // Measuring only at up means jitter that ends near the start still gives a
                        // tap.
                        double distance = calculateDistance(downPointEvent, event);
                        if (MIN_MOVE_DISTANCE > distance) {
                            listener.onSingleTap(event);
                        } else {
                            listener.onSingleMove(downPointEvent, event);
                        }
                    }
                } else if (ThreeDGestureType.SINGLE_TAP == gestureType) {
                    if (null != listener) {
                        listener.onSingleTap(event);

                    }
                }
                //消耗手势动作
                gestureType = ThreeDGestureType.USE_LESS;
                // -1 marks that no down point is recorded.
                downY = -1;
                downX = -1;
                if (null != downPointEvent) {
                    downPointEvent.recycle();
                }
                break;

        }

        // Returning true for every action keeps this view receiving the rest of the sequence.
        return true;
    }

    public interface ThreeDGestureListener {
        void onSingleTap(MotionEvent event);

        void onSingleMove(MotionEvent downEvent, MotionEvent event);
    }

    public enum ThreeDGestureType {
        USE_LESS, SINGLE_TAP, SINGLE_MOVE;
    }
}
