/*
 * Shows a list of timer options for a Wi-Fi RF controller, one radio-style button per PropertyVo
 * labelled with its name. Whether a button is checked comes from each item's isSelect flag, so the
 * caller changes selection by editing the list and then calling setDatas to redraw every row.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.adapter.holder.WifiRfTimeItemHolder;

import java.util.List;

/**
 * wifirf控制器定时器选择列表适配器
 */

public class WifiRfTimerItemAdapter extends RecyclerView.Adapter<WifiRfTimeItemHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;
    /**
     * Must be non-null before the list is drawn, because getItemCount reads its size directly.
     */
    private List<PropertyVo> datas;
    private OnItemClickListener onItemClickListener;

    /**
     * Only stored and read back through the two accessors below; binding uses isSelect, not this
     * index.
     */
    private int thisPosition;
    public int getItemCount() {
        return datas.size();
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int position) {
        this.thisPosition = position;
    }
    public WifiRfTimerItemAdapter(Context context, List<PropertyVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public WifiRfTimeItemHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wifi_rf_timer, viewGroup, false);
        // Each holder gets the listener held at the moment it is created, so setting the listener
        // later only affects holders created afterwards.
        return new WifiRfTimeItemHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(WifiRfTimeItemHolder holder, int position) {
        // Both branches set the checked state because holders are reused, and a reused row would
        // otherwise keep the check from the item it showed before.
        if(datas.get(position).isSelect){
            holder.rb_btn.setChecked(true);
        }else {
            holder.rb_btn.setChecked(false);
        }
        holder.rb_btn.setText(datas.get(position).name);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(List<PropertyVo> datas) {
        // Replaces the list reference rather than copying it, then redraws every row.
        this.datas = datas;
        this.notifyDataSetChanged();
    }
}
