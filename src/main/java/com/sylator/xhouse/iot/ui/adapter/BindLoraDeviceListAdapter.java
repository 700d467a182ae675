/*
 * Lists LoRa devices for binding. Each row shows the alias, the host number, an icon chosen from
 * the device type, and a radio button showing whether the device is added. Rows read the list
 * passed to the constructor directly, so the caller edits that list and notifies the adapter to
 * refresh. The click listener is handed to each holder when it is created, so it must be set
 * before the first layout.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.LoraHostVo;
import com.sylator.xhouse.iot.ui.adapter.holder.LoraHostListHolder;

import java.util.List;

public class BindLoraDeviceListAdapter extends RecyclerView.Adapter<LoraHostListHolder> {


    private Context context;
    private List<LoraHostVo> deviceList;
    private OnItemClickListener onItemClickListener;
    private int thisPosition;

    public BindLoraDeviceListAdapter(Context context, List<LoraHostVo> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }

    @Override
    public LoraHostListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent loses the item's XML layout params, so width and height are
        // set explicitly to make each row fill the list width.
        View view = View.inflate(context, R.layout.item_lora_host_list_new, null);
        view.setLayoutParams(
                new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
        return new LoraHostListHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(LoraHostListHolder holder, int position) {
        LoraHostVo loraHostVo = deviceList.get(position);

        holder.tvName.setText(loraHostVo.getDeviceAlias());
        holder.tvDeviceNo.setText(loraHostVo.getHostNo());

        // getIsAdd returns a boxed value. The null check comes first so a missing flag counts as
        // not added instead of failing on unboxing, and any non-zero value checks the button.
        if (loraHostVo.getIsAdd() == null || loraHostVo.getIsAdd() == 0) {
            holder.radioButton.setChecked(false);
        } else {
            holder.radioButton.setChecked(true);
        }

        // Comparing against the constant first keeps a null type from throwing. "LORA_HOST" and
        // "LORA_GSM_HOST" share one icon. An unmatched or null type sets no icon, so a recycled
        // row keeps the icon it had before.
        String deviceType = loraHostVo.getDeviceType();
        if ("LORA_BD".equals(deviceType)) {
            holder.imgDeviceIcon.setImageResource(
                    R.mipmap.detail_lora_device_sensor);
        } else if ("LORA_DM".equals(deviceType)) {
            holder.imgDeviceIcon.setImageResource(
                    R.mipmap.detail_lora_device_door);
        } else if ("LORA_AH".equals(deviceType)) {
            holder.imgDeviceIcon.setImageResource(
                    R.mipmap.detail_lora_device_alarm);
        } else if ("LORA_EB".equals(deviceType)) {
            holder.imgDeviceIcon.setImageResource(
                    R.mipmap.detail_lora_device_eb);
        } else if ("LORA_SA".equals(deviceType)) {
            holder.imgDeviceIcon.setImageResource(
                    R.mipmap.detail_lora_device_sa);
        } else if ("LORA_IC".equals(deviceType)) {
            holder.imgDeviceIcon.setImageResource(
                    R.mipmap.detail_lora_device_ic);
        } else if ("LORA_GSM_HOST".equals(deviceType) || "LORA_HOST".equals(deviceType)) {
            holder.imgDeviceIcon.setImageResource(
                    R.mipmap.device_4glora);
        }
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
