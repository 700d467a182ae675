/*
 * Shows history grouped by date: each group row displays month, day and week and holds a nested
 * list whose NbDeviceCommandAdapter is rebuilt on every bind from that group's command records,
 * with the group's position as its index. Through the touch-helper interface it removes a group on
 * swipe dismiss and swaps two groups on move, editing the list it was given. A header view, when
 * set, takes position 0 and adds one to the count.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.CallbackMarker;
import com.sylator.xhouse.iot.entity.NbLockSycnOptGroup;
import com.sylator.xhouse.iot.ui.adapter.holder.DateMenuViewHolder;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SimpleItemTouchHelperCallback;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import java.util.Collections;
import java.util.List;

public class SyncLogGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {
    // 存放所有的历史记录信息集合
	private List<NbLockSycnOptGroup> list;
    private Integer groupPosition = 0;

    public static final int TYPE_HEAD = 1;
    public static final int TYPE_NOMAL = 0;
    private View headerView;

    private CallbackMarker mOnItemClickListener;
    private Context context;

    /**
     * The list is kept by reference, so dismiss and move change the caller's list too; a null list
     * counts as zero groups.
     */
    public SyncLogGroupAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(CallbackMarker listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onItemDismiss(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        int count = (list == null) ? 0 : list.size();
        if (headerView != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) { // 用于在不同位置显示不同的布局
        if (headerView == null) {
            return TYPE_NOMAL;
        }
        if (position == 0) {
            // 第一个item应该加载Header
            return TYPE_HEAD;
        }
        return TYPE_NOMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { // 将数据与界面进行绑定的操作
        DateMenuViewHolder mh = (DateMenuViewHolder) holder;
        // The header row has no date data, so binding stops before reading the list.
        if (getItemViewType(position) == TYPE_HEAD) {
            return;
        }

        // 根据日期、周进行显示
        mh.tvMonth.setText(list.get(position).getMonth());
        mh.tvDay.setText(list.get(position).getDay());
        mh.tvWeek.setText(list.get(position).getWeek());


        // The nested adapter is made on every bind and takes this position as its group index;
        // the swipe touch listener is added only on the holder's first bind.
        if (null == mh.mRecyclerView.getAdapter()) {
            // Guarding on the missing adapter keeps a reused RecyclerView from stacking one more
            // swipe listener on each bind.
            mh.mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        }
        NbDeviceCommandAdapter nbDeviceCommandAdapter = new NbDeviceCommandAdapter(position, context,
                list.get(position).getOperateInfoList());
        // The listener is set before setAdapter so the holders the child adapter creates receive
        // it.
        nbDeviceCommandAdapter.setOnItemClickListener(mOnItemClickListener);
        mh.mRecyclerView.setAdapter(nbDeviceCommandAdapter);


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHeadItem;
        // Without a header view, even the header type inflates the normal group layout; both kinds
        // are wrapped in DateMenuViewHolder.
        if (viewType == TYPE_HEAD && headerView != null) {
            viewHeadItem = headerView;
        } else {
            viewHeadItem = LayoutInflater.from(context).inflate(R.layout.item_log_group_head, parent, false);
        }
        return new DateMenuViewHolder(viewHeadItem, mOnItemClickListener);
    }


    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges only the two entries: moving 0 to 1 on [A, B, C] gives [B, A,
        // C].
        Collections.swap(list, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }


    /**
     * The list is replaced without any notify call, so the caller must refresh the view
     * afterwards.
     */
    public void setData(List list) {
        this.list = list;
    }
}
