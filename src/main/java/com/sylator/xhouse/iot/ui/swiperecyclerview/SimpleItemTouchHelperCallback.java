package com.sylator.xhouse.iot.ui.swiperecyclerview;

/**
 * Drag and swipe steps of a list's item touch helper, as the adapters that take them see them.
 */
public final class SimpleItemTouchHelperCallback {

    /**
     * An adapter whose rows can be dragged to a new place or swiped away.
     */
    public interface ItemTouchHelperAdapter {

        void onItemMove(int fromPosition, int toPosition);

        void onItemDismiss(int position);
    }
}
