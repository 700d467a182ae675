/*
 * Turns a list of OperateLogGroup entries into RecyclerView rows showing month, day and week text,
 * each with a nested ChildInfoAdapter list. An optional header view occupies position 0 when set.
 * Every position-to-index conversion subtracts one for it: binding, getRealPosition, getItemCount,
 * onItemMove and onItemDismiss. Drag and swipe callbacks from SimpleItemTouchHelperCallback edit
 * the shared list and then notify the RecyclerView. Row clicks and long clicks are forwarded to an
 * OnItemClickListener declared here, using the holder's adapter position at the moment of the
 * event.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.OperateLogGroup;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SimpleItemTouchHelperCallback;

import java.util.Collections;
import java.util.List;

public class ParentInfoAdapter extends RecyclerView.Adapter<ParentInfoAdapter.ViewHolder> implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter{

    /*类型*/
    public static final int TYPE_NOMAL =0;/*默认的*/
    public static final int TYPE_HEAD=1;/*标题*/


    private List<OperateLogGroup> list;/*数据源*/
    private Context context;/*上下文对象*/


    /**
     * May stay null; rows bound while it is null get no click handlers from this adapter.
     */
    private OnItemClickListener mOnItemClickListener;/*点击事件*/

    public ParentInfoAdapter(Context context, List<OperateLogGroup> list) {
        this.context = context;
        this.list=list;

    }

    //设置新数据
    public void setData(List<OperateLogGroup> list){
        // Replaces the reference only; nothing is notified here.
        this.list=list;
    }

    /**
     * 自由动态定制自己的item布局
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //若viewType 为头布局--直接返回头布局的viewholder
        if(viewType == TYPE_HEAD&&headerView!=null){//TODO 这里判断是否存在头部
            // The same header view instance backs the header holder, so the ViewHolder constructor
            // also runs findViewById on it.
            return new ViewHolder(headerView);
        }
        // Data rows inflate item_log_group_head without attaching to the parent; the parent's
        // layout params are used.
        View itemView=LayoutInflater.from(context).inflate(R.layout.item_log_group_head,parent,false);
        return new ViewHolder(itemView);
    }

    /**
     * 头布局不绑定数据，普通条目绑定日期、子列表和点击事件
     */
    @Override//viewholder 里面 判断类型
    public void onBindViewHolder(final ViewHolder holder, final int position){
        // The header row has no group data, so binding stops here.
        if(getItemViewType(position) == TYPE_HEAD){
            return;
        }
        //数据绑定 等等进行相应的业务处理
        int realPosition = headerView == null ? position : position - 1;
        holder.tvMonth.setText(list.get(realPosition).getMonth());
        holder.tvDay.setText(list.get(realPosition).getDay());
        holder.tvWeek.setText(list.get(realPosition).getWeek());

        // Each bind gives the nested list a child adapter for this bind's position and operate
        // list, so a recycled holder shows the current row's entries.
        ChildInfoAdapter childInfoAdapter = new ChildInfoAdapter(context, realPosition,list.get(realPosition).getOperateInfoList());
        holder.mRecyclerView.setAdapter(childInfoAdapter);


        // The handlers are set at bind time. A recycled holder bound while the listener is null
        // keeps handlers from an earlier bind.
        if (mOnItemClickListener != null) {
            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This reports the row's current adapter position at click time, and nothing
                    // while the row is being removed.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v,holder.getAdapterPosition());
                    }
                }
            });

            //长按事件
            holder.layoutItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemLongClick(v,holder.getAdapterPosition());
                    }
                    // Returning true marks the long press as consumed, so a click is not also
                    // delivered.
                    return true;
                }
            });
        }
    }


    //由于加入了Header 有了头布局的原因，需要获取到item的真实位置不能简单的用getAdapterPosition ，
    //而要进行判断是否存在Header

    public int getRealPosition(RecyclerView.ViewHolder holder){
        // Layout position matches the row as currently drawn. Example: with a header, layout
        // position 4 gives list index 3.
        int position = holder.getLayoutPosition();
        return headerView==null?position:position-1;
    }

    @Override
    public int getItemCount() {
        //加入头布局的原因，条目总数也需要通过是否存在Header 进行是否+1 的矫正
        int startPosition=list==null?0:list.size();
        // Example: 3 groups plus a header gives 4 rows.
        return headerView==null?startPosition:startPosition+1;//TODO 这里判断有无头部+1
    }

    /**
     * RecyclerView的拖拽事件都在这里完成
     * @param fromPosition
     * @param toPosition
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        //交换集合的数据
        int offset = headerView == null ? 0 : 1;
        // Swaps two list elements rather than shifting the range between them. Example: with a
        // header, moving 1 to 2 swaps indexes 0 and 1.
        Collections.swap(list,fromPosition - offset,toPosition - offset);
        //交换界面上的条目
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * RecyclerView的侧滑删除事件
     * @param position
     */
    @Override
    public void onItemDismiss(int position) {
        //集合中移除这个条目的数据
        list.remove(headerView == null ? position : position - 1);
        //界面上移除这个条目
        notifyItemRemoved(position);
    }


    //存在两种类型 存在头布局/-没有头布局
    @Override
    public int getItemViewType(int position) {
        // Without a header all rows are data rows.
        if (headerView == null) {
            return TYPE_NOMAL;
        }
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_NOMAL;
    }

    /*头部*/
    private View headerView;

    /*设置头部布局*/
    public void setHeaderView(View headerView){
        this.headerView = headerView;
        // Width follows the parent and height wraps the content.
        this.headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        // Tells the RecyclerView a new row appeared at position 0, so data rows shift down one.
        notifyItemInserted(0);
    }

    /*获取头部*/
    public View getHeaderView(){
        return headerView;
    }





    /**
     * Inner class, so each holder keeps a reference to the adapter instance.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvMonth;
        private TextView tvDay;
        private TextView tvWeek;
        private View layoutItem;

        RecyclerView mRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMonth=(TextView) itemView.findViewById(R.id.tv_month);
            tvDay=(TextView) itemView.findViewById(R.id.tv_day);
            tvWeek=(TextView) itemView.findViewById(R.id.tv_week);
            // The row's root container that receives the click and long-click handlers set in
            // onBindViewHolder.
            layoutItem=itemView.findViewById(R.id.layout_item);


            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.menu_info_recyclerview);

            // Each holder's nested list gets its own vertical LinearLayoutManager, since a layout
            // manager can serve only one RecyclerView.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            mRecyclerView.setLayoutManager(linearLayoutManager);

            // The nested list does not take part in nested scrolling, leaving scroll gestures to
            // the outer list.
            mRecyclerView.setNestedScrollingEnabled(false);

        }
    }

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        /**
         * Both callbacks receive the row view and the row's adapter position at the time of the event.
         */
        void onItemClick(View v, int position);
        void onItemLongClick(View v, int position);
    }
    //条目点击事件
    public void setOnItemClickListener(OnItemClickListener listener){
        // Read at each bind, so rows bound before this call get handlers only when they are bound
        // again.
        this.mOnItemClickListener = listener;
    }

}
