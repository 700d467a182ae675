/*
 * Shows operation logs grouped by day, each row a date block over a nested list of that day's
 * entries, with an optional header view placed above all groups. When a header is set, every
 * adapter position is one more than the matching list index, and binding, moves, removals and
 * getRealPosition all subtract that offset. Drag and swipe arrive through the
 * ItemTouchHelperAdapter callbacks, which change the backing list and then notify the adapter.
 * Click and long-click callbacks receive adapter positions that still include the header offset.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.LoraLogOperateLogGroup;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SimpleItemTouchHelperCallback;

import java.util.Collections;
import java.util.List;

public class LoraLogParentInfoAdapter extends RecyclerView.Adapter<LoraLogParentInfoAdapter.ViewHolder> implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter{

    /**
     * TYPE_HEAD is reported only for position 0, and only while a header view is set.
     */
    public static final int TYPE_NOMAL = 0;
    public static final int TYPE_HEAD = 1;

    private Context context;
    private List<LoraLogOperateLogGroup> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Optional view shown as row 0; while it is set, every group row is shifted down by one.
     */
    private View headerView;

    public LoraLogParentInfoAdapter(Context context, List<LoraLogOperateLogGroup> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list without any change notification, so the rows change on screen only once
     * the caller notifies the adapter.
     */
    public void setData(List<LoraLogOperateLogGroup> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The header view itself is used as the row rather than being inflated; without a header,
        // every row inflates the group layout.
        if (viewType == TYPE_HEAD && headerView != null) {
            view = headerView;
        } else {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_log_group_head, parent, false);
        }

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The header row has no group data to bind, so it is left as given.
        if (getItemViewType(position) == TYPE_HEAD) return;
        // Example with a header: adapter position 3 maps to list index 2, the third group.
        int index = headerView == null ? position : position - 1;
        holder.tvMonth.setText(list.get(index).getMonth());
        holder.tvDay.setText(list.get(index).getDay());
        holder.tvWeek.setText(list.get(index).getWeek());
        // The child adapter is replaced on every bind, so it always holds the entry list of the
        // group being bound.
        holder.mRecyclerView.setAdapter(new LoraLogChildInfoAdapter(context, index, list.get(index).getOperateInfoList()));


        // Click handlers are attached only if a listener was set before binding. They report the
        // holder's current adapter position.
        if (mOnItemClickListener != null) {
            //点击事件
            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because the row may have moved or been
                    // removed after binding; it still includes the header offset.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, pos);
                    }

                }
            });

            //长按事件
            holder.layoutItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemLongClick(v, pos);
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });

        }
    }
    /**
     * 注意  在有header的情况下，点击事件的position 要 - 1
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Uses the layout position; with a header, position 0 gives -1, which is the header
        // itself.
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position -1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero groups, so a header alone still yields one row.
        int count = (list == null ? 0 : list.size());
        if (headerView != null) {
            count++;
        }
        return count;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps the entries in place. Both positions are adapter positions, shifted past the header.
        int offset = headerView == null ? 0 : 1;
        Collections.swap(list, fromPosition - offset, toPosition - offset);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        // The list index drops the header offset while the notification uses the adapter position.
        // For example, position 2 with a header removes list index 1.
        list.remove(headerView == null ? position : position - 1);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return TYPE_NOMAL;
        }
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_NOMAL;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // These layout params make the header span the list's width and wrap its content height.
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only an insertion at 0 is announced, because the header pushes the existing rows down by
        // one.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Each holder owns a nested RecyclerView for the day's entries; its layout manager is set once
     * here, while its adapter is replaced on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        private TextView tvMonth;
        private TextView tvDay;
        private TextView tvWeek;
        private View layoutItem;




        public ViewHolder(View itemView) {
            super(itemView);
            tvMonth = (TextView) itemView.findViewById(R.id.tv_month);
            tvDay = (TextView) itemView.findViewById(R.id.tv_day);
            tvWeek = (TextView) itemView.findViewById(R.id.tv_week);
            layoutItem = (View) itemView.findViewById(R.id.layout_item);

            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.menu_info_recyclerview);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(itemView.getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            // Nested scrolling is turned off so that scrolling is handled by the outer list rather
            // than by each inner entry list.
            mRecyclerView.setNestedScrollingEnabled(false);

        }
    }


    /**
     * 点击事件和长按事件接口
     */
    public interface OnItemClickListener {
        /**
         * 点击事件
         *
         * @param view
         * @param position
         */
        void onItemClick(View view, int position);

        /**
         * 长按事件
         *
         * @param view
         * @param position
         */
        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
