package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickAndLongClickListener;

/**
 * Date row of the NB lock sync log: month, day and week, plus a nested vertical list of that day's
 * entries. The header view has none of these views, so its fields stay null.
 */
public final class NbLockSycnParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public TextView tvMonth;
    public TextView tvDay;
    public TextView tvWeek;
    public RecyclerView mRecyclerView;

    private OnItemClickAndLongClickListener mListener;

    public NbLockSycnParentViewHolder(View itemView, OnItemClickAndLongClickListener listener) {
        super(itemView);
        tvMonth = (TextView) itemView.findViewById(R.id.tv_month);
        tvDay = (TextView) itemView.findViewById(R.id.tv_day);
        tvWeek = (TextView) itemView.findViewById(R.id.tv_week);
        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.menu_info_recyclerview);
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // The outer list takes the drags.
            mRecyclerView.setNestedScrollingEnabled(false);
        }
        mListener = listener;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(v, getLayoutPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mListener != null) {
            mListener.onItemLongClick(v, getLayoutPosition());
        }
        return true;
    }
}
