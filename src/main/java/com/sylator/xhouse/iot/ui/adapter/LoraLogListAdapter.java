/*
 * Shows operate-log entries in a RecyclerView, with one AddressViewHolder per LoraOperateLogVo
 * inflated from item_lora_logs. Each row shows the creating user, the value of
 * getCreateTimeByMonth and the action. setData swaps in a new list and redraws, but a null list is
 * ignored.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.LoraOperateLogVo;
import com.sylator.xhouse.iot.ui.adapter.holder.AddressViewHolder;

import java.util.List;

public final class LoraLogListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LoraOperateLogVo> deviceList;

    /**
     * The list is stored as given and must not be null, because getItemCount calls size() on it.
     */
    public LoraLogListAdapter(Context context, List<LoraOperateLogVo> list) {
        this.context = context;
        this.deviceList = list;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = View.inflate(this.context, R.layout.item_lora_logs, null);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height. They are set because inflating
        // with a null parent gives the root no RecyclerView layout params.
        inflate.setLayoutParams(new LayoutParams(-1, -2));
        AddressViewHolder addressViewHolder = new AddressViewHolder(inflate);
        addressViewHolder.tvAddress = (TextView) inflate.findViewById(R.id.tv_address);
        addressViewHolder.tvStatus = (TextView) inflate.findViewById(R.id.tv_status);
        addressViewHolder.tvTime = (TextView) inflate.findViewById(R.id.tv_time);
        return addressViewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        LoraOperateLogVo loraDeviceVo = this.deviceList.get(position);
        // Each field is set when present and cleared when null, so a recycled row shows no earlier text.
        if (loraDeviceVo.getCreateUser() != null) {
            // The creating user goes into the view named tvAddress, and the action further down
            // goes into tvStatus.
            addressViewHolder.tvAddress.setText(loraDeviceVo.getCreateUser());
        } else {
            addressViewHolder.tvAddress.setText("");
        }
        if (loraDeviceVo.getCreateTimeByMonth() != null) {
            addressViewHolder.tvTime.setText(loraDeviceVo.getCreateTimeByMonth());
        } else {
            addressViewHolder.tvTime.setText("");
        }
        if (loraDeviceVo.getAction() != null) {
            addressViewHolder.tvStatus.setText(loraDeviceVo.getAction());
        } else {
            addressViewHolder.tvStatus.setText("");
        }
    }

    @Override
    public final int getItemCount() {
        return this.deviceList.size();
    }

    public final void setData(List<LoraOperateLogVo> list) {
        // A null list leaves the current rows and list in place, with no redraw. An empty list is
        // accepted and clears the view.
        if (list != null) {
            this.deviceList = list;
            notifyDataSetChanged();
        }
    }
}
