/*
 * Shows LoRa devices with alias, number and a type-specific icon, plus a radio button whose state
 * depends on the mode chosen in the constructor. With isLoraAH set, each row's check mirrors that
 * device's isAdd flag, so several rows can be checked at once. Otherwise only the row at
 * thisPosition is checked. Callers change thisPosition through its setter and refresh the adapter
 * themselves.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.LoraHostVo;
import com.sylator.xhouse.iot.ui.adapter.holder.LoraHostListHolder;

import java.util.List;

public class LoraHostListAdapter extends RecyclerView.Adapter<LoraHostListHolder> {
    private List<LoraHostVo> deviceList;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private int thisPosition;
    /**
     * Chooses per-device isAdd checks over the single thisPosition selection.
     */
    boolean isLoraAH;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public LoraHostListAdapter(Context context, List<LoraHostVo> deviceList, boolean isLoraAH) {
        this.context = context;
        this.deviceList = deviceList;
        this.isLoraAH = isLoraAH;
    }


    @NonNull
    public LoraHostListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Without a parent the item root loses its params, so full-width params are applied before
        // returning the holder.
        View view = View.inflate(context, R.layout.item_lora_host_list_new, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new LoraHostListHolder(view, onItemClickListener);
    }

    public void onBindViewHolder(@NonNull LoraHostListHolder holder, int position) {
        LoraHostVo hostVo = (LoraHostVo) deviceList.get(position);
        String code = hostVo.getDeviceType();

        holder.tvName.setText(hostVo.getDeviceAlias());
        holder.tvDeviceNo.setText(hostVo.getDeviceNo());
        // Device type picks the icon, and the GSM host and plain host types share one image. An
        // unlisted type leaves the icon the view already shows.
        if ("LORA_BD".equals(code)) {
            holder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_sensor);
        } else if ("LORA_DM".equals(code)) {
            holder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_door);
        } else if ("LORA_AH".equals(code)) {
            holder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_alarm);
        } else if ("LORA_EB".equals(code)) {
            holder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_eb);
        } else if ("LORA_SA".equals(code)) {
            holder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_sa);
        } else if ("LORA_IC".equals(code)) {
            holder.imgDeviceIcon.setImageResource(R.mipmap.detail_lora_device_ic);
        } else if ("LORA_GSM_HOST".equals(code) || "LORA_HOST".equals(code)) {
            holder.imgDeviceIcon.setImageResource(R.mipmap.device_4glora);
        }


        if(isLoraAH){
            // isAdd null or 0 unchecks the row; any other value, such as 1, checks it.
            if(hostVo.getIsAdd() == null || hostVo.getIsAdd() == 0){
                holder.radioButton.setChecked(false);
            }else{
                holder.radioButton.setChecked(true);
            }
        }else{
            // Single-select mode: with thisPosition 2, only the third row is checked.
            if (position == getthisPosition()) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }
        }
    }

    public int getItemCount() {
        return deviceList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
