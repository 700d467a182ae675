/*
 * Shows plain strings from deviceList in item_camera_light_list rows, each with a radio button
 * checked only for the row whose index equals thisPosition. Taps are taken by the row because the
 * radio button is made non-clickable. Each CameraRadioHolder captures the listener when it is
 * created, so the listener must be set before rows are built.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.RadioItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.CameraRadioHolder;

import java.util.List;

/**
 * 功能描述： 摄像机灯光模式适配器
 */
public final class LightListAdapter extends RecyclerView.Adapter {

    private List<String> deviceList;
    private Context context;
    String type;
    private RadioItemClickListener onItemClickListener;
    /**
     * -1 means no row is checked at first.
     */
    private int thisPosition = -1;

    public LightListAdapter(Context context, List<String> deviceList,String type) {
        this.context = context;
        this.deviceList = deviceList;
        this.type = type;
    }
    /**
     * 设置监听
     */
    public void setOnItemClickListener(RadioItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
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
        View itemView = View.inflate(context, R.layout.item_camera_light_list, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CameraRadioHolder(itemView,onItemClickListener);
    }

    /**
     * 在此为ITEM绑定数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CameraRadioHolder connectWifiHolder = (CameraRadioHolder) holder;
        connectWifiHolder.tvName.setText(deviceList.get(position));
        // With the radio ignoring taps, its state changes only through setThisPosition and a
        // rebind.
        connectWifiHolder.radioButton.setClickable(false);
        // Cleared explicitly so a reused holder does not carry a check from another position.
        if(position==thisPosition){
            connectWifiHolder.radioButton.setChecked(true);
        }else{
            connectWifiHolder.radioButton.setChecked(false);
        }
    }
    /**
     * Stores the index only; rows change after the caller notifies the adapter.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

}
