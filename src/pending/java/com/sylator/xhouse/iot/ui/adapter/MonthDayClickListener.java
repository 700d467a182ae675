package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

public final class MonthDayClickListener implements View.OnClickListener {

    final MonthCalendarAdapter adapter;

    final int day;

    public MonthDayClickListener(MonthCalendarAdapter adapter, int day) {
        this.adapter = adapter;
        this.day = day;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time; if it is null, the tap is ignored.
        if (MonthCalendarAdapter.getDayClickListener(adapter) != null) {
            MonthCalendarAdapter.getDayClickListener(adapter).onDayClick(day);
        }
    }
}
