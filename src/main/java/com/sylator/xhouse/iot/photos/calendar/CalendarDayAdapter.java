/*
 * Builds the 42-cell day grid for one month and renders each cell for a GridView; the month is
 * picked as an offset from a given year and month. The constructor does all the date work once. It
 * resolves the target year and month, fills dayNumber with the tail of the previous month, the
 * month itself and the start of the next, and records today's cell in currentFlag. getView only
 * reads those fields to choose each cell's text and color. The popup window and its click listener
 * read the shown year, month and day strings back through the getters.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.photos.PhotoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CalendarDayAdapter extends BaseAdapter {
    private CalendarMonthHelper calendarUtil;
    private boolean isLeapYear;
    private int daysOfMonth;
    /**
     * Number of leading cells before day 1, as returned by getFirstWeekday; it is the offset
     * between a grid position and its day number (day = position - dayOfWeek + 1).
     */
    private int dayOfWeek;
    private String sysDate;
    private String sys_year;
    private String sys_month;
    private String sys_day;
    private String showYear;
    private String showMonth;
    private String currentYear;
    private String currentMonth;
    /**
     * Length of the month before the displayed one, used to number the leading cells.
     */
    private int lastDaysOfMonth;
    private Context context;
    /**
     * Text of all 42 cells (six rows of seven), filled once in the constructor; only the first
     * getCount() cells are requested by the grid.
     */
    private String[] dayNumber;
    private SimpleDateFormat sdf;
    private Resources res;
    /**
     * Grid position of today's date, or -1 when the displayed month is not the current month.
     */
    private int currentFlag;
    List<PhotoBean> mlist;

    public CalendarDayAdapter(Context context, Resources rs, int jumpMonth, int year_c, int month_c, List list) {
        this.calendarUtil = null;
        this.isLeapYear = false;
        this.daysOfMonth = 0;
        this.dayOfWeek = 0;
        this.sysDate = "";
        this.sys_year = "";
        this.sys_month = "";
        this.sys_day = "";
        this.showYear = "";
        this.showMonth = "";
        this.currentYear = "";
        this.currentMonth = "";
        this.lastDaysOfMonth = 0;
        this.dayNumber = new String[42];
        this.sdf = new SimpleDateFormat("yyyy-M-d");
        this.res = null;
        this.currentFlag = -1;
        this.mlist = new ArrayList<>();
        this.context = context;
        this.calendarUtil = new CalendarMonthHelper();
        this.res = rs;
        // Today's date is split into year, month and day strings; the unpadded "yyyy-M-d" pattern
        // makes them match String.valueOf(int) output, which the today test in the loop relies on.
        this.sysDate = this.sdf.format(new Date());
        this.sys_year = this.sysDate.split("-")[0];
        this.sys_month = this.sysDate.split("-")[1];
        this.sys_day = this.sysDate.split("-")[2];
        if(null != list) {
            this.mlist = list;
        }

        // Resolves month_c + jumpMonth into a month 1..12 and a year offset. For positive sums, 12
        // stays month 12 with no year change and 14 becomes month 2 of the next year. Zero and
        // negative sums step back a year first: with month_c 3 and jumpMonth -5 the sum is -2, so
        // addYear = 0 - 1 = -1 and the month is 12 + (-2 % 12) = 10. A sum of 0 gives December of
        // the previous year.
        int nextYear = month_c + jumpMonth;
        int addYear = 0;
        int jumpMonthCount = 12;
        if(nextYear > 0) {
            if(nextYear % jumpMonthCount == 0) {
                addYear = nextYear / jumpMonthCount - 1;
                nextYear = jumpMonthCount;
            } else {
                addYear = nextYear / jumpMonthCount;
                nextYear %= jumpMonthCount;
            }
        } else {
            addYear = nextYear / jumpMonthCount - 1;
            nextYear = jumpMonthCount + nextYear % jumpMonthCount;
        }

        this.currentYear = String.valueOf(year_c + addYear);
        this.currentMonth = String.valueOf(nextYear);
        int stepYear = Integer.parseInt(this.currentYear);
        int stepMonth = Integer.parseInt(this.currentMonth);
        // Gregorian rule: century years are leap years only when divisible by 400, other years
        // when divisible by 4.
        this.isLeapYear = (stepYear % 100 == 0 && stepYear % 400 == 0) || (stepYear % 100 != 0 && stepYear % 4 == 0);
        this.daysOfMonth = this.calendarUtil.getDaysInMonth(stepMonth, this.isLeapYear);
        this.dayOfWeek = this.calendarUtil.getFirstWeekday(stepYear, stepMonth);
        this.lastDaysOfMonth = this.calendarUtil.getDaysInMonth(stepMonth - 1, this.isLeapYear);

        // Fills the grid in three runs. Example: lastDaysOfMonth 30 and dayOfWeek 3 put 28, 29, 30
        // in cells 0-2, cells from 3 onward hold 1..daysOfMonth, and the cells after that restart
        // at 1 for the next month.
        for(int i = 0; i < this.dayNumber.length; ++i) {
            if(i < this.dayOfWeek) {
                int temp = this.lastDaysOfMonth - this.dayOfWeek + 1;
                this.dayNumber[i] = i + temp + "";
            } else if(i < this.daysOfMonth + this.dayOfWeek) {
                String strDate = String.valueOf(i - this.dayOfWeek + 1);
                this.dayNumber[i] = i - this.dayOfWeek + 1 + "";
                // Marks today's cell; this is true only when the displayed year and month are the
                // current ones.
                if(this.sys_year.equals(String.valueOf(stepYear)) && this.sys_month.equals(String.valueOf(stepMonth)) && this.sys_day.equals(strDate)) {
                    this.currentFlag = i;
                }

                // Rewritten on every in-month cell with the same values, so they end up as the
                // displayed year and month.
                this.showYear = String.valueOf(stepYear);
                this.showMonth = String.valueOf(stepMonth);
            } else {
                this.dayNumber[i] = i - this.daysOfMonth - this.dayOfWeek + 1 + "";
            }
        }

    }

    /**
     * Stops at the last day of the month, so the trailing next-month cells in dayNumber are not
     * requested by the grid.
     */
    public int getCount() {
        return this.daysOfMonth + this.dayOfWeek;
    }

    /**
     * Items are just their positions; callers read the day text through getDayNumber instead.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long)position;
    }

    /**
     * Reuses convertView when one is given, restyles the cell text and then applies colors in
     * order, each later rule overriding the earlier: default text_color, white for cells outside
     * the month, color_main for today, and txt_gray for every cell after today.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if(convertView == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.calendar_item, null);
        } else {
            view = convertView;
        }

        TextView dateNumber = (TextView)view.findViewById(R.id.tv_text);
        view.findViewById(R.id.view_remake);
        SpannableString sp = new SpannableString(this.dayNumber[position]);
        // Style 0 and flag 33 are Typeface.NORMAL and Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, the
        // named constants used in StringMarkCalendarAdapter; the size span enlarges the number by
        // 20%.
        StyleSpan ss = new StyleSpan(0);
        sp.setSpan(ss, 0, this.dayNumber[position].length(), 33);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2F);
        sp.setSpan(sizeSpan, 0, this.dayNumber[position].length(), 33);

        dateNumber.setText(sp);
        dateNumber.setTextColor(this.context.getResources().getColorStateList(R.color.text_color));
        // Only the inner test changes anything here: cells before day 1 or after the last day get
        // white text.
        if(position < this.dayOfWeek || position >= this.daysOfMonth + this.dayOfWeek || (Integer.parseInt(this.sys_month) < Integer.parseInt(this.currentMonth) || Integer.parseInt(this.sys_year) != Integer.parseInt(this.currentYear)) && Integer.parseInt(this.sys_year) <= Integer.parseInt(this.currentYear)) {
            if(position < this.dayOfWeek || position >= this.daysOfMonth + this.dayOfWeek) {
                dateNumber.setTextColor(this.res.getColor(R.color.white));
            }
        }

        if(this.currentFlag == position) {
            dateNumber.setTextColor(this.res.getColor(R.color.color_main));
        }

        // Applies only while the current month is shown; later days of that month are greyed, and
        // because it runs last it wins over the other colors.
        if(this.currentFlag != -1 && position > this.currentFlag) {
            dateNumber.setTextColor(this.context.getResources().getColorStateList(R.color.txt_gray));
        }

        return view;
    }

    public String getShowYear() {
        return this.showYear;
    }

    public String getShowMonth() {
        return this.showMonth;
    }

    public String getDayNumber(int position) {
        return this.dayNumber[position];
    }

    /**
     * Equals dayOfWeek + 7; DayClickListener compares it with position + 7, which amounts to
     * position >= dayOfWeek.
     */
    public int getFirstWeekEnd() {
        return this.dayOfWeek + 7;
    }

    /**
     * Equals the last in-month position plus 7; DayClickListener subtracts 7 again, so together
     * with getFirstWeekEnd it accepts only cells holding days of the displayed month.
     */
    public int getGridEndIndex() {
        return this.dayOfWeek + this.daysOfMonth + 6;
    }
}
