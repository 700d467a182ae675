/*
 * Lists horn devices by alias, each with a radio button whose checked state comes from the static
 * isSelected map keyed by row index. The constructor fills the map with false for each row through
 * init. A listener set via setOnItemClickListener receives clicks on the row or the radio, and a
 * radio click then redraws all rows so they show the map's current values. Because the map is
 * static, every instance shares it and each new instance resets it.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.LoraHornVo;
import com.sylator.xhouse.iot.ui.adapter.holder.LoraHostListHolder;

import java.util.HashMap;
import java.util.List;

public class LoraHornListAdapter extends RecyclerView.Adapter<LoraHostListHolder> {
    private List<LoraHornVo> loraHornList;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Maps row index to checked flag; get is unboxed straight into setChecked, so every bound
     * position needs an entry.
     */
    public static HashMap<Integer, Boolean> isSelected;

    public LoraHornListAdapter(Context context, List<LoraHornVo> loraHornList) {
        this.context = context;
        this.loraHornList = loraHornList;
        init();
    }

    /**
     * Replaces the map and seeds one false per current row, so three horns give keys 0, 1 and 2;
     * setData does not call it.
     */
    public void init() {
        isSelected = new HashMap<Integer, Boolean>();
        for (int i = 0; i < loraHornList.size(); i++) {
            isSelected.put(i, false);
        }
    }

    @NonNull
    @Override
    public LoraHostListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_lora_host_list, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT));
        return new LoraHostListHolder(view,onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull LoraHostListHolder holder, int position) {
        LoraHornVo hornVo = (LoraHornVo) loraHornList.get(position);

        holder.tvName.setText(hornVo.getDeviceAlias());

        // The same flag drives both the checked and the selected state, so the drawable matches
        // the check.
        holder.radioButton.setChecked(isSelected.get(position));
        holder.radioButton.setSelected(isSelected.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the holder's current index at click time rather than
                // the position captured at bind.
                onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });

        if (onItemClickListener != null) {
            holder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                    // Rebinds every row after the listener runs, so each radio rereads isSelected.
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return loraHornList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<LoraHornVo> loraHornList){
        this.loraHornList = loraHornList;
        notifyDataSetChanged();
    }

}
