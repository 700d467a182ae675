/*
 * Shows a month calendar grid in a dialog and hands one chosen day back as a zero-padded
 * year-month-day string to a listener. The dialog keeps the shown year and 0-based month; the
 * previous/next handlers change them and rebuild the title and a fresh CalendarAdapter2, while
 * taps on days store the choice inside the current adapter. Confirm reads the day from that
 * adapter, formats it with the shown year and month, notifies the listener and dismisses. The
 * static handlers use views and an adapter created in onCreate, so they only work after the dialog
 * has been shown.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.activity.CustomizeTimeDateListener;
import com.sylator.xhouse.iot.ui.adapter.CalendarAdapter2;

import java.util.Calendar;

public final class SingleDateSelectDialog extends Dialog {

    private final Context context;
    private final SingleDateSelectDialog$OnDateSelectedListener listener;
    private int year;
    private int month; // 0-11
    private TextView tvMonthYear;
    private ImageView ivPrevMonth;
    private ImageView ivNextMonth;
    private GridView gridViewCalendar;
    private TextView tvCancel;
    private TextView tvConfirm;

    private CalendarAdapter2 adapter;
    /**
     * Only seeds the preselected day; taps in the grid never write back to this string.
     */
    private String selectedFullDate = ""; // 格式：yyyy-MM-dd

    public SingleDateSelectDialog(Context context,
                                  CustomizeTimeDateListener listener,
                                  String initialDate) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;

        // The grid opens on the current month rather than on initialDate's month, so a date in
        // another month shows no selection until the user navigates to it.
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);

        if (initialDate != null && !initialDate.isEmpty()) {
            selectedFullDate = initialDate;
        }
    }

    public static void selectDayFromCreate(SingleDateSelectDialog singleDateSelectDialog, int i) {
        singleDateSelectDialog.adapter.setSelectedDay(i);
    }

    public static void showNextMonth(SingleDateSelectDialog calendarDialog) {
        calendarDialog.month++;
        if (calendarDialog.month > 11) {
            calendarDialog.month = 0;
            calendarDialog.year++;
        }
        calendarDialog.updateMonthTitle();
        calendarDialog.updateCalendarGrid();
    }

    public static void selectDayFromRefresh(SingleDateSelectDialog calendarDialog, int i) {
        calendarDialog.adapter.setSelectedDay(i);
    }

    /**
     * The day comes from the adapter, not from selectedFullDate; when none is chosen a toast is
     * shown and the dialog stays open.
     */
    public static void confirmSelection(SingleDateSelectDialog calendarDialog) {
        Integer selectedDay = calendarDialog.adapter.getSelectedDay();
        if (selectedDay == null) {
            Toast.makeText(calendarDialog.context,
                    calendarDialog.context.getString(R.string.customize_time_txt_please_select_date),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // %02d pads month and day: month index 2 with day 7 gives the middle and last parts 03 and
        // 07.
        String result = String.format("%d-%02d-%02d", calendarDialog.year, calendarDialog.month + 1, selectedDay);
        if (calendarDialog.listener != null) {
            calendarDialog.listener.onDatesSelected(result);
        }
        // Runs after the listener, and also when no listener was given.
        calendarDialog.dismiss();
    }

    public static void showPrevMonth(SingleDateSelectDialog calendarDialog) {
        calendarDialog.month--;
        // Index 0 steps back to 11 of the previous year, mirroring the wrap in showNextMonth.
        if (calendarDialog.month < 0) {
            calendarDialog.month = 11;
            calendarDialog.year--;
        }
        calendarDialog.updateMonthTitle();
        calendarDialog.updateCalendarGrid();
    }

    /**
     * Returns the day of selectedFullDate only when its year and month match the shown ones; the
     * string's month is 1-based, so a middle part of 03 matches month index 2. A string with fewer
     * than three dash-separated parts or a non-numeric part throws inside the try and yields null.
     */
    public final Integer getSelectedDay() {
        if (selectedFullDate == null || selectedFullDate.isEmpty()) return null;
        try {
            String[] dateParts = selectedFullDate.split("-");
            int sY = Integer.parseInt(dateParts[0]);
            int sM = Integer.parseInt(dateParts[1]);
            int sD = Integer.parseInt(dateParts[2]);
            if (sY == year && sM == month + 1) return sD;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A new adapter is built on every month change, so a day tapped before navigating is dropped
     * and only the day from selectedFullDate is preselected again.
     */
    public final void updateCalendarGrid() {
        Integer initialSelectedDay = getSelectedDay();
        adapter = new CalendarAdapter2(context, year, month, initialSelectedDay);

        adapter.setOnDayClickListener(new CalendarDayClickListener(this, 1));

        gridViewCalendar.setAdapter(adapter);
    }

    public final void updateMonthTitle() {
        // month + 1 turns the 0-based index into the displayed month number, so index 11 is shown
        // as 12.
        String monthYear = String.format("%d年%d月", year, month + 1);
        tvMonthYear.setText(monthYear);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_single_date_select, null);
        setContentView(view);

        // 设置对话框宽度：屏幕宽度 - 两边20dp margin
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        int marginDp = 20;
        // Both 20dp margins are converted to pixels and rounded up: density 3 gives 120px, leaving
        // 960px on a 1080px screen.
        int marginPx = (int) Math.ceil(marginDp * 2 * display.density);
        int dialogWidth = display.widthPixels - marginPx;
        getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvMonthYear = view.findViewById(R.id.tv_month_year);
        ivPrevMonth = view.findViewById(R.id.iv_prev_month);
        ivNextMonth = view.findViewById(R.id.iv_next_month);
        gridViewCalendar = view.findViewById(R.id.gridview_calendar);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        updateMonthTitle();

        Integer initialSelectedDay = getSelectedDay();
        adapter = new CalendarAdapter2(context, year, month, initialSelectedDay);

        adapter.setOnDayClickListener(new CalendarDayClickListener(this, 0));

        gridViewCalendar.setAdapter(adapter);

        ivPrevMonth.setOnClickListener(new CalendarDialogClickListener(this, 0));
        ivNextMonth.setOnClickListener(new CalendarDialogClickListener(this, 1));
        tvCancel.setOnClickListener(new CalendarDialogClickListener(this, 2));
        tvConfirm.setOnClickListener(new CalendarDialogClickListener(this, 3));

        // Tapping outside closes the dialog without calling the listener, the same as the cancel
        // control.
        setCanceledOnTouchOutside(true);
    }
}
