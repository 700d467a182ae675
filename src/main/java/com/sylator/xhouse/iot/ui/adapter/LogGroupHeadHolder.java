/*
 * Holds one operation-log group row: month, day and weekday labels, a clickable container, and a
 * nested vertical list for the group's entries. OperateLogAdapter creates it for every view type
 * and reaches the private views through the static getters.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;

public final class LogGroupHeadHolder extends RecyclerView.ViewHolder {
    private TextView tvMonth, tvDay, tvWeek;
    private View layoutItem;
    final OperateLogAdapter adapter;
    RecyclerView mRecyclerView;

    public LogGroupHeadHolder(final OperateLogAdapter adapter,View view) {
        super(view);
        this.adapter = adapter;
        tvMonth = view.findViewById(R.id.tv_month);
        tvDay = view.findViewById(R.id.tv_day);
        tvWeek = view.findViewById(R.id.tv_week);
        layoutItem = view.findViewById(R.id.layout_item);
        // The view must contain menu_info_recyclerview, because its layout manager is set right
        // away.
        this.mRecyclerView = view.findViewById(R.id.menu_info_recyclerview);
        view.getContext();
        // An orientation of 1 is LinearLayoutManager.VERTICAL, and false keeps the entries in
        // normal top-to-bottom order.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(view.getContext(), 1, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        mRecyclerView.setNestedScrollingEnabled(false);



    }

    /**
     * Static accessors for the private views, used by OperateLogAdapter when binding and when
     * attaching click listeners.
     */
    public static View getLayoutItem(LogGroupHeadHolder holder) {
        return holder.layoutItem;
    }

    public static TextView getTvDay(LogGroupHeadHolder holder) {
        return holder.tvDay;
    }

    public static TextView getTvMonth(LogGroupHeadHolder holder) {
        return holder.tvMonth;
    }

    public static TextView getTvWeek(LogGroupHeadHolder holder) {
        return holder.tvWeek;
    }
}
