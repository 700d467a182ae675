package com.sylator.xhouse.iot.photos.calendar;

import java.util.Calendar;

/**
 * Month-length and first-weekday helpers for laying out calendar days.
 */
public final class CalendarMonthHelper
{
    private int daysOfMonth = 0;
    private int dayOfWeek = 0;

    /**
     * 每个月多少天。
     */
    public int getDaysInMonth(int month, boolean isLeapYear)
    {
        // Months run 1–12 and isLeapYear marks a leap year. Any other month returns the last
        // stored value, which is 0 before the first valid call.
        switch (month)
        {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                this.daysOfMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                this.daysOfMonth = 30;
                break;
            case 2:
                if (isLeapYear)
                    this.daysOfMonth = 29;
                else {
                    this.daysOfMonth = 28;
                }
                break;

        }

        return this.daysOfMonth;
    }

    public int getFirstWeekday(int year, int month)
    {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so month 3 is passed as 2.
        calendar.set(year, month - 1, 1);//把日期设置为当月第一天
        //1=星期日,2=星期一...7=星期六
        this.dayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) - 1);
        return this.dayOfWeek;
    }
}
