/*
 * Click handler for one day of a CalendarAdapter2 month: on a tap it passes its stored day to the
 * listener that getListener returns, if there is one.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

public final class MonthDayClickListener implements View.OnClickListener {

    final CalendarAdapter2 adapter;

    final int day;

    public MonthDayClickListener(CalendarAdapter2 adapter, int day) {
        this.adapter = adapter;
        this.day = day;
    }

    @Override
    public void onClick(View view) {
        if (CalendarAdapter2.getListener(adapter) != null) {
            CalendarAdapter2.getListener(adapter).onDayClick(day);
        }
    }
}
