/*
 * Binds a date header row with month, week and day labels that embeds its own vertical
 * RecyclerView. Taps on the row or on that inner list go to a delete callback along with the row's
 * layout position. The listener arrives typed as CallbackMarker and is cast only when a tap
 * happens, so the object passed in must also implement NbDeviceSyncDeleteListener or the tap
 * throws ClassCastException.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.CallbackMarker;
import com.sylator.xhouse.iot.ui.activity.NbDeviceSyncDeleteListener;

public final class DateMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private CallbackMarker mListener;

    public TextView tvMonth;
    public TextView tvWeek;
    public TextView tvDay;
    public RecyclerView mRecyclerView;
    public View layoutItem;


    public DateMenuViewHolder(View itemView, CallbackMarker listener) {
        super(itemView);
        tvMonth = (TextView) itemView.findViewById(R.id.tv_month);
        tvDay = (TextView) itemView.findViewById(R.id.tv_day);
        tvWeek = (TextView) itemView.findViewById(R.id.tv_week);
        layoutItem = itemView.findViewById(R.id.layout_item);
        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.menu_info_recyclerview);

        // The inner list gets its own LinearLayoutManager, built from the row's context, because a
        // RecyclerView lays out no items until it has a layout manager.
        Context context = itemView.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, drags on the inner list are not dispatched as nested scrolls
        // to a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mListener = listener;

        // The inner list and the whole row feed the same onClick, so either one reports the tapped
        // view plus this row's position.
        mRecyclerView.setOnClickListener(this);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ((NbDeviceSyncDeleteListener)mListener).onItemDeleteClick(v,getLayoutPosition());
    }

    /**
     * Returning false leaves the long press unconsumed, so when the finger lifts Android still
     * performs the click and onClick runs.
     */
    @Override
    public boolean onLongClick(View v) {
        getLayoutPosition();
        return false;
    }
}
