/*
 * Lists LoraDefenceVo timed tasks, each row showing the time, the repeat cycle text built with the
 * Context, and the action the task performs. Rows read getContent and its TimingVo without null
 * checks, so each item must carry both. setDatas swaps the list and redraws every row. The
 * listener is passed into each TimerViewHolder at creation, so it must be set before rows are
 * built.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.LoraDefenceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.TimerViewHolder;

import java.util.List;

/**
 * 报警设置任务
 */
public final class LoraDefenceTaskAdapter extends RecyclerView.Adapter {


    private List<LoraDefenceVo> datas;
    private Context context;
    private String deviceType;
    private ItemClickListener onItemClickListener;
    private int thisPosition;

    public LoraDefenceTaskAdapter(Context context, List<LoraDefenceVo> datas, String deviceType) {
        this.context = context;
        this.datas = datas;
        this.deviceType = deviceType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attach false gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_lora_defence_tasks, parent, false);
        return new TimerViewHolder(view,onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimerViewHolder timeViewHolder = (TimerViewHolder) holder;
        final LoraDefenceVo loraDefenceVo = datas.get(position);
        String time = loraDefenceVo.getContent().getTimingVo().getTimes();
        String week = loraDefenceVo.getContent().getTimingVo().getTimingCycle(context);
        // Null values are written as empty text rather than skipped, so a recycled row never shows
        // a previous task's time or cycle.
        if (time != null ) {
            timeViewHolder.tvTimes.setText(time);
        } else {
            timeViewHolder.tvTimes.setText("");
        }

        if (week != null) {
            timeViewHolder.tvWeeks.setText(week);
        } else {
            timeViewHolder.tvWeeks.setText("");
        }

        // A null code shows the remains text. Code DefenceStatus shows arming when data is 1 and
        // disarm for any other value, such as 0. Any other code leaves tvAction unchanged.
        if (null == loraDefenceVo.getContent().getCode())
            timeViewHolder.tvAction.setText(R.string.device_set_txt_device_remains);
        else if (loraDefenceVo.getContent().getCode().equals("DefenceStatus")) {
            if (1 == loraDefenceVo.getContent().getData()) {
                timeViewHolder.tvAction.setText(R.string.txt_device_arming);
            } else {
                timeViewHolder.tvAction.setText(R.string.txt_device_disarm);
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 设置监听
     */
    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(List<LoraDefenceVo> datas) {
        this.datas = datas;
        // A full notify is used since the new list may differ in size and in content at every
        // index.
        notifyDataSetChanged();
    }

}
