/*
 * Holds the period as two "HH:mm" strings that the constructor splits out and the pickers'
 * listeners rewrite. onCreate fills the labels and pickers from those strings and gives each label
 * and picker a listener with the dialog and an index, 0 on the start views and 1 on the end views.
 * It then opens on the start picker. The left button dismisses and calls onLeftClick, and the
 * right one dismisses and passes "start-end".
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.sylator.xhouse.iot.R;

import java.util.Locale;

/**
 * Picks a time period "HH:mm-HH:mm": the start and end labels switch between two pickers
 * (ClickListener, TimeChangedListener); the right button hands the period to the ConfirmAction.
 */
public class TimeRangePickerDialog extends Dialog {

    public interface ConfirmAction {
        void onLeftClick();

        void onRightClick(String period);
    }

    private final ConfirmAction confirmAction;
    private String startTime;
    private String endTime;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TimePicker startPicker;
    private TimePicker endPicker;

    /**
     * period is "HH:mm-HH:mm", e.g. "08:00-09:00"; a text that holds no time (a row's hint, an
     * empty text) starts the pickers at the whole day, "00:00-23:59".
     */
    public TimeRangePickerDialog(Context context, String period, ConfirmAction confirmAction) {
        super(context, R.style.DialogTheme);
        this.confirmAction = confirmAction;
        // Only a digit, a colon and a digit somewhere are needed, so "8:30-9:00" passes; a null
        // period throws here.
        if (!period.matches(".*\\d:\\d.*")) {
            period = "00:00-23:59";
        }
        String[] times = period.split("-");
        startTime = times[0];
        // A text with no "-", such as "08:00", gives one part, so start and end both become it.
        endTime = times.length > 1 ? times[1] : times[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.dialog_time_range_picker);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        startPicker = (TimePicker) findViewById(R.id.time_picker_start);
        endPicker = (TimePicker) findViewById(R.id.time_picker_end);
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        initPicker(startPicker, startTime);
        initPicker(endPicker, endTime);
        tvStartTime.setOnClickListener(new ClickListener(this, 0));
        tvEndTime.setOnClickListener(new ClickListener(this, 1));
        startPicker.setOnTimeChangedListener(new TimeChangedListener(this, 0));
        endPicker.setOnTimeChangedListener(new TimeChangedListener(this, 1));
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                confirmAction.onLeftClick();
            }
        });
        findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The period is built from the fields as they stand, so untouched pickers return
                // the constructor's parts, e.g. "00:00-23:59" for a hint text.
                dismiss();
                confirmAction.onRightClick(startTime + "-" + endTime);
            }
        });
        onStartClicked(this);
    }

    /**
     * Reads hour and minute around the colon, and trim lets a spaced period work: "08:00 - 09:30"
     * splits into "08:00 " and " 09:30", giving 8:00 and 9:30.
     */
    private static void initPicker(TimePicker picker, String time) {
        picker.setIs24HourView(true);
        String[] parts = time.split(":");
        picker.setHour(Integer.parseInt(parts[0].trim()));
        picker.setMinute(Integer.parseInt(parts[1].trim()));
    }

    /**
     * Static and public, it reaches the private views through the dialog it is given; only one
     * picker is visible at a time.
     */
    public static void onStartClicked(TimeRangePickerDialog dialog) {
        dialog.startPicker.setVisibility(View.VISIBLE);
        dialog.endPicker.setVisibility(View.GONE);
        dialog.tvStartTime.setSelected(true);
        dialog.tvEndTime.setSelected(false);
    }

    public static void onEndClicked(TimeRangePickerDialog dialog) {
        dialog.endPicker.setVisibility(View.VISIBLE);
        dialog.startPicker.setVisibility(View.GONE);
        dialog.tvEndTime.setSelected(true);
        dialog.tvStartTime.setSelected(false);
    }

    public static void setStartTime(TimeRangePickerDialog dialog, int hourOfDay, int minute) {
        // %02d pads both fields, so 8 and 5 give "08:05", and Locale.US keeps ASCII digits
        // whatever the device language.
        dialog.startTime = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
        dialog.tvStartTime.setText(dialog.startTime);
    }

    public static void setEndTime(TimeRangePickerDialog dialog, int hourOfDay, int minute) {
        dialog.endTime = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
        dialog.tvEndTime.setText(dialog.endTime);
    }
}
