/*
 * Holds the day TextView looked up once per calendar cell.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.widget.TextView;

/**
 * 日历日期项的视图持有者
 */
public final class CalendarDayViewHolder {
    TextView tvDay;
}
