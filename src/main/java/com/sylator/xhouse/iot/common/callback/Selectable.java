/*
 * Drag callbacks call onSelect when an item is picked up and onClear after it is released.
 */
package com.sylator.xhouse.iot.common.callback;

/**
 * <p>Description:RecyclerView拖动效果</p>
 */
public interface Selectable {

    void onSelect();

    void onClear();
}
