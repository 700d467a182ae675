/*
 * Binds QuantityVo entries to rows that show a total quantity and an operation time. Holders are
 * created with the item listener, and each row's right-hand image gets its own
 * ElectricItemClickListener.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.QuantityVo;
import com.sylator.xhouse.iot.ui.adapter.holder.MonthlyTotalViewHolder;

import java.util.List;

public class ElectricListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

private int thisPosition;
private List<QuantityVo> datas;
private ItemClickListener onItemClickListener;
private Context context;


public ElectricListAdapter(Context context, List datas) {
        this.context = context;
        this.datas = datas;
        }


    /**
     * The listener is read only in onCreateViewHolder, so holders created before this call keep
     * the earlier, possibly null, listener.
     */
    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_electric_list, null);
        // View.inflate with a null root drops the layout's own size attributes, so full width and
        // wrapped height are set here.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new MonthlyTotalViewHolder(view, onItemClickListener);
        }

@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonthlyTotalViewHolder viewHolder = (MonthlyTotalViewHolder) holder;
        viewHolder.tvTotal.setText(datas.get(position).getTotalQuantity());
        // A new listener object is made on every bind, including rebinds of recycled holders.
        viewHolder.imgRight.setOnClickListener(new ElectricItemClickListener(this));
        viewHolder.tvMonth.setText(datas.get(position).getOptTime());
        }

@Override
public int getItemCount() {
        return datas.size();
        }

}
