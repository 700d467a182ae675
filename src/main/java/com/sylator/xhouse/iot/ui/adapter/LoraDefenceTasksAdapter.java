/*
 * Shows scheduled arm and disarm tasks, one row per LoraDefenceVo, with the time, the repeat cycle
 * and the action taken. Each row's text comes from the task's content and its timing object, and
 * the cycle label is built with the adapter's context. setDatas swaps the whole list and redraws
 * all rows. The listener is handed to holders only when they are created, so it must be set first.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.LoraDefenceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.LoraDefenceTasksHolder;

import java.util.List;

public class LoraDefenceTasksAdapter extends RecyclerView.Adapter<LoraDefenceTasksHolder> {
    private List<LoraDefenceVo> datas;
    private String deviceType;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Stored and exposed through the getter and setter but not read while binding.
     */
    private int thisPosition;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public LoraDefenceTasksAdapter(Context context, List<LoraDefenceVo> datas, String deviceType) {
        this.context = context;
        this.datas = datas;
        this.deviceType = deviceType;
    }

    @NonNull
    @Override
    public LoraDefenceTasksHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建ViewHolder
        View view = LayoutInflater.from(context).inflate(R.layout.item_lora_defence_tasks, parent, false);
        // Inflating with the parent and false keeps the item layout's own params without attaching
        // the view early.
        LoraDefenceTasksHolder holder = new LoraDefenceTasksHolder(view, onItemClickListener);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull LoraDefenceTasksHolder holder, int position) {

        LoraDefenceVo loraDefenceVo = datas.get(position);


            // Content and its timing object are dereferenced without checks, so each task must
            // carry both.
            String times =  loraDefenceVo.getContent().getTimingVo().getTimes();

            String cycle =  loraDefenceVo.getContent().getTimingVo().getTimingCycle(context);

            // Missing times or cycle become empty text rather than leaving a recycled row's old
            // value.
            if (times != null) {
                holder.tvTimes.setText(times);
            } else {
                holder.tvTimes.setText("");
            }

            if (cycle != null) {
                holder.tvWeeks.setText(cycle);
            } else {
                holder.tvWeeks.setText("");
            }

        // A null code shows the remains text. Code DefenceStatus with data 1 shows arming, and any
        // other data shows disarm. Any other code leaves the action text as it was.
        if(loraDefenceVo.getContent().getCode() == null){
            holder.tvAction.setText(R.string.device_set_txt_device_remains);
        }else{
            if(loraDefenceVo.getContent().getCode().equals("DefenceStatus")){
                if(1 == (loraDefenceVo.getContent().getData())){
                        holder.tvAction.setText(R.string.txt_device_arming);
                }else{
                    holder.tvAction.setText(R.string.txt_device_disarm);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setDatas(List<LoraDefenceVo> datas){
        this.datas = datas;
        // Full refresh, since the positions in the new list need not match the old one.
        notifyDataSetChanged();
    }

}
