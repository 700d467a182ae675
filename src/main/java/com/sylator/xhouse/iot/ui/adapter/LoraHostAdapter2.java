/*
 * Shows LoraHostVo entries as rows with an alias, a host number, a radio button and an icon picked
 * by device type. The radio button mirrors each entry's isAdd field. Clicks are handled by
 * RadioDeviceViewHolder, which receives the listener when it is created, so set the listener
 * before the first layout.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.LoraHostVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RadioDeviceViewHolder;

import java.util.List;

public final class LoraHostAdapter2 extends RecyclerView.Adapter {
    private ItemClickListener itemClickListener;
    private Context context;
    private List<LoraHostVo> deviceList;
    /**
     * Set through setThisPosition.
     */
    private int thisPosition;

    public LoraHostAdapter2(Context context, List<LoraHostVo> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 这是选择中的item
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    //返回我们的数据大小
    @Override
    public int getItemCount() {
        return deviceList.size();
    }


    //进行视图绑定
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RadioDeviceViewHolder holder = (RadioDeviceViewHolder) viewHolder;
        LoraHostVo loraHostVo = deviceList.get(i);
        holder.tvName.setText(loraHostVo.getDeviceAlias());
        holder.tvDeviceNo.setText(loraHostVo.getHostNo());
        // A null or 0 isAdd leaves the radio unchecked; any other value, such as 1, checks it.
        // Both branches set the state, so a recycled holder does not carry over the previous row's
        // check.
        if(loraHostVo.getIsAdd()==null || loraHostVo.getIsAdd()==0){
            holder.radioButton.setChecked(false);
        }else{
            holder.radioButton.setChecked(true);
        }
        // The icon is picked by exact, case-sensitive string match; for example, "LORA_DM" gets
        // the door icon and "lora_dm" matches nothing.
        String deviceType = loraHostVo.getDeviceType();
        if("LORA_BD".equals(deviceType)){
            holder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_sensor);
        }else if("LORA_DM".equals(deviceType)){
            holder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_door);
        }else if("LORA_AH".equals(deviceType)){
            holder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_alarm);
        }else if("LORA_EB".equals(deviceType)){
            holder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_eb);
        }else if("LORA_SA".equals(deviceType)){
            holder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_sa);
        }else if("LORA_IC".equals(deviceType)){
            holder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_ic);
        }else if("LORA_GSM_HOST".equals(deviceType) ||
            "LORA_HOST".equals(deviceType)){
            // Both host types share this icon. A null or unmatched type sets no image, so a
            // recycled holder keeps whatever icon it showed before.
            holder.imgDeviceIcon.setImageResource(R.mipmap.device_4glora);
        }

    }

    //进行拿到视图
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams")
        View v = View.inflate(context, R.layout.item_lora_host_list_new, null);
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(params);

        return new RadioDeviceViewHolder(v, itemClickListener);
    }

}
