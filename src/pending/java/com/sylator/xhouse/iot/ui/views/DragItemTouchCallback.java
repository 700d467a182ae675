package com.sylator.xhouse.iot.ui.views;

import androidx.recyclerview.widget.B_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.z_2;

import com.sylator.xhouse.iot.common.callback.ItemMoveListener;

/**
 * Drag can be turned on and off at runtime; it starts disabled.
 */
public final class DragItemTouchCallback extends B_2 {

    private ItemMoveListener mCallBack;
    private boolean isDragEnabled = false;

    public DragItemTouchCallback(ItemMoveListener callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public int d(RecyclerView recyclerView) {
        if (isDragEnabled) {
            // grids drag in all four directions, lists only up and down
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                return z_2.f(15);
            }
            return z_2.f(3);
        }
        // 0 while drag is disabled, until enableDrag is called.
        return 0;
    }

    @Override
    public boolean h(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        source.getAdapterPosition();
        target.getAdapterPosition();
        // Positions are adapter positions; the result is always false.
        mCallBack.onMove(source.getAdapterPosition(), target.getAdapterPosition());
        return false;
    }

    public void disableDrag() {
        this.isDragEnabled = false;
    }

    public void enableDrag() {
        this.isDragEnabled = true;
    }


}
