/*
 * Single-method callback that receives the int position of a clicked day.
 */
package com.sylator.xhouse.iot.ui.adapter;

public interface CalendarSingleSelectAdapter$OnDayClickListener {
    void onDayClick(int position);
}
