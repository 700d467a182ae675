/*
 * Lists DeviceInfo gateways for recovery, each row showing alias, device number and a radio button
 * checked when its index equals thisPosition. Callers can read the selection back with
 * getthisPosition. The listener is given to each RfGatewayViewHolder at creation, so it has to be
 * set before rows are built.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.holder.RfGatewayViewHolder;

import java.util.List;

public final class RecoveryDeviceAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DeviceInfo> deviceList = null;
    private ItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first row is checked and getthisPosition returns 0 before any selection.
     */
    private int thisPosition;

    public RecoveryDeviceAdapter(Context context, List<DeviceInfo> deviceList) {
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
        // The row is inflated with no parent and no layout params set here, so RecyclerView's
        // layout manager supplies its default params.
        View itemView = View.inflate(context, R.layout.item_rf_host_recovery_list, null);
        return new RfGatewayViewHolder(itemView,onItemClickListener);

    }



    /**
     * 在此为ITEM绑定数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RfGatewayViewHolder rfGatewayViewHolder = (RfGatewayViewHolder) holder;
        final DeviceInfo rfSensorVo = deviceList.get(position);
        rfGatewayViewHolder.tvProductName.setText(rfSensorVo.getDeviceAlias());
        rfGatewayViewHolder.tvDeviceNo.setText(rfSensorVo.getDeviceNo());
        // Both branches are set because a reused holder keeps the check state of its previous row.
        if(position == thisPosition){
            rfGatewayViewHolder.radioButton.setChecked(true);
        }else{
            rfGatewayViewHolder.radioButton.setChecked(false);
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

    /**
     * 查询被选中的item
     * */
    public int getthisPosition(){
        return thisPosition;
    }

}
