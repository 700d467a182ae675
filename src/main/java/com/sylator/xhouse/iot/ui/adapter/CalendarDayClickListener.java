/*
 * Click handler for one calendar cell: on a tap it passes its stored day number to the adapter's
 * day listener, and does nothing if no listener is set.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

public final class CalendarDayClickListener implements View.OnClickListener {

    final CalendarAdapter adapter;

    final int day;

    public CalendarDayClickListener(CalendarAdapter adapter, int day) {
        this.adapter = adapter;
        this.day = day;
    }

    @Override
    public void onClick(View view) {
        if (CalendarAdapter.getDayClickListener(adapter) != null) {
            CalendarAdapter.getDayClickListener(adapter).onDayClick(day);
        }
    }
}
