package com.sylator.xhouse.iot.common.callback;

import android.view.View;

public interface ItemMoveListener {

    /**
     * 当两个Item位置互换的时候被回调.
     *
     * @param oldPosition 拖拽Item的原position
     * @param newPosition 交换到当前被拖拽的Item的position
     */

    void onMove(int oldPosition, int newPosition);


    /**
     * ListTouchCallback never calls this; its caller is outside this package.
     */
    void onItemBound(int viewtype, View view);

}
