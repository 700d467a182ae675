/*
 * Lists devices with their alias, device number, last active time and an on/off status in colored
 * text. The row holder receives the click listener when it is created. thisPosition is only stored
 * for callers to read back; binding does not use it.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.holder.LoraStatusCheckListHolder;

import java.util.List;

import util.DateFormateUtil;

public class LoraStatusCheckAdapter extends RecyclerView.Adapter<LoraStatusCheckListHolder> {

    private Context context;
    private List<DeviceInfo> datas;
    private OnItemClickListener onItemClickListener;
    /**
     * Position value that callers set and read through the two accessors.
     */
    private int thisPosition;


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public int getthisPosition(){
        return thisPosition;
    }

    public void setThisPosition(int thisPosition){
        this.thisPosition = thisPosition;
    }

    public LoraStatusCheckAdapter(Context context, List<DeviceInfo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public LoraStatusCheckListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // The layout is inflated without a parent, so full-width, content-height layout params are
        // set explicitly.
        itemView = View.inflate(context, R.layout.lora_status_check_log, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LoraStatusCheckListHolder(itemView, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(LoraStatusCheckListHolder holder, int position) {
        DeviceInfo deviceInfo = datas.get(position);
        holder.tvDeviceName.setText(deviceInfo.getDeviceAlias());
        // This text is always replaced by the status branch below.
        holder.tvDeviceStatus.setText(deviceInfo.getDeviceNo());

        // With no last active time, the current time is shown in the same "MM-dd HH:mm" format.
        if(deviceInfo.getLastLivelyTime() == null){
            //最后活动时间
            holder.tvDeviceTime.setText(DateFormateUtil.timeStampDate(System.currentTimeMillis(),"MM-dd HH:mm"));

        }else{
            //最后活动时间
            holder.tvDeviceTime.setText(DateFormateUtil.timeStampDate(deviceInfo.getLastLivelyTime(),"MM-dd HH:mm"));

        }

        //设备编号
        holder.tvDeviceNo.setText(deviceInfo.getDeviceNo());
        // Status is checked for null before comparing with 0. Only an exact 0 shows the off text
        // in red; null or any other value shows online in green.
        if(deviceInfo.getStatus() != null && deviceInfo.getStatus() == 0){
            //关闭
            holder.tvDeviceStatus.setText(context.getResources().getString(R.string.txt_device_status_off));
            holder.tvDeviceStatus.setTextColor(context.getResources().getColor(R.color.alarm_red));

        }else{
            //开启
            holder.tvDeviceStatus.setText(context.getResources().getString(R.string.txt_device_status_online));
            holder.tvDeviceStatus.setTextColor(context.getResources().getColor(R.color.green));

        }
    }

    /**
     * 添加数据
     *
     * @param datas
     */
    public void setDatas(List<DeviceInfo> datas) {
        // Replaces the list reference and redraws every row.
        this.datas = datas;
        notifyDataSetChanged();
    }

}
