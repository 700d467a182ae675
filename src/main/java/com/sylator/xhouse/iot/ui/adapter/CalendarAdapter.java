/*
 * Lays out one month as a grid of day cells, Sunday first, with blank cells before day 1 so it
 * falls under its weekday. Chosen days are kept in a set seeded from a comma-separated string, and
 * toggleDay flips one and redraws. Tapping a day cell only passes the day number through
 * CalendarDayClickListener to the listener from setOnDayClickListener; the adapter itself does not
 * change the selection.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sylator.xhouse.iot.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public final class CalendarAdapter extends BaseAdapter {

    private Context context;

    private int year;

    /**
     * Zero-based, as java.util.Calendar expects: 0 is January.
     */
    private int month;

    private Set<Integer> selectedDays = new HashSet<>();

    private CalendarMultiSelectAdapter$OnDayClickListener listener;

    /**
     * A selected value of "3, 15,28" becomes {3, 15, 28}. Each part is trimmed before parsing, and
     * a part that is not a whole number makes parseInt throw NumberFormatException. Null or empty
     * input leaves the set empty.
     */
    public CalendarAdapter(Context context, int year, int month, String selected) {
        this.context = context;
        this.year = year;
        this.month = month;
        if (selected != null && !selected.isEmpty()) {
            String[] split = selected.split(",");
            for (String s : split) {
                selectedDays.add(Integer.parseInt(s.trim()));
            }
        }
    }

    /**
     * Static accessor that lets CalendarDayClickListener read the private listener; the result may
     * be null.
     */
    public static CalendarMultiSelectAdapter$OnDayClickListener getDayClickListener(CalendarAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns the set itself, not a copy, so changes made through it show on the next redraw.
     */
    public Set<Integer> getSelectedDays() {
        return selectedDays;
    }

    public void setOnDayClickListener(CalendarMultiSelectAdapter$OnDayClickListener listener) {
        this.listener = listener;
    }

    public void toggleDay(int day) {
        if (selectedDays.contains(day)) {
            selectedDays.remove(day);
        } else {
            selectedDays.add(day);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives the number of leading
        // blanks. A 30-day month starting on Wednesday (4) has 3 blanks and 33 cells.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return firstDayOfWeek + daysInMonth;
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
        DayViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_calendar_day, parent, false);
            holder = new DayViewHolder();
            holder.tvDay = convertView.findViewById(R.id.tv_day);
            convertView.setTag(holder);
        } else {
            holder = (DayViewHolder) convertView.getTag();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);

        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Text, enabled state, selection and colour are all set in each branch because convertView
        // may be a recycled cell from another position.
        if (position < firstDayOfWeek) {
            holder.tvDay.setText("");
            holder.tvDay.setEnabled(false);
            holder.tvDay.setSelected(false);
            holder.tvDay.setTextColor(context.getResources().getColor(R.color.text_color));
        } else {
            // With 3 leading blanks, position 3 gives day 1.
            int day = position - firstDayOfWeek + 1;
            if (day <= daysInMonth) {
                holder.tvDay.setText(String.valueOf(day));
                holder.tvDay.setEnabled(true);
                boolean isSelected = selectedDays.contains(day);
                holder.tvDay.setSelected(isSelected);
                
                if (isSelected) {
                    holder.tvDay.setTextColor(context.getResources().getColor(R.color.color_main));
                } else {
                    holder.tvDay.setTextColor(context.getResources().getColor(R.color.text_color));
                }
                
                // A new listener on each bind carries this cell's day and replaces any listener
                // left on a recycled view.
                holder.tvDay.setOnClickListener(new CalendarDayClickListener(this, day));
            } else {
                holder.tvDay.setText("");
                holder.tvDay.setEnabled(false);
                holder.tvDay.setSelected(false);
                holder.tvDay.setTextColor(context.getResources().getColor(R.color.text_color));
            }
        }

        return convertView;
    }
}
