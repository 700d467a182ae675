/*
 * Dialog that lets a user choose either a bounded date range, whose start and end text views each
 * open a DatePickerDialog, or an open-ended range with a far-future end. onCreate inflates the
 * layout, registers this class as the click listener for the buttons, radios and date views,
 * parses the initial "year-month-day" strings into the integer fields and checks the matching
 * radio. onClick then hands every click to the supplied listener and updates the shared strings,
 * fields and views. Because the views and calendarSystem are only assigned in onCreate, clicks
 * depend on it having run first.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.activity.SubUserDateSetListener;

import java.util.Calendar;

/**
 * @Description DateRangeDialog 允许用户选择日期范围。
 */
public final class DateRangeDialog extends Dialog implements View.OnClickListener {

    /**
     * Reassigned on each date-view click, where it seeds the picker's initial date.
     */
    public Calendar calendar;
    public Calendar calendar1;
    public LinearLayout ll_data1;
    private Context mContext;

    TextView tvTitle; // 对 TextView R.id.dialog_title_tv。
    Button btnDialogCancel; // 对 Button R.id.dialog_cancel。
    Button btnDialogOk; // 对 Button R.id.dialog_ok。
    TextView tv_choose_all; // 对 TextView R.id.tv_choose_all。

    public TextView tvStartTime; // 对 TextView R.id.tv_start_time。
    public RadioButton radio8; // 对 RadioButton R.id.radio8。
    public RadioButton radio9; // 对 RadioButton R.id.radio9。
    public TextView tvEndTime; // 对 TextView R.id.tv_end_time。

    /**
     * Held as "year-month-day" with unpadded numbers, since onClick builds them by concatenation;
     * for example, month 5 stays "5".
     */
    String startTime;
    String endTime;
    String deviceType;

    /**
     * Null until parsed in onCreate or set by a radio click; while any of the three is null, the
     * start picker opens on the current date.
     */
    Integer startYear; // 用于年份。
    Integer startMonth; // 用于月份。
    Integer startDay; // 用于日期。

    Integer endYear;
    Integer endMonth;
    Integer endDay;

    /**
     * Captured once in onCreate, so both radio branches use the date the dialog was created, not
     * the time of the click.
     */
    Calendar calendarSystem;

    private DatePickerDialog startDialog;
    private DatePickerDialog endDialog;

    private UserDateSetDialog$DialogListener1 listener;

