/*
 * Caches the area name, remark text and check image of one list row, and forwards a tap anywhere
 * on the row to an OnItemClickListener along with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class AreaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView tvArea;
    public TextView tvRemark;
    public ImageView imgIsCheck;
    private OnItemClickListener mListener;

    public AreaViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        tvArea = (TextView) itemView.findViewById(R.id.item_area_tv);
        tvRemark = (TextView) itemView.findViewById(R.id.item_area_remark);
        imgIsCheck = (ImageView)itemView.findViewById(R.id.item_area_img_ischeck);
        this.mListener = listener;
        // The holder is its own click handler, so one listener object serves every row, and that
        // listener must be non-null because onClick calls it without a check.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
