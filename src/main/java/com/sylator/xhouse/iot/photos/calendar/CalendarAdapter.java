package com.sylator.xhouse.iot.photos.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Month grid of the older calendar pop-ups: the month jumpYear years and jumpMonth months from
 * the current one, laid out by CalendarDayAdapter.
 */
public final class CalendarAdapter extends BaseAdapter {
    private final CalendarDayAdapter days;

    public CalendarAdapter(Context context, Resources rs, int jumpMonth, int jumpYear, int yearC, int monthC, int dayC,
                           List list) {
        this.days = new CalendarDayAdapter(context, rs, jumpYear * 12 + jumpMonth, yearC, monthC, null);
    }

    @Override
    public int getCount() {
        return days.getCount();
    }

    @Override
    public Object getItem(int position) {
        return days.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return days.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return days.getView(position, convertView, parent);
    }

    public String getShowYear() {
        return days.getShowYear();
    }

    public String getShowMonth() {
        return days.getShowMonth();
    }

    /**
     * A tap at position counts when this is at most position + 7: from the first day on.
     */
    public int getStartPosition() {
        return days.getFirstWeekEnd();
    }

    /**
     * A tap at position counts when it is at most this - 7: up to the last day.
     */
    public int getEndPosition() {
        return days.getGridEndIndex();
    }

    /**
     * The day of the month shown at the position.
     */
    public String getDateByClickItem(int position) {
        return days.getDayNumber(position);
    }
}
