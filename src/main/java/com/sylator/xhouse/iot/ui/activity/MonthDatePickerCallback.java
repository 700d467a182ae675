/*
 * Turns a date or month picked in the battery voltage screen into a query window and reloads it.
 * Each handler sets the label, writes startTime and endTime as "yyyy-MM-dd HH:mm:ss" strings on
 * the activity reached through owner.owner, and calls initData last so the reload sees the new
 * window. A single day spans 00:00:00 to 23:59:59. A month spans its first to its last day, and
 * also sets daysInMonth and the target month.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import util.OnDateSelectedListener;
import util.OnMonthSelectedListener;

public final class MonthDatePickerCallback
    implements OnMonthSelectedListener, OnDateSelectedListener
{

    public MonthDatePickerCallback(BatteryVoltageClickListener batteryvoltageclicklistener)
    {
        owner = batteryvoltageclicklistener;
    }

    public void onDatePicked(Date date)
    {
        // A null date is ignored, and the previous window and label are kept.
        if (date == null) 
        {
            return;
        } else
        {
            String date1 = String.format(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
            owner.owner.tv_time.setText(date1);
            owner.owner.startTime = (new StringBuilder()).append(date1).append(" 00:00:00").toString();
            owner.owner.endTime = (new StringBuilder()).append(date1).append(" 23:59:59").toString();
            owner.owner.initData();
            return;
        }
    }

    /**
     * month is 0-based: month=0 shows "year-1" and passes 1 to setTargetMonth.
     */
    public void onMonthPicked(int year, int month)
    {
        String monthName = (new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"})[month];
        int displayMonth = month + 1;
        String s = (new StringBuilder()).append(year).append("-").append(displayMonth).toString();
        owner.owner.tv_time.setText(s);
        // first day of the selected month
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.YEAR, year);
        startCalendar.set(Calendar.MONTH, month);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        owner.owner.startTime = (new StringBuilder()).append(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(startCalendar.getTime())).append(" 00:00:00").toString();
        // last day of the selected month
        Calendar endCalendar = Calendar.getInstance();
        // The day is set to 1 before getActualMaximum is read. With a current day of 31 and month
        // set to February, a lenient Calendar would move into March and report March's length.
        endCalendar.set(Calendar.DAY_OF_MONTH, 1);
        endCalendar.set(Calendar.YEAR, year);
        endCalendar.set(Calendar.MONTH, month);
        // For month=1 this gives 28 or 29 depending on year, so the window ends on the month's
        // real last day.
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        owner.owner.endTime = (new StringBuilder()).append(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(endCalendar.getTime())).append(" 23:59:59").toString();
        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        monthCalendar.set(Calendar.YEAR, year);
        monthCalendar.set(Calendar.MONTH, month);
        // Computed the same way as the end day: day 1 first, then the month's length.
        owner.owner.daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        BatteryVoltageActivity.setTargetMonth(owner.owner, displayMonth);
        owner.owner.initData();
    }

    /**
     * owner.owner is the BatteryVoltageActivity whose label, window fields and initData this
     * callback drives.
     */
    public final BatteryVoltageClickListener owner;
}
