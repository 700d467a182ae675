/*
 * Holds the single brand label of a list row and forwards a tap anywhere on the row to an
 * OnItemClickListener with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class BrandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView tvBand;
    private OnItemClickListener mListener;

    public BrandViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        tvBand = (TextView) itemView.findViewById(R.id.tv_band);
        this.mListener = listener;
        // Registering on itemView makes the whole row the tap target, and the listener passed in
        // must be non-null.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
