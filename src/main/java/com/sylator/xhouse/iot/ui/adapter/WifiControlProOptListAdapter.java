/*
 * Lists operation log entries, one row per RfDeviceOperateVo, showing the user who acted, the
 * action and its time in rows held by RfDetailOptListHolder. Rows are built once per holder with
 * full-width, wrap-height params and refilled from the list on every bind. setDatas replaces the
 * list and redraws every row. The holder click listener comes from the field as it stands when
 * each holder is created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RfDetailOptListHolder;

import java.util.List;

public class WifiControlProOptListAdapter extends RecyclerView.Adapter<RfDetailOptListHolder> {

    private OnItemClickListener onItemClickListener;
    private int thisPosition;
    private Context context;

    private List<RfDeviceOperateVo>datas;

    public WifiControlProOptListAdapter(Context context,List<RfDeviceOperateVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }



    @Override
    public RfDetailOptListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the layout's own root params are lost, which is why explicit params
        // are set two lines below.
        View view = View.inflate(context, R.layout.item_rf_remote_detail_log, null);
        RfDetailOptListHolder viewHolder = new RfDetailOptListHolder(view, onItemClickListener);
        //高度要指定，宽度要指定。
        viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( RfDetailOptListHolder holder, int position) {

        // Position indexes directly into datas, so the list must not shrink without a notify, or
        // get() throws.
        RfDeviceOperateVo vo = datas.get(position);
        holder.tvOptUser.setText(vo.getCreateUser());
        holder.tvOptCmd.setText(vo.getAction());
        // When the time is missing, a creation time of the current clock is written into the list
        // item itself before the time text is read.
        if(vo.getTime() == null){
            vo.setCreateTime(System.currentTimeMillis());
        }
        holder.tvOptTime.setText(vo.getTime());
    }

    /**
     * Replaces the list and redraws all rows; the new list is used as given, not copied by this
     * method.
     */
    public void setDatas(List<RfDeviceOperateVo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
}
