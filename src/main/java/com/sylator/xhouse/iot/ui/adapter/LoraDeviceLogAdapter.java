/*
 * Displays Lora operate log entries in a RecyclerView, one row per entry, writing each entry's
 * creator, monthly creation time and action into the row's tvAddress, tvTime and tvStatus views.
 * Rows are inflated from item_lora_logs, binding reads the entry at the row's position from the
 * held list, and setData swaps that list and redraws every row.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.LoraOperateLogVo;
import com.sylator.xhouse.iot.ui.adapter.holder.LoraDeviceLogHolder;

import java.util.List;

public class LoraDeviceLogAdapter extends RecyclerView.Adapter<LoraDeviceLogHolder> {
    private Context context;
    /**
     * Stored as passed rather than copied, so the row count and bound data follow whatever list is
     * currently referenced here.
     */
    private List<LoraOperateLogVo> deviceList;

    public LoraDeviceLogAdapter(Context context, List<LoraOperateLogVo> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }

    @NonNull
    @Override
    public LoraDeviceLogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent drops the root's XML layout params, so full-width,
        // content-height params are set explicitly next.
        View view = View.inflate(context, R.layout.item_lora_logs, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT));
        return new LoraDeviceLogHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoraDeviceLogHolder holder, int position) {
        // Each field is set only when non-null. A null field is cleared so the recycled holder
        // shows no stale value.
        LoraOperateLogVo deviceVo = (LoraOperateLogVo) deviceList.get(position);

        if (deviceVo.getCreateUser() != null) {
            holder.tvAddress.setText(deviceVo.getCreateUser());
        } else {
            holder.tvAddress.setText("");
        }
        if (deviceVo.getCreateTimeByMonth() != null) {
            holder.tvTime.setText(deviceVo.getCreateTimeByMonth());
        } else {
            holder.tvTime.setText("");
        }
        if (deviceVo.getAction() != null) {
            holder.tvStatus.setText(deviceVo.getAction());
        } else {
            holder.tvStatus.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    public void setData(List<LoraOperateLogVo> deviceList){
        // A null list is ignored and the old rows stay visible; a new list triggers a full rebind
        // because no per-item change is reported.
        if(deviceList !=null){
            this.deviceList = deviceList;
            notifyDataSetChanged();
        }
    }
}
