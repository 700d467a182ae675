/*
 * Shows an operation log grouped by day: each OperateLogGroup row shows its month, day and weekday
 * and nests a LogDetailAdapter over that group's operation list. An optional header view takes
 * position 0, adds one to the item count and is reused as given rather than bound. The class also
 * implements ItemTouchHelperAdapter, so a drag swaps entries in the list and a swipe removes them,
 * with RecyclerView notified each time.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.OperateLogGroup;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SimpleItemTouchHelperCallback;

import java.util.Collections;
import java.util.List;

public final class OperateLogAdapter extends RecyclerView.Adapter implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {
    private Context context;
    private List<OperateLogGroup> list;
    private android.view.View headerView;
    private ParentInfoAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * View type for the header row; TYPE_NOMAL marks every group row.
     */
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_NOMAL = 0;

    /**
     * Replaces the list reference without notifying, so the caller has to trigger a refresh.
     */
    public void setData(List list) {
        this.list = list;
    }

    public OperateLogAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }


    public int getItemCount() {
        // Group count plus one for a header, for example 5 groups with a header give 6; a null
        // list counts as 0.
        return (list == null ? 0 : list.size()) + (headerView == null ? 0 : 1);
    }


    /**
     * Position 0 is the header only when a header view is set; otherwise every position is a group
     * row.
     */
    public int getItemViewType(int i) {
        if (headerView == null) {
            return TYPE_NOMAL;
        }
        if (i == 0) {
            return TYPE_HEAD;
        }
        return TYPE_NOMAL;
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LogGroupHeadHolder holder2 = (LogGroupHeadHolder) holder;
        // Header rows are left untouched; only group rows get text, a nested adapter and
        // listeners.
        if (getItemViewType(i) != TYPE_HEAD) {
            LogGroupHeadHolder.getTvMonth(holder2).setText(list.get(i).getMonth());
            LogGroupHeadHolder.getTvDay(holder2).setText(list.get(i).getDay());
            LogGroupHeadHolder.getTvWeek(holder2).setText(list.get(i).getWeek());

            // The inner adapter is created on the first bind of a holder, with that row's log list.
            // Later binds swap in a new adapter with the current row's list and index.
            if (holder2.mRecyclerView.getAdapter() == null) {
                LogDetailAdapter homeDeviceAdapter = new LogDetailAdapter(i, context, list.get(i).getOperateInfoList());
                holder2.mRecyclerView.setAdapter(homeDeviceAdapter);
            } else {
                // swapAdapter with false clears the recycled inner views instead of keeping them
                // for the new adapter.
                holder2.mRecyclerView.swapAdapter(new LogDetailAdapter(i, context, list.get(i).getOperateInfoList()), false);
            }
            if (mOnItemClickListener != null) {
                // Click and long-click listeners are attached only when a listener exists, and
                // capture the index i at bind time.
                LogGroupHeadHolder.getLayoutItem(holder2).setOnClickListener(new PositionClickListener(this, i));
                LogGroupHeadHolder.getLayoutItem(holder2).setOnLongClickListener(new PositionLongClickListener(this, i));
            }
        }
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // The header view is used only for the head type while it is non-null; everything else
        // inflates item_log_group_head, and both go into LogGroupHeadHolder.
        if (i != TYPE_HEAD || headerView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_log_group_head, viewGroup, false);
        } else {
            view = headerView;
        }
        return new LogGroupHeadHolder(this, view);
    }
    public void onItemMove(int fromPosition, int toPosition) {
        // Exchanges the two entries, so a drag from 2 to 3 leaves them in swapped order, then
        // notifies the move so the animation matches the data.
        Collections.swap(list, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes from the backing list before notifying so the count and the animation agree.
        list.remove(position);
        notifyItemRemoved(position);
    }
    /**
     * Static accessor for the adapter's private listener.
     */
    public static ParentInfoAdapter.OnItemClickListener getOnItemClickListener(OperateLogAdapter adapter) {
        return adapter.mOnItemClickListener;
    }
}
