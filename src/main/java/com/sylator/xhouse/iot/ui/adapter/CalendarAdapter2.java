/*
 * Feeds a month grid for one fixed year and 0-based month, with leading blank cells so day 1 falls
 * under its weekday, and tracks at most one selected day. getCount and getView each work out the
 * month's first weekday and length from java.util.Calendar, so both agree on the number of cells.
 * The selected day is drawn selected and in the main colour, and setSelectedDay stores a new one
 * and redraws. Each day cell gets a MonthDayClickListener holding this adapter and that cell's day
 * number, and the static getListener exposes the registered listener.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sylator.xhouse.iot.R;

import java.util.Calendar;

public final class CalendarAdapter2 extends BaseAdapter {
    private final Context context;
    private final int year;
    private final int month;
    /**
     * Null means no day is selected; otherwise it is compared with the 1-based day number shown in
     * a cell.
     */
    private Integer selectedDay;
    private CalendarSingleSelectAdapter$OnDayClickListener listener;

    public CalendarAdapter2(Context context, int year, int monthIndex0, Integer initialSelectedDay) {
        this.context = context;
        this.year = year;
        this.month = monthIndex0;
        this.selectedDay = initialSelectedDay;
    }

    /**
     * Static accessor; returns null until setOnDayClickListener has been called.
     */
    public static CalendarSingleSelectAdapter$OnDayClickListener getListener(CalendarAdapter2 adapter) {
        return adapter.listener;
    }

    public Integer getSelectedDay() {
        return selectedDay;
    }

    public void setOnDayClickListener(CalendarSingleSelectAdapter$OnDayClickListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws every visible cell, so the old selection loses its highlight and the new one gains
     * it.
     */
    public void setSelectedDay(int day0) {
        this.selectedDay = day0;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives the number of blank cells before day
        // 1. Example: a month starting on Wednesday (4) has 3 blanks, and with 31 days getCount
        // returns 34.
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1; // 0=周日
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return firstDayOfWeek + days;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CalendarDayViewHolder holder;
        // A holder is created and tagged only for a freshly inflated view; recycled views reuse
        // their tagged holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_calendar_day, parent, false);
            holder = new CalendarDayViewHolder();
            holder.tvDay = convertView.findViewById(R.id.tv_day);
            convertView.setTag(holder);
        } else {
            holder = (CalendarDayViewHolder) convertView.getTag();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1; // 0=SUN
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 空白格
        if (position < firstDayOfWeek) {
            // The view may be recycled from a day cell, so text, enabled, selected and colour are
            // all reset.
            holder.tvDay.setText("");
            holder.tvDay.setEnabled(false);
            holder.tvDay.setSelected(false);
            holder.tvDay.setTextColor(context.getResources().getColor(R.color.text_color));
        } else {
            // Example: with 3 blanks, position 3 shows day 1 and position 33 shows day 31.
            int displayDay = position - firstDayOfWeek + 1;
            // Positions past the month's last day get the same blank styling as the leading cells.
            if (displayDay > daysInMonth) {
                holder.tvDay.setText("");
                holder.tvDay.setEnabled(false);
                holder.tvDay.setSelected(false);
                holder.tvDay.setTextColor(context.getResources().getColor(R.color.text_color));
            } else {
                holder.tvDay.setText(String.valueOf(displayDay));
                holder.tvDay.setEnabled(true);
                // The null check must come first, because comparing the Integer with an int
                // unboxes it.
                boolean selected = (selectedDay != null) && (selectedDay == displayDay);
                holder.tvDay.setSelected(selected);
                if (selected) {
                    holder.tvDay.setTextColor(context.getResources().getColor(R.color.color_main));
                } else {
                    holder.tvDay.setTextColor(context.getResources().getColor(R.color.text_color));
                }
                // A new listener is attached on every bind, so a recycled cell always carries its
                // current day number.
                holder.tvDay.setOnClickListener(new MonthDayClickListener(this,displayDay));
            }
        }
        return convertView;
    }
}
