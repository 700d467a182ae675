/*
 * Caches the month label, total text and right-hand image of one row, and forwards row taps to an
 * OnItemClickListener with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class DeviceElectricHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView imgRight;
    public TextView tvMonth;
    public TextView tvTotal;
    private OnItemClickListener mListener;

    public DeviceElectricHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.mListener = listener;
        imgRight = (ImageView)itemView.findViewById(R.id.img_item_right);
        tvMonth = (TextView)itemView.findViewById(R.id.tv_month);
        tvTotal = (TextView) itemView.findViewById(R.id.tv_total_quantity);
        // Only the row itself is a click target, and imgRight gets no listener, so the view passed
        // on is always itemView.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
