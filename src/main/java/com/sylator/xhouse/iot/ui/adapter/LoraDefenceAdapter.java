/*
 * Lists LoRa defence tasks in a RecyclerView, one TimerViewHolder row per LoraDefenceVo, inflated
 * from item_lora_defence_tasks. Each row shows the task's time, its repeat cycle text and an
 * action label. setDatas swaps the list and redraws all rows.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.LoraDefenceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.TimerViewHolder;

import java.util.List;

public final class LoraDefenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private String deviceType;

    /**
     * Row data; getItemCount reads its size, so it must be non-null once the adapter is attached.
     */
    private List<LoraDefenceVo> datas;

    private ItemClickListener onItemClickListener;

    private int thisPosition;

    public LoraDefenceAdapter(Context context, List datas, String deviceType) {
        this.context = context;
        this.datas = datas;
        this.deviceType = deviceType;
    }

    @Override
    public final int getItemCount() {
        return this.datas.size();
    }

    /**
     * The content and its timing object must be non-null for every item; a missing time or cycle
     * string is shown as empty text.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimerViewHolder viewHolder = (TimerViewHolder) holder;
        LoraDefenceVo vo = this.datas.get(position);
        String times = vo.getContent().getTimingVo().getTimes();
        String repeat = vo.getContent().getTimingVo().getTimingCycle(this.context);
        if (times != null) {
            viewHolder.tvTimes.setText(times);
        } else {
            viewHolder.tvTimes.setText("");
        }
        if (repeat != null) {
            viewHolder.tvWeeks.setText(repeat);
        } else {
            viewHolder.tvWeeks.setText("");
        }
        // With no code, the label is the device number, plus the alias in parentheses when one is
        // set: number 12 with alias Door shows "12(Door)", and an empty alias shows "12".
        if (vo.getContent().getCode() == null) {
            if (TextUtils.isEmpty(vo.getContent().getDeviceAlias())) {
                viewHolder.tvAction.setText("" + vo.getContent().getDeviceNo());
            } else {
                viewHolder.tvAction.setText(vo.getContent().getDeviceNo() + "(" + vo.getContent().getDeviceAlias() + ")");
            }
        } else if (vo.getContent().getCode().equals("DefenceStatus")) {
            if (1 == vo.getContent().getData()) {
                viewHolder.tvAction.setText(R.string.txt_device_arming);
            } else {
                viewHolder.tvAction.setText(R.string.txt_device_disarm);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is handed to each holder as it is created, so setOnItemClickListener must
        // run before rows are built; existing holders keep the listener they got.
        View holder = LayoutInflater.from(this.context).inflate(R.layout.item_lora_defence_tasks, parent, false);
        return new TimerViewHolder(holder, this.onItemClickListener);
    }

    /**
     * Replaces the list reference rather than copying it, then rebinds every row.
     */
    public final void setDatas(List datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
