/*
 * Shows a list of devices in a RecyclerView, with one DeviceStatusViewHolder per LoraDeviceVo.
 * onCreateViewHolder inflates item_lora_device_list and stores the row's image and text views in
 * the holder. onBindViewHolder then fills them: it picks an icon from the device type code, a
 * battery label and colour from the battery field, and the alias, last action and time from the
 * optional operate log. The list is held by reference, and setDeviceList replaces it whole and
 * redraws every row.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.LoraDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.DeviceStatusViewHolder;

import java.util.List;

public final class LoraDeviceListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LoraDeviceVo> deviceList;
    private int thisPosition;
    private ItemClickListener onItemClickListener;

    /**
     * The list is stored as given, not copied. It must not be null, because getItemCount calls
     * size() on it.
     */
    public LoraDeviceListAdapter(Context context, List<LoraDeviceVo> list) {
        this.context = context;
        this.deviceList = list;
    }

    /**
     * Replaces the whole list and rebinds every row. The same non-null rule as the constructor
     * applies.
     */
    public final void setDeviceList(List<LoraDeviceVo> list) {
        this.deviceList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent leaves the root without RecyclerView layout params, so they
        // are set here. -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        View inflate = View.inflate(this.context, R.layout.item_lora_device_list, null);
        inflate.setLayoutParams(new LayoutParams(-1, -2));
        DeviceStatusViewHolder deviceStatusViewHolder = new DeviceStatusViewHolder(inflate);
        deviceStatusViewHolder.imgDevice = (ImageView) inflate.findViewById(R.id.img_device);
        deviceStatusViewHolder.tvDeviceName = (TextView) inflate.findViewById(R.id.tv_device_name);
        deviceStatusViewHolder.tvBatteryStatus = (TextView) inflate.findViewById(R.id.tv_battery_status);
        deviceStatusViewHolder.tvTimes = (TextView) inflate.findViewById(R.id.tv_times);
        deviceStatusViewHolder.tvAction = (TextView) inflate.findViewById(R.id.tv_action);
        return deviceStatusViewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DeviceStatusViewHolder deviceStatusViewHolder = (DeviceStatusViewHolder) holder;
        LoraDeviceVo loraDeviceVo = this.deviceList.get(position);
        String deviceType = loraDeviceVo.getDeviceType();
        // Each of the six type codes maps to its own icon. A type that matches none of them leaves
        // imgDevice unchanged, so the row keeps the image it was last bound with.
        if ("LORA_BD".equals(deviceType)) {
            deviceStatusViewHolder.imgDevice.setImageResource(R.mipmap.detail_lora_device_sensor);
        } else if ("LORA_DM".equals(deviceType)) {
            deviceStatusViewHolder.imgDevice.setImageResource(R.mipmap.detail_lora_device_door);
        } else if ("LORA_AH".equals(deviceType)) {
            deviceStatusViewHolder.imgDevice.setImageResource(R.mipmap.detail_lora_device_alarm);
        } else if ("LORA_EB".equals(deviceType)) {
            deviceStatusViewHolder.imgDevice.setImageResource(R.mipmap.detail_lora_device_eb);
        } else if ("LORA_SA".equals(deviceType)) {
            deviceStatusViewHolder.imgDevice.setImageResource(R.mipmap.detail_lora_device_sa);
        } else if ("LORA_IC".equals(deviceType)) {
            deviceStatusViewHolder.imgDevice.setImageResource(R.mipmap.detail_lora_device_ic);
        }

        // Any non-null battery value other than "NORMAL" shows the low-battery text in red. For
        // example, "LOW" is shown in red, while null or "NORMAL" shows the normal text in gray.
        // Both branches set text and colour, so a recycled row never keeps the previous battery
        // state.
        if (loraDeviceVo.getBattery() != null && !loraDeviceVo.getBattery().equals("NORMAL"))  {
            deviceStatusViewHolder.tvBatteryStatus.setText(R.string.lora_host_detail_txt_battery_low);
            deviceStatusViewHolder.tvBatteryStatus.setTextColor(context.getResources().getColor(R.color.alarm_red));
        }else {
            deviceStatusViewHolder.tvBatteryStatus.setText(R.string.lora_host_detail_txt_battery_normal);
            deviceStatusViewHolder.tvBatteryStatus.setTextColor(context.getResources().getColor(R.color.alarm_gray));
        }
        deviceStatusViewHolder.tvDeviceName.setText(loraDeviceVo.getDeviceAlias());
        // Action and time are written only when an operate log exists; otherwise the views are
        // cleared.
        if(loraDeviceVo.getDeviceOperateLog()!=null) {
            deviceStatusViewHolder.tvAction.setText(loraDeviceVo.getDeviceOperateLog().getAction());
            deviceStatusViewHolder.tvTimes.setText(loraDeviceVo.getDeviceOperateLog().getCreateTimeByHour());
        } else {
            deviceStatusViewHolder.tvAction.setText("");
            deviceStatusViewHolder.tvTimes.setText("");
        }
    }

    @Override
    public final int getItemCount() {
        return this.deviceList.size();
    }
}
