/*
 * Lets a RecyclerView item be dragged through ItemTouchHelper and forwards the gesture to a
 * DragListener. Each accepted move reports the two adapter positions through onMove. When the item
 * is dropped, the listener's onRelease runs before the view is reset. View holders that implement
 * Selectable are told when a drag starts and when it ends. Swiping is turned off.
 */
package com.sylator.xhouse.iot.common.callback;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

//继承一个Callback，重写viewHolder移动方法
public final class DragTouchCallback extends ItemTouchHelper.Callback {

    private DragListener mCallBack;

    public DragTouchCallback(DragListener callback) {
        mCallBack = callback;
    }


    /**
     * drag item status change. 每当改变拖动的状态用来刷新界面
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // actionState is ignored, so onSelect fires on any state change that carries a holder; on
        // the return to idle the holder is null and this check skips it.
        if (viewHolder instanceof Selectable) {
            Selectable selectable = (Selectable) viewHolder;
            selectable.onSelect();
        }
    }

    /**
     * drag item status change completely. 拖动结束的重新刷新
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Log.e("daozhe", "fangkai");
        // onRelease runs before super.clearView resets the item's view, and before
        // Selectable.onClear.
        mCallBack.onRelease();


        super.clearView(recyclerView, viewHolder);

        if (viewHolder instanceof Selectable) {
            Selectable selectable = (Selectable) viewHolder;
            selectable.onClear();
        }

    }

    /**
     * 若当前item下的垂直方向有item，会自动获取，当前item向该位置的移动。
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Returning true tells ItemTouchHelper the move is accepted. A position can be
        // RecyclerView.NO_POSITION (-1) while a layout is pending, and it is passed on as is.
        mCallBack.onMove(fromPosition, toPosition);
        return true;
    }

    /**
     * 设置拖动支持的方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 15 = UP 1 + DOWN 2 + LEFT 4 + RIGHT 8, and 3 = UP + DOWN. The swipe flags are 0, which
        // disables swiping, so onSwiped has nothing to handle.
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
