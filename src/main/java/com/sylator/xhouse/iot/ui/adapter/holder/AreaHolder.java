/*
 * Holds an area row's name, remark and check image, and turns a tap anywhere on the row into one
 * call on the ItemClickListener with the row view and the row's current layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class AreaHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemClickListener mListener;

    public TextView tvArea;
    public TextView tvRemark;
    public ImageView imgIsCheck;

    public AreaHolder(View itemView, ItemClickListener listener) {
        super(itemView);

        tvArea = itemView.findViewById(R.id.item_area_tv);
        tvRemark = itemView.findViewById(R.id.item_area_remark);
        imgIsCheck = itemView.findViewById(R.id.item_area_img_ischeck);

        // Must be non-null, since onClick calls it with no check.
        mListener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time rather than stored, because a recycled holder is
        // rebound to other rows.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
