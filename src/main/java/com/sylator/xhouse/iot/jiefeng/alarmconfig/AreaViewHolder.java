/*
 * Holds the two text views and the check image of one list row, and reports a tap anywhere on the
 * row to an OnItemClickListener along with the row's layout position.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig;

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

    public AreaViewHolder(View inflate, OnItemClickListener mListener) {
        super(inflate);
        tvArea = (TextView) inflate.findViewById(R.id.item_area_tv);
        tvRemark = (TextView) inflate.findViewById(R.id.item_area_remark);
        imgIsCheck = (ImageView) inflate.findViewById(R.id.item_area_img_ischeck);
        this.mListener = mListener;
        inflate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // getLayoutPosition gives the position as currently laid out, which can differ from the
        // adapter position while updates are pending.
        mListener.onItemClick(view, getLayoutPosition());
    }
}
