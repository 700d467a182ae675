/*
 * Lists LoRa devices in a RecyclerView using DeviceControlViewHolder rows. For each device it
 * picks an image from the icon name and the defence status, and shows online or offline text from
 * the status. It also prints the alias and the device number. setDeviceList swaps the whole list
 * and redraws.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.LoraDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.DeviceControlViewHolder;

import java.util.List;

public final class LoraDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemClickListener onItemClickListener;
    private Context context;
    private List<LoraDeviceVo> deviceList;
    private int thisPosition;

    public LoraDeviceAdapter(Context paramContext, List<LoraDeviceVo> paramList) {
        this.context = paramContext;
        this.deviceList = paramList;
    }

    public void setDeviceList(List<LoraDeviceVo> paramList) {
        this.deviceList = paramList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.deviceList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final DeviceControlViewHolder holder = (DeviceControlViewHolder) viewHolder;
        LoraDeviceVo status = this.deviceList.get(position);
        status.getDeviceType();
        String icon = status.getIcon();
        // LoRa_WC_1, LoRa_WC_2 and LoRa_WC_3 each map to their own image pair; any other or null
        // icon falls back to the WC_1 pair. Within a pair, defence status 0 picks the n image and
        // any other value picks the p image, so LoRa_WC_2 with status 1 shows lora_wc_2p. The
        // defence status must be non-null for every branch.
        if ("LoRa_WC_1".equals(icon)) {
            if (status.getDefenceStatus().intValue() == 0) {
                holder.imgDevice.setImageResource(R.mipmap.lora_wc_1n);
            } else {
                holder.imgDevice.setImageResource(R.mipmap.lora_wc_1p);
            }

        } else if ("LoRa_WC_2".equals(icon)) {
            if (status.getDefenceStatus().intValue() == 0) {
                holder.imgDevice.setImageResource(R.mipmap.lora_wc_2n);
            } else {
                holder.imgDevice.setImageResource(R.mipmap.lora_wc_2p);
            }
        } else if ("LoRa_WC_3".equals(icon)) {
            if (status.getDefenceStatus().intValue() == 0) {
                holder.imgDevice.setImageResource(R.mipmap.lora_wc_3n);
            } else {
                holder.imgDevice.setImageResource(R.mipmap.lora_wc_3p);
            }
        } else {
            if (status.getDefenceStatus().intValue() == 0) {
                holder.imgDevice.setImageResource(R.mipmap.lora_wc_1n);
            } else {
                holder.imgDevice.setImageResource(R.mipmap.lora_wc_1p);
            }
        }

        // Only status 1 reads as online; a null status or any other value shows the offline text.
        if (status.getStatus() != null && status.getStatus().intValue() == 1)
            holder.tv_status.setText(this.context.getResources().getString(R.string.txt_device_status_online));
        else
            holder.tv_status.setText(this.context.getResources().getString(R.string.txt_device_status_off));
        holder.tvDeviceName.setText(status.getDeviceAlias());
        // tvAction shows the device number.
        holder.tvAction.setText(status.getDeviceNo());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = View.inflate(this.context, R.layout.item_xhlora_device_list, null);
        // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height. They are set by hand because
        // inflating with a null parent leaves the row without RecyclerView layout params.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        // The listener is captured here, so setOnItemClickListener must be called before rows are
        // created for them to receive it.
        return new DeviceControlViewHolder(view, onItemClickListener);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }
}
