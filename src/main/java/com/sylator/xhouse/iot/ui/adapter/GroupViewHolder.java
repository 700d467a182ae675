/*
 * Holds the views of one log group row: month, day and week labels, a clickable layout_item and a
 * nested RecyclerView for that group's entries. LogGroupAdapter reads the private labels and the
 * item layout through the static getters. It sets the nested list's adapter at bind time.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    final LogGroupAdapter adapter;
    private TextView tvMonth, tvDay, tvWeek;
    RecyclerView mRecyclerView;
    private View layoutItem;

    public static TextView getTvDay(GroupViewHolder viewHolder) {
        return viewHolder.tvDay;
    }

    public static TextView getTvMonth(GroupViewHolder viewHolder) {
        return viewHolder.tvMonth;
    }

    public static TextView getTvWeek(GroupViewHolder viewHolder) {
        return viewHolder.tvWeek;
    }

    public static View getLayoutItem(GroupViewHolder viewHolder) {
        return viewHolder.layoutItem;
    }

    public GroupViewHolder(LogGroupAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        tvMonth = itemView.findViewById(R.id.tv_month);
        tvDay = itemView.findViewById(R.id.tv_day);
        tvWeek = itemView.findViewById(R.id.tv_week);
        layoutItem = itemView.findViewById(R.id.layout_item);
        // Nested list that shows the individual log entries of this group.
        mRecyclerView = itemView.findViewById(R.id.menu_info_recyclerview);
        Context context = itemView.getContext();
        // The vertical layout manager is set once per holder, so each bind only has to supply or
        // refresh the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the inner list does not scroll separately inside the outer
        // list.
        mRecyclerView.setNestedScrollingEnabled(false);
    }
}
