/*
 * Shows a month calendar in a Dialog and keeps the selection state that CalendarAdapter only
 * copies. onCreate binds the views and must run before updateCalendar, which writes to tvMonthYear
 * and gridViewCalendar. Each month move or selection change then builds a new adapter from
 * currentCalendar and the selection fields. CalendarButtonListener calls the static navigation and
 * confirm methods, and date cells reach selectDate through the adapter. Results go out through the
 * listener set by setOnDateSelectedListener, cast to MonthDatePickerCallback.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.activity.MonthDatePickerCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarPickerDialog extends Dialog {
    Context mContext;
    private TextView tvMonthYear;
    private TextView tvCurrentDate;
    private GridView gridViewCalendar;
    private CalendarAdapter adapter;
    private Button btnPrevMonth;
    private Button btnNextMonth;
    private Button btnCancel;
    private Button btnConfirm;
    private OnDateSelectedListener onDateSelectedListener;
    /**
     * The shown month, moved in place by the navigation methods; the adapter works on its own
     * clone, so every move must be followed by updateCalendar.
     */
    private Calendar currentCalendar = Calendar.getInstance();
    private Date selectedStartDate;
    private Date selectedEndDate;
    /**
     * Starts as false, so selectDate takes the single-date branch unless this is set to true.
     */
    private boolean isRangeSelection = false;

    public CalendarPickerDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public final void setOnDateSelectedListener(MonthDatePickerCallback listener) {
        this.onDateSelectedListener = listener;
    }

    /**
     * Calendar.add clamps the day, e.g. March 31 minus one month gives the last day of February;
     * the adapter resets its own clone to day 1 anyway.
     */
    public static void goToPreviousMonth(CalendarPickerDialog dialog) {
        dialog.currentCalendar.add(Calendar.MONTH, -1);
        dialog.updateCalendar();
    }

    public static void goToNextMonth(CalendarPickerDialog dialog) {
        dialog.currentCalendar.add(Calendar.MONTH, 1);
        dialog.updateCalendar();
    }

    /**
     * Passes selectedStartDate, which is null if no date was picked, to the listener, and
     * dismisses whether or not a listener is set.
     */
    public static void confirmSelection(CalendarPickerDialog dialog) {
        if (dialog.onDateSelectedListener != null) {
            Date date = dialog.selectedStartDate;
            MonthDatePickerCallback listener = (MonthDatePickerCallback) dialog.onDateSelectedListener;
            listener.onDatePicked(date);
        }
        dialog.dismiss();
    }

    public final void updateCalendar() {
        Date currentDate = currentCalendar.getTime();
        SimpleDateFormat monthYearFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        tvMonthYear.setText(monthYearFormat.format(currentDate));

        // A new adapter is needed each time, since CalendarAdapter reads the month and the
        // selection only in its constructor.
        adapter = new CalendarAdapter(mContext, currentCalendar, selectedStartDate, selectedEndDate, isRangeSelection);
        adapter.setOnDateClickListener(new DialogDateClickListener(this));
        gridViewCalendar.setAdapter(adapter);

        Animation fadeIn = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
        gridViewCalendar.startAnimation(fadeIn);
    }

    public static void selectDate(CalendarPickerDialog dialog, Date date) {
        // Range mode cycles over three clicks: the first sets the start, the second sets the end,
        // swapping the two if it is not after the start, and the third begins a new range.
        // Example: with the start on the 10th, a click on the 5th makes the 5th the start and the
        // 10th the end.
        if (dialog.isRangeSelection) {
            if (dialog.selectedStartDate == null) {
                dialog.selectedStartDate = date;
                dialog.selectedEndDate = null;
            } else if (dialog.selectedEndDate == null) {
                if (date.after(dialog.selectedStartDate)) {
                    dialog.selectedEndDate = date;
                } else {
                    dialog.selectedEndDate = dialog.selectedStartDate;
                    dialog.selectedStartDate = date;
                }
            } else {
                dialog.selectedStartDate = date;
                dialog.selectedEndDate = null;
            }
            dialog.updateCalendar();
        } else {
            // In single mode one click redraws, records the date, reports it to the listener and
            // closes the dialog.
            dialog.selectedEndDate = null;
            dialog.updateCalendar();
            dialog.selectedStartDate = date;
            if (dialog.onDateSelectedListener != null) {
                ((MonthDatePickerCallback) dialog.onDateSelectedListener).onDatePicked(date);
            }
            dialog.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_date_picker);

        tvMonthYear = findViewById(R.id.tv_month_year);
        tvCurrentDate = findViewById(R.id.tv_current_date);
        gridViewCalendar = findViewById(R.id.gridview_calendar);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnPrevMonth = findViewById(R.id.btn_prev_month);
        btnNextMonth = findViewById(R.id.btn_next_month);

        tvCurrentDate.setVisibility(View.GONE);

        btnPrevMonth.setOnClickListener(new CalendarButtonListener(this, 0));
        btnNextMonth.setOnClickListener(new CalendarButtonListener(this, 1));
        btnCancel.setOnClickListener(new CalendarButtonListener(this, 2));
        btnConfirm.setOnClickListener(new CalendarButtonListener(this, 3));

        // The first month is drawn only after every view above is bound.
        updateCalendar();
        super.onCreate(savedInstanceState);
    }
}