    public DateRangeDialog(String startTime, String endTime, String deviceType, Context context, int themeResId, SubUserDateSetListener listener) {
        super(context, themeResId);
        this.listener = listener;
        this.mContext = context;
        this.deviceType = deviceType;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    // 供日期监听器获取上下文
    public static Context getContextOf(DateRangeDialog dialog) {
        return dialog.mContext;
    }

    @Override
    public void onClick(View view) {
        // Runs before any branch, so the listener receives the strings as they were before this
        // click changes them; Cancel and OK clicks reach only this call.
        listener.onClick(view, startTime, endTime);
        if (view.getId() == R.id.tv_start_time) {
            calendar = Calendar.getInstance();

            // Any earlier start picker is cancelled and dropped, so at most one is held at a time.
            if (startDialog != null) {
                if (startDialog.isShowing()) {
                    startDialog.cancel();
                }
                startDialog = null;
            }

            // The stored month is 1-based and Calendar's is 0-based, so it goes in less one.
            if (startYear != null && startMonth != null && startDay != null) {
                calendar.set(startYear, startMonth - 1, startDay);
            }

            // The listener is given this dialog and can reach its context through getContextOf.
            startDialog = new DatePickerDialog(mContext, R.style.DatePickTheme, new StartDateSetListener(this),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            startDialog.show();
        } else if (view.getId() == R.id.tv_end_time) {
            calendar = Calendar.getInstance();

            if (endDialog != null) {
                if (endDialog.isShowing()) {
                    endDialog.cancel();
                }
                endDialog = null;
            }

            // Same 1-based to 0-based month conversion as the start branch; for example, a stored
            // endMonth of 12 becomes 11, which is December.
            if (endYear != null && endMonth != null && endDay != null) {
                calendar.set(endYear, endMonth - 1, endDay);
            }

            endDialog = new DatePickerDialog(mContext, R.style.DatePickTheme, new EndDateSetListener(this),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            endDialog.show();
        } else if (view.getId() == R.id.radio8 || view.getId() == R.id.rl8) {
            // Bounded mode shows the end date row and resets the range to run from the creation
            // day to one month later.
            radio9.setChecked(false);
            radio8.setChecked(true);

            ll_data1.setVisibility(View.VISIBLE);

            tvStartTime.setText(calendarSystem.get(Calendar.YEAR) + "-" + (calendarSystem.get(Calendar.MONTH) + 1) + "-" + calendarSystem.get(Calendar.DAY_OF_MONTH));
            startYear = calendarSystem.get(Calendar.YEAR);
            startMonth = CameraLogUtils.getCalendarFieldSum(calendarSystem, Calendar.MONTH, 1);
            startDay = calendarSystem.get(Calendar.DAY_OF_MONTH);

            Calendar endCalendar = Calendar.getInstance();
            // A start day past the end of the next month is kept within it. For example, day 31
            // with a 30-day next month gives day 30.
            endCalendar.set(startYear, startMonth - 1, startDay);
            endCalendar.add(Calendar.MONTH, 1);
            tvEndTime.setText(endCalendar.get(Calendar.YEAR) + "-" + (endCalendar.get(Calendar.MONTH) + 1) + "-" + endCalendar.get(Calendar.DAY_OF_MONTH));
            endYear = endCalendar.get(Calendar.YEAR);
            endMonth = CameraLogUtils.getCalendarFieldSum(endCalendar, Calendar.MONTH, 1);
            endDay = endCalendar.get(Calendar.DAY_OF_MONTH);

            // The strings are rebuilt from the integer fields, so the next click passes the new
            // range to the listener.
            startTime = startYear + "-" + startMonth + "-" + startDay;
            endTime = endYear + "-" + endMonth + "-" + endDay;
        } else if (view.getId() == R.id.radio9 || view.getId() == R.id.rl9) {
            radio8.setChecked(false);
            radio9.setChecked(true);

            ll_data1.setVisibility(View.GONE);
            tvStartTime.setText(calendarSystem.get(Calendar.YEAR) + "-" + (calendarSystem.get(Calendar.MONTH) + 1) + "-" + calendarSystem.get(Calendar.DAY_OF_MONTH));
            startYear = calendarSystem.get(Calendar.YEAR);
            startMonth = CameraLogUtils.getCalendarFieldSum(calendarSystem, Calendar.MONTH, 1);
            startDay = calendarSystem.get(Calendar.DAY_OF_MONTH);
            // Fixed end date for the open-ended choice; onCreate treats an end year of 2099 as
            // this mode, so an endTime built here selects radio9 again when it is parsed.
            endYear = 2099;
            endMonth = 12;
            endDay = 30;

            startTime = startYear + "-" + startMonth + "-" + startDay;
            endTime = endYear + "-" + endMonth + "-" + endDay;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        // Must precede the findViewById calls, which look up views in this layout.
        setContentView(R.layout.dialog_data_choose_set);

        calendarSystem = Calendar.getInstance();

        btnDialogCancel = findViewById(R.id.dialog_cancel);
        tv_choose_all = findViewById(R.id.tv_choose_all);
        btnDialogOk = findViewById(R.id.dialog_ok);
        radio8 = findViewById(R.id.radio8);
        radio9 = findViewById(R.id.radio9);
        ll_data1 = findViewById(R.id.ll_data1);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvTitle = findViewById(R.id.dialog_title_tv);
        btnDialogCancel.setOnClickListener(this);
        btnDialogOk.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        radio9.setOnClickListener(this);
        radio8.setOnClickListener(this);

        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        // An empty string, or one that does not split into exactly three parts, leaves the fields
        // null; a non-numeric part makes Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(startTime)) {
            String[] split = startTime.split("-");
            if (split.length == 3) {
                startYear = Integer.valueOf(split[0]);
                startMonth = Integer.valueOf(split[1]);
                startDay = Integer.valueOf(split[2]);
            }
        }
        if (!TextUtils.isEmpty(endTime)) {
            String[] split1 = endTime.split("-");
            if (split1.length == 3) {
                endYear = Integer.valueOf(split1[0]);
                endMonth = Integer.valueOf(split1[1]);
                endDay = Integer.valueOf(split1[2]);

                // End years 2299, 2099 or 99 mark the open-ended choice and hide the date row,
                // while any other parsed end year selects the bounded choice; if endTime is empty
                // or malformed, neither radio is set here.
                if (endYear == 2299 || endYear == 2099 || endYear == 99) {
                    radio8.setChecked(false);
                    radio9.setChecked(true);
                    ll_data1.setVisibility(View.GONE);
                } else {
                    radio8.setChecked(true);
                    radio9.setChecked(false);
                    ll_data1.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
