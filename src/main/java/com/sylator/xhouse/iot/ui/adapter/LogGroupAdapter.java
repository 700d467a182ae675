/*
 * Builds the outer log list, with one row per group showing month, day and week over a nested
 * RecyclerView. Each bind gives that nested list a new LogDetailAdapter2 for the group's operation
 * entries. When headerView is set, it takes position 0 and the item count grows by one. As the
 * swipe and drag adapter, the class removes or swaps entries in the backing list and sends the
 * matching notify call so the RecyclerView's own count and order stay in step.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.LoraLogOperateLogGroup;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SimpleItemTouchHelperCallback;

import java.util.Collections;
import java.util.List;

public final class LogGroupAdapter extends RecyclerView.Adapter implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {

    private Context context;
    private List<LoraLogOperateLogGroup> list;
    public static final int TYPE_NOMAL = 0;
    public static final int TYPE_HEAD = 1;
    private View headerView;

    /**
     * Only the reference is replaced and no notify call is made, so the caller must trigger a
     * refresh before the new data is drawn.
     */
    public void setData(List<LoraLogOperateLogGroup> list) {
        this.list = list;
    }


    private LoraLogParentInfoAdapter.OnItemClickListener mOnItemClickListener;


    public LogGroupAdapter(Context context, List<LoraLogOperateLogGroup> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so only a set header can make the count non-zero.
        int count = (list == null ? 0 : list.size());
        if (headerView != null) {
            count++;//显示头部
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {//类型为Nomal
            return TYPE_NOMAL;
        }
        if (position == 0) {
            //第一个item应该加载Header
            return TYPE_HEAD;
        }
        return TYPE_NOMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化 viewholder
        View view;
        // The header uses the single headerView instance itself; every other view type inflates a
        // new group row.
        if (viewType == TYPE_HEAD && headerView != null) {
            view = headerView;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_log_group_head, parent, false);
        }
        GroupViewHolder holder = new GroupViewHolder(this, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        GroupViewHolder holder = (GroupViewHolder) holder1;
        // A header row has no group data to bind, so binding stops here.
        if (getItemViewType(position) == TYPE_HEAD) {
            return;
        }
        GroupViewHolder.getTvMonth(holder).setText(list.get(position).getMonth());
        GroupViewHolder.getTvDay(holder).setText(list.get(position).getDay());
        GroupViewHolder.getTvWeek(holder).setText(list.get(position).getWeek());
        //每次绑定都按当前位置设置适配器
        holder.mRecyclerView.setAdapter(new LogDetailAdapter2(position, context, list.get(position).getOperateInfoList()));
        if (mOnItemClickListener != null) {
            // These listeners are attached only when mOnItemClickListener is non-null, and each
            // one captures the position it was bound at.
            GroupViewHolder.getLayoutItem(holder).setOnClickListener(new GroupItemClickListener(this, position));
            GroupViewHolder.getLayoutItem(holder).setOnLongClickListener(new GroupItemLongClickListener(this, position));
        }

    }

    public static LoraLogParentInfoAdapter.OnItemClickListener getItemClickListener(LogGroupAdapter logGroupAdapter) {
        return logGroupAdapter.mOnItemClickListener;
    }

    @Override
    public void onItemDismiss(int position) {
        // The list must be mutable. The removal comes first so getItemCount already reflects the
        // new size when notifyItemRemoved runs.
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        //交换数据
        Collections.swap(list, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }
}
