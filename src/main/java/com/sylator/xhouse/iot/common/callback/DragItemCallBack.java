/*
 * Reorders RecyclerView rows by drag through ItemTouchHelper. Each step of a drag hands the from
 * and to adapter positions to the RecycleCallBack, which has to move its data. Holders
 * implementing DragHolderCallBack hear when the drag state changes and when the drag ends. Swiping
 * is off.
 */
package com.sylator.xhouse.iot.common.callback;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

//继承一个Callback，重写viewHolder移动方法
public final class DragItemCallBack extends ItemTouchHelper.Callback {

    private RecycleCallBack mCallBack;

    public DragItemCallBack(RecycleCallBack callback) {
        mCallBack = callback;
    }

    /**
     * drag item status change. 每当改变拖动的状态用来刷新界面
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper also calls this with a null holder when going idle; instanceof is false
        // then, so nothing is called.
        if (viewHolder instanceof DragHolderCallBack) {
            ((DragHolderCallBack) viewHolder).onSelect();
        }
    }

    /**
     * drag item status change completely. 拖动结束的重新刷新
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof DragHolderCallBack) {
            ((DragHolderCallBack) viewHolder).onClear();
        }
    }

    /**
     * 若当前item下的垂直方向有item，会自动获取，当前item向该位置的移动。
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true reports the move as done, so the callback is expected to have moved the
        // item in the adapter.
        mCallBack.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * 设置拖动支持的方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Direction bits are UP 1, DOWN 2, LEFT 4 and RIGHT 8, so 15 is all four and 3 is up and
        // down; the swipe flags of 0 turn swiping off.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 支持上下左右 (up | down | left | right)
            return makeMovementFlags(15, 0);
        } else {
            // 支持上下 (up | down)
            return makeMovementFlags(3, 0);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
