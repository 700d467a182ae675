/*
 * Lists AliDeviceVo gateways for selection, each row showing alias, device number, a status text
 * and a radio button checked when its index equals thisPosition. The click listener goes into each
 * HostViewHolder when it is created, so it must be set before rows are built. setThisPosition only
 * stores the index and leaves the redraw to the caller.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.HostViewHolder;

import java.util.List;

/**
 * 选择网关适配器
 */
public final class HostSelectAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AliDeviceVo> deviceList = null;
    private ItemClickListener onItemClickListener;
    /**
     * No initial value, so it starts at 0 and the first row shows as checked until setThisPosition
     * is called.
     */
    private int thisPosition;

    public HostSelectAdapter(Context context, List<AliDeviceVo> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }

    /**
     * 设置 ITEM 的个数
     */
    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    /**
     * 当加载ITEM时在此设置要加载的布局
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        itemView = View.inflate(context, R.layout.item_select_host, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HostViewHolder(itemView,onItemClickListener);
    }

    /**
     * 在此为ITEM绑定数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HostViewHolder hostViewHolder = (HostViewHolder) holder;
        final AliDeviceVo deviceinfo = deviceList.get(position);
        hostViewHolder.tvHostName.setText(deviceinfo.getDeviceAlias());
        hostViewHolder.tvHostNo.setText(deviceinfo.getDeviceNo());
        // Status null or 0 shows the off text, 1 the online text, and any other value, such as 2,
        // the rf_device_set_txt_during_upgrade text. The null check comes first so the later
        // comparisons never unbox null.
        if(deviceinfo.getStatus() == null || deviceinfo.getStatus() == 0){
            hostViewHolder.tvHostStatus.setText(R.string.txt_device_status_off);
        }else if(deviceinfo.getStatus() == 1){
            hostViewHolder.tvHostStatus.setText(R.string.txt_device_status_online);
        }
        else{
            hostViewHolder.tvHostStatus.setText(R.string.rf_device_set_txt_during_upgrade);
        }
        // Set in both branches because recycled holders keep the check of the row they showed
        // before.
        if(position == thisPosition){
            hostViewHolder.radioHost.setChecked(true);
        }else{
            hostViewHolder.radioHost.setChecked(false);
        }
    }

    /**
     * 设置监听
     */
    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * 设置选中
     */
    public void setThisPosition(int position){
        this.thisPosition = position;
    }

}
