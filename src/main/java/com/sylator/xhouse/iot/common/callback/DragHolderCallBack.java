/*
 * Callback pair for a drag holder being selected and then cleared.
 */
package com.sylator.xhouse.iot.common.callback;

public interface DragHolderCallBack {
    void onSelect();
    void onClear();
}
