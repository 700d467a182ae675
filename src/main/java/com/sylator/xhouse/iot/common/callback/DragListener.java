package com.sylator.xhouse.iot.common.callback;

public interface DragListener {

    /**
     * 当两个Item位置互换的时候被回调.
     *
     * @param oldPosition 拖拽Item的原position
     * @param newPosition 交换到当前被拖拽的Item的position
     */

    void onMove(int oldPosition, int newPosition);

    /**
     * DragTouchCallback calls this when a drag ends, before the holder's onClear.
     */
    void onRelease();
}
