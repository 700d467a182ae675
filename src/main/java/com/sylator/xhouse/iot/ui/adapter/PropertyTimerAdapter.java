/*
 * Lists PropertyVo timer options as radio buttons. Each button is checked according to the item's
 * isSelect flag and labeled with its name. Row clicks go through a RadioButtonHolder built with
 * the adapter's item listener.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RadioButtonHolder;

import java.util.List;

public final class PropertyTimerAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PropertyVo> datas;
    private int thisPosition;
    private ItemClickListener onItemClickListener;

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setDatas(List list) {
        datas = list;

        notifyDataSetChanged();
    }

    public PropertyTimerAdapter(Context context, List list) {
        this.context = context;
        datas = list;
    }

    public int getItemCount() {
        // datas must be non-null; a null list fails here on the size call.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioButtonHolder radioButtonHolder = (RadioButtonHolder) holder;
        // Both states are set explicitly, because a recycled button would otherwise keep its
        // previous check state.
        if (((PropertyVo) datas.get(position)).isSelect) {
            radioButtonHolder.rb_btn.setChecked(true);
        } else {
            radioButtonHolder.rb_btn.setChecked(false);
        }
        radioButtonHolder.rb_btn.setText((CharSequence) ((PropertyVo) datas.get(position)).name);
    }


    /**
     * The listener is read when the holder is created, so set it before rows are first created.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wifi_rf_timer, parent, false);

        return new RadioButtonHolder(view, onItemClickListener);
    }


    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }
}
