/*
 * Lists RfDeviceVo entries as rows with an icon chosen by device type and the device alias, each
 * in a RfDeviceDeleteViewHolder. Each holder gets the click listener when it is created, so it
 * must be set before rows are first created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RfDeviceDeleteViewHolder;

import java.util.List;

public final class RfDeviceAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RfDeviceVo> datas;
    private ItemClickListener onItemClickListener;


    @Override
    public int getItemCount() {
        return datas.size();

    }

    /**
     * Keeps the caller's list without copying; its size is read on every getItemCount, so the list
     * must not be null.
     */
    public RfDeviceAdapter(Context context, List<RfDeviceVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(context).inflate(R.layout.item_rf_delete_device_list, parent, false);
        //实例化viewholder
        RfDeviceDeleteViewHolder viewHolder = new RfDeviceDeleteViewHolder(v, onItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //绑定数据
        RfDeviceDeleteViewHolder rfDeviceDeleteViewHolder = (RfDeviceDeleteViewHolder) holder;


        datas.get(position).getDeviceType().equals("RF_GH");

        // Icon and alias are set on every bind, so a recycled row always shows the current item.
        rfDeviceDeleteViewHolder.imgRfDeviceIcon.setImageResource(CommonUtils.getDeviceCardIconRes(datas.get(position).getDeviceType()));

        rfDeviceDeleteViewHolder.tvRfDeviceName.setText(datas.get(position).getDeviceAlias());

    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
