/*
 * Shows Lora hosts and devices as rows with alias, device number, a type icon and a radio button.
 * The checked state uses one of two modes, fixed at construction. With isLoraAH set, each row's
 * own isAdd flag drives the button, so many rows can be checked. Otherwise only the row at
 * thisPosition is checked, which gives a single choice that the caller sets through
 * setThisPosition.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.LoraHostVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RadioDeviceViewHolder;

import java.util.List;

public final class LoraHostAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LoraHostVo> deviceList;
    private ItemClickListener onItemClickListener;
    /**
     * Chooses the checked-state mode; when it is true, thisPosition is ignored.
     */
    boolean isLoraAH=false;
    private int thisPosition;

    public LoraHostAdapter(Context context,List deviceList,boolean isLoraAH) {
        this.context = context;
        this.deviceList = deviceList;
        this.isLoraAH = isLoraAH;
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioDeviceViewHolder hostHolder = (RadioDeviceViewHolder) holder;
        LoraHostVo loraHostVo = deviceList.get(position);
        hostHolder.tvName.setText(loraHostVo.getDeviceAlias());
        hostHolder.tvDeviceNo.setText(loraHostVo.getDeviceNo());
        // Maps the type string to an icon, and the three gateway types share one icon. A type
        // matching no branch sets no icon here, so the holder keeps whatever image it already had.
        String deviceType = loraHostVo.getDeviceType();
        if ("LORA_BD".equals(deviceType)){
            hostHolder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_sensor);
        }else if ("LORA_DM".equals(deviceType)){
            hostHolder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_door);
        }else if ("LORA_AH".equals(deviceType)){
            hostHolder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_alarm);
        }else if ("LORA_EB".equals(deviceType)){
            hostHolder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_eb);
        }else if ("LORA_SA".equals(deviceType)){
            hostHolder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_sa);
        }else if ("LORA_IC".equals(deviceType)){
            hostHolder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_ic);
        } else if ("LORA_GSM_HOST".equals(deviceType)|| "LORA_HOST".equals(deviceType) || "XH_LR005".equals(deviceType)){
            hostHolder.imgDeviceIcon.setImageResource(R.mipmap.device_4glora);
        }

        if(isLoraAH){
            // A null isAdd counts as not added, so only a non-null, nonzero value checks the
            // button. For example, isAdd 1 checks it, while null or 0 clears it.
            if(loraHostVo.getIsAdd() == null || loraHostVo.getIsAdd() == 0){
                hostHolder.radioButton.setChecked(false);
            }else{
                hostHolder.radioButton.setChecked(true);
            }
        }else{
            // thisPosition starts at 0, so row 0 is checked until the caller picks another row.
            if(position == thisPosition)
                hostHolder.radioButton.setChecked(true);
            else
                hostHolder.radioButton.setChecked(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent gives the inflated view no layout params, so full-width params are set
        // explicitly.
        View view = View.inflate(context, R.layout.item_lora_host_list_new,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RadioDeviceViewHolder(view, onItemClickListener);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the index. The caller must notify the adapter for rows to rebind.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }
}
