/*
 * Adapts ItemTouchHelper so drag-to-reorder moves are reported to an ItemMoveListener, with
 * dragging off until enableDrag is called. getMovementFlags reads the flag on each gesture, so
 * toggling takes effect on the next drag.
 */
package com.sylator.xhouse.iot.ui.views;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.sylator.xhouse.iot.common.callback.ItemMoveListener;

public final class DragItemTouchCallback extends ItemTouchHelper.Callback {

    private ItemMoveListener mCallBack;
    private boolean isDragEnabled = false;

    public DragItemTouchCallback(ItemMoveListener callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isDragEnabled) {
            // grids drag in all four directions, lists only up and down
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // 15 is UP|DOWN|LEFT|RIGHT (1+2+4+8) and 3 is UP|DOWN (1+2); the swipe flags are 0
                // in both cases, so no swipe is offered.
                return makeMovementFlags(15, 0);
            }
            return makeMovementFlags(3, 0);
        }
        return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        source.getAdapterPosition();
        target.getAdapterPosition();
        // Source and target positions go straight to the listener; returning false means
        // ItemTouchHelper does not call onMoved.
        mCallBack.onMove(source.getAdapterPosition(), target.getAdapterPosition());
        return false;
    }

    public void disableDrag() {
        this.isDragEnabled = false;
    }

    public void enableDrag() {
        this.isDragEnabled = true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
