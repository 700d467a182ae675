/*
 * Builds a month grid of dates for a calendar picker and renders each date as a grid cell. The
 * constructor fills the list with trailing days of the previous month, every day of the displayed
 * month and leading days of the next month, so the count is a multiple of seven. getView then
 * styles each cell from the selection start, end and range flag, which no method here changes
 * after the constructor sets them. Days of the displayed month get a DateClickListener, and
 * handleDateClick forwards a date to CalendarPickerDialog.selectDate through the dialog of the
 * registered listener.
 */
package util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CalendarAdapter extends BaseAdapter {

    private Context context;
    private List<Date> dates;
    private Calendar currentCalendar;
    private Date selectedStartDate;
    private Date selectedEndDate;
    private boolean isRangeSelection;
    private Tag2 onDateClickListener;

    public CalendarAdapter(Context context, Calendar calendar, Date selectedStartDate, Date selectedEndDate, boolean isRangeSelection) {
        this.context = context;
        // The clone keeps the displayed month fixed even if the caller later moves its own
        // Calendar.
        this.currentCalendar = (Calendar) calendar.clone();
        this.selectedStartDate = selectedStartDate;
        this.selectedEndDate = selectedEndDate;
        this.isRangeSelection = isRangeSelection;

        // 填充date集合
        dates = new ArrayList<>();

        // 上个月补齐到第一周的日期
        Calendar cal = (Calendar) currentCalendar.clone();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int firstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK is 1 for Sunday, so weeks in this grid start on Sunday; a month whose first
        // day is Wednesday (4) gets three leading days.
        for (int i = 0; i < (firstDayOfWeek - 1); i++) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
            // Each step moves one day back and inserts at index 0, so the earliest leading day
            // ends up first.
            dates.add(0, cal.getTime());
        }

        // 当前月份的日期
        cal.setTime(currentCalendar.getTime());
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < daysInMonth; i++) {
            dates.add(cal.getTime());
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        // 下个月补齐到最后一周的日期
        int nextMonthDaysToAdd = 7 - (dates.size() % 7);
        if (nextMonthDaysToAdd < 7) {
            for (int i = 0; i < nextMonthDaysToAdd; i++) {
                // After the month loop cal already points at the first day of the next month, so
                // counting simply continues from there.
                dates.add(cal.getTime());
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    /**
     * Does nothing until a listener is set; the stored Tag2 is cast to DialogDateClickListener,
     * which holds because the setter below only accepts that type.
     */
    public static void handleDateClick(CalendarAdapter adapter, Date date, boolean isSelected) {
        Tag2 listener = adapter.onDateClickListener;
        if (listener != null) {
            CalendarPickerDialog.selectDate((CalendarPickerDialog)((DialogDateClickListener)listener).dialog, date);
        }
    }

    public final void setOnDateClickListener(DialogDateClickListener listener) {
        onDateClickListener = listener;
    }

    @Override
    public final int getCount() {
        return dates.size();
    }

    @Override
    public final Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position is the id, so ids are not stable when a different month is shown.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DateViewHolder holder;
        // Cells are recycled, and the holder saves the three child lookups on each reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_date, parent, false);
            holder = new DateViewHolder();
            holder.tvDate = convertView.findViewById(R.id.tv_date);
            holder.layoutDateContainer = convertView.findViewById(R.id.layout_date_container);
            holder.viewDateIndicator = convertView.findViewById(R.id.view_date_indicator);
            convertView.setTag(holder);
        } else {
            holder = (DateViewHolder) convertView.getTag();
        }

        Date date = dates.get(position);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // 重置单元格样式
        holder.tvDate.setText(String.valueOf(cal.get(Calendar.DATE)));
        // A reused view keeps the styling of the date it showed before, so every property the
        // branches below may set is reset first.
        holder.tvDate.setBackgroundResource(0);
        holder.tvDate.setTextColor(context.getResources().getColor(R.color.colorTextPrimary));
        holder.layoutDateContainer.setBackgroundResource(0);
        holder.viewDateIndicator.setVisibility(View.GONE);
        convertView.setBackgroundResource(0);
        // Only the month field is compared; days from neighbouring months are greyed and get no
        // selection styling or click listener.
        if (cal.get(Calendar.MONTH) != currentCalendar.get(Calendar.MONTH)) {
            holder.tvDate.setTextColor(context.getResources().getColor(R.color.colorTextDisabled));
        } else {
            // 在当前月的日期
            boolean isSelected = false;
            // In range mode a date counts as selected when it is strictly between start and end,
            // or when DateAndToastSteps.isSameDay holds with either end. With only a start set, only DateAndToastSteps.isSameDay with the
            // start counts.
            if (isRangeSelection) {
                // after and before compare full instants including time of day, so the two ends
                // are matched with isSameDay; with start on the 10th and end on the 14th, the 11th
                // to 13th are between and the 10th and 14th match an end.
                if ((selectedStartDate != null) && (selectedEndDate != null)) {
                    if ((date.after(selectedStartDate) && date.before(selectedEndDate)) || (com.facebook.appevents.codeless.DateAndToastSteps.isSameDay(date, selectedStartDate)) || (com.facebook.appevents.codeless.DateAndToastSteps.isSameDay(date, selectedEndDate))) {
                        isSelected = true;
                    }
                } else {
                    // A range with only a start chosen marks just that one day.
                    if (selectedStartDate != null) {
                        isSelected = com.facebook.appevents.codeless.DateAndToastSteps.isSameDay(date, selectedStartDate);
                    }
                }
            } else {
                if ((selectedStartDate != null) && (com.facebook.appevents.codeless.DateAndToastSteps.isSameDay(date, selectedStartDate))) {
                    isSelected = true;
                }
            }

            if (isSelected) {
                if (isRangeSelection) {
                    if ((selectedStartDate != null) && (selectedEndDate != null)) {
                        if (com.facebook.appevents.codeless.DateAndToastSteps.isSameDay(date, selectedStartDate) || com.facebook.appevents.codeless.DateAndToastSteps.isSameDay(date, selectedEndDate)) {
                            holder.layoutDateContainer.setBackgroundResource(R.drawable.bg_date_selected);
                            holder.tvDate.setTextColor(context.getResources().getColor(R.color.colorWhite));
                        } else if (date.after(selectedStartDate) && date.before(selectedEndDate)) {
                            // Days inside the range tint the whole cell, while the two ends use
                            // the selected drawable on the container instead.
                            convertView.setBackgroundResource(R.color.colorDateRange);

                            Calendar inRangeCalendar = Calendar.getInstance();
                            inRangeCalendar.setTime(date);
                            int dayOfWeek = inRangeCalendar.get(Calendar.DAY_OF_WEEK);

                            // Weekend days inside the range keep a separate colour so they stay
                            // distinct on the range tint.
                            if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {

                                holder.tvDate.setTextColor(context.getResources().getColor(R.color.colorWeekendInRange));
                            } else {
                                holder.tvDate.setTextColor(context.getResources().getColor(R.color.colorTextPrimary));
                            }
                        }
                    } else if ((selectedStartDate != null) && (com.facebook.appevents.codeless.DateAndToastSteps.isSameDay(date, selectedStartDate))) {
                        holder.layoutDateContainer.setBackgroundResource(R.drawable.bg_date_selected);
                        holder.tvDate.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    }
                } else {
                    if (com.facebook.appevents.codeless.DateAndToastSteps.isSameDay(date, selectedStartDate)) {
                        holder.layoutDateContainer.setBackgroundResource(R.drawable.bg_date_selected);
                        holder.tvDate.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    }
                }

                if (com.facebook.appevents.codeless.DateAndToastSteps.isSameDay(date, new Date())) {
                    holder.viewDateIndicator.setVisibility(View.GONE);
                }
            } else {
                // Unselected days of the month show weekends in their own colour and weekdays in
                // the primary colour.
                int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
                    holder.tvDate.setTextColor(context.getResources().getColor(R.color.colorWeekend));
                } else {
                    holder.tvDate.setTextColor(context.getResources().getColor(R.color.colorTextPrimary));
                }
            }

            // This runs after the selection branches, so the indicator on a date where DateAndToastSteps.isSameDay holds
            // with new Date() ends up visible whether the date is selected or not.
            if (com.facebook.appevents.codeless.DateAndToastSteps.isSameDay(date, new Date())) {
                holder.viewDateIndicator.setVisibility(View.VISIBLE);
            }

            // A new listener is attached on each bind so it carries this cell's date and selected
            // state rather than those of a recycled view.
            convertView.setOnClickListener(new DateClickListener(this, date, isSelected));
        }

        return convertView;
    }
}
