/*
 * Holds one monthly row with a month label, a total and a trailing icon; the whole row reports
 * clicks with its position to the ItemClickListener.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

/**
 * 按照Item形式设置月数和月总量
 */

public final class MonthlyTotalViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    public TextView tvMonth;
    public TextView tvTotal;
    public ImageView imgRight;

    private ItemClickListener mListener;

    public MonthlyTotalViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        imgRight = (ImageView) itemView.findViewById(R.id.img_item_right);//向右
        tvMonth = (TextView) itemView.findViewById(R.id.tv_month);
        tvTotal = (TextView) itemView.findViewById(R.id.tv_total_quantity);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The view passed is the row, since no child registers this holder.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
