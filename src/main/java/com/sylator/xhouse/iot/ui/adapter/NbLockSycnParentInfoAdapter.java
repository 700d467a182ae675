/*
 * Turns a list of NbLockSycnOptGroup entries into RecyclerView rows, each showing month, day and
 * week text above a nested list driven by NbLockSycnChildInfoAdapter. An optional header view,
 * once set, occupies position 0 and shifts every data index down by one. getItemViewType,
 * getItemCount, onBindViewHolder, getRealPosition, onItemMove and onItemDismiss all apply that
 * same offset. Drag and swipe callbacks from SimpleItemTouchHelperCallback change the shared list
 * first and then notify the RecyclerView. One click listener is handed to both the row holders and
 * every child adapter.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickAndLongClickListener;
import com.sylator.xhouse.iot.entity.NbLockSycnOptGroup;
import com.sylator.xhouse.iot.ui.adapter.holder.NbLockSycnParentViewHolder;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SimpleItemTouchHelperCallback;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import java.util.Collections;
import java.util.List;

public class NbLockSycnParentInfoAdapter extends RecyclerView.Adapter<NbLockSycnParentViewHolder> implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter{



    /**
     * May be null, in which case getItemCount reports no data rows.
     */
    private List<NbLockSycnOptGroup> list;/*数据源*/
    private Context context;/*上下文对象*/

    public NbLockSycnParentInfoAdapter(Context context, List<NbLockSycnOptGroup> list) {
        this.context = context;
        this.list=list;
    }

    //设置新数据
    public void setData(List<NbLockSycnOptGroup> list){
        // Only the reference is replaced; the RecyclerView is not notified here.
        this.list=list;
    }

    /**
     * 自由动态定制自己的item布局
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public NbLockSycnParentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //若viewType 为头布局--直接返回头布局的viewholder
        if(viewType == TYPE_HEAD&&headerView!=null){//TODO 这里判断是否存在头部
            // The header holder wraps the same headerView instance every time; nothing is inflated
            // for it.
            return new NbLockSycnParentViewHolder(headerView,mOnItemClickListener);
        }
        // attachToRoot is false so the parent supplies layout params without the view being added
        // to it yet.
        View itemView=LayoutInflater.from(context).inflate(R.layout.item_log_group_head,parent,false);
        return new NbLockSycnParentViewHolder(itemView,mOnItemClickListener);
    }

    /**
     * 头布局不绑定数据，普通条目绑定日期并设置子列表
     */
    @Override
    public void onBindViewHolder(NbLockSycnParentViewHolder holder, int position){//Viewholder 里面 判断类型
        if(getItemViewType(position) == TYPE_HEAD){
            return;
        }
        // Example: with a header, adapter position 3 maps to list index 2; without one it stays 3.
        int realPosition = headerView==null?position:position-1;
        //数据绑定 等等进行相应的业务处理
        holder.tvMonth.setText(list.get(realPosition).getMonth());
        holder.tvDay.setText(list.get(realPosition).getDay());
        holder.tvWeek.setText(list.get(realPosition).getWeek());

        // The swipe touch listener is added only on the first bind. Later binds replace the child
        // adapter so it holds the current group's position and operate list.
        if (holder.mRecyclerView.getAdapter() == null) {
            // The child adapter receives the group's index in list (not the adapter position)
            // together with that group's operate list.
            NbLockSycnChildInfoAdapter childInfoAdapter = new NbLockSycnChildInfoAdapter(context, realPosition,list.get(realPosition).getOperateInfoList());
            holder.mRecyclerView.setAdapter(childInfoAdapter);
            holder.mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
            childInfoAdapter.setOnItemClickListener(mOnItemClickListener);
        }else{
            NbLockSycnChildInfoAdapter childInfoAdapter = new NbLockSycnChildInfoAdapter(context, realPosition,list.get(realPosition).getOperateInfoList());
            holder.mRecyclerView.setAdapter(childInfoAdapter);
            childInfoAdapter.setOnItemClickListener(mOnItemClickListener);
        }

    }


    //由于加入了Header 有了头布局的原因，需要获取到item的真实位置不能简单的用getAdapterPosition ，
    //而要进行判断是否存在Header

    public int getRealPosition(RecyclerView.ViewHolder holder){
        // Uses the layout position, so it reflects what is on screen even before pending adapter
        // updates are laid out.
        int position = holder.getLayoutPosition();
        return headerView==null?position:position-1;
    }

    @Override
    public int getItemCount() {
        //加入头布局的原因，条目总数也需要通过是否存在Header 进行是否+1 的矫正
        int startPosition=list==null?0:list.size();
        // Example: 5 groups plus a header gives 6 rows; a null list with a header gives 1.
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
        int offset = headerView==null?0:1;
        // Only the two elements trade places. Example: with a header, moving from 2 to 4 swaps
        // list indexes 1 and 3.
        Collections.swap(list,fromPosition-offset,toPosition-offset);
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
        list.remove(headerView==null?position:position-1);
        //界面上移除这个条目
        notifyItemRemoved(position);
    }


    //存在两种类型 存在头布局/-没有头布局
    @Override
    public int getItemViewType(int position) {
        // Without a header every position, including 0, is a data row.
        if (headerView == null) {
            return TYPE_NOMAL;
        }
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_NOMAL;
    }
    private OnItemClickAndLongClickListener mOnItemClickListener;
    /*头部*/
    private View headerView;
    /**
     * Starts at 0 and is read through getGroupPosition.
     */
    private Integer groupPosition = 0;


    /*设置头部布局*/
    public void setHeaderView(View headerView){
        this.headerView = headerView;
        // MATCH_PARENT width and WRAP_CONTENT height make the header span the list width at its
        // own height.
        this.headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        // Announces the header as a newly inserted row at position 0, pushing existing rows down
        // by one.
        notifyItemInserted(0);
    }

    /*获取头部*/
    public View getHeaderView(){
        return headerView;
    }
    /*类型*/
    public static final int TYPE_NOMAL =0;/*默认的*/
    public static final int TYPE_HEAD=1;/*标题*/


    //条目点击事件
    public void setOnItemClickListener(OnItemClickAndLongClickListener listener){
        // Holders read this field when they are created and child adapters when a row is bound, so
        // holders created before this call keep the earlier value.
        this.mOnItemClickListener = listener;
    }

    public Integer getGroupPosition() {
        return groupPosition;
    }

}
