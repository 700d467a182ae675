/*
 * Shows Lora horn devices as rows with an alias and a radio button. The button's checked and
 * selected states come from a static map of row index to boolean. The constructor replaces that
 * map with one false entry per row, which resets the selection seen by every reader of the field.
 * Row and radio-button clicks go to HolderClickListener and HolderClickRefreshListener, which
 * receive this adapter and the holder and can reach the private listener through the static
 * getter.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.LoraHornVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RadioDeviceViewHolder;

import java.util.HashMap;
import java.util.List;

public final class LoraHornAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The map is shared by all instances and public. Binding reads an entry for each position, so
     * it needs a key for every row in the list.
     */
    public static HashMap<Integer,Boolean> isSelected ;
    private List<LoraHornVo> loraHornList;
    private ItemClickListener onItemClickListener;

    public LoraHornAdapter(Context context,List loraHornList) {
        this.context = context;
        this.loraHornList = loraHornList;

        isSelected = new HashMap<Integer, Boolean>();
        // 设置默认全部未选中
        for (int i = 0; i < this.loraHornList.size(); i++) {
            isSelected.put(i, false);
        }
    }

    /**
     * Static accessor that lets listener classes outside the adapter read its private listener
     * field.
     */
    public static ItemClickListener getOnItemClickListener(LoraHornAdapter adapter) {
        return adapter.onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return loraHornList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioDeviceViewHolder radioDeviceViewHolder = (RadioDeviceViewHolder) holder;
        LoraHornVo loraHornVo = loraHornList.get(position);

        radioDeviceViewHolder.tvName.setText(loraHornVo.getDeviceAlias());
        radioDeviceViewHolder.radioButton.setChecked(isSelected.get(position));
        radioDeviceViewHolder.radioButton.setSelected(isSelected.get(position));

        // The row click handler is attached on every bind. The radio-button handler is attached
        // only when a listener is set.
        radioDeviceViewHolder.itemView.setOnClickListener(new HolderClickListener(this,radioDeviceViewHolder));

        if (onItemClickListener != null) {
            radioDeviceViewHolder.radioButton.setOnClickListener(new HolderClickRefreshListener(this,radioDeviceViewHolder));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null parent gives the view no layout params, so they are set here.
        View view = View.inflate(context, R.layout.item_lora_host_list,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RadioDeviceViewHolder(view, onItemClickListener);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
