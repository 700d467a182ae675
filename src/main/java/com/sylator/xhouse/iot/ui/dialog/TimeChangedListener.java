package com.sylator.xhouse.iot.ui.dialog;

import android.widget.TimePicker;

/**
 * @Description Time changed listener for start and end time pickers
 *              开始和结束时间选择器的时间改变监听器
 */
public final class TimeChangedListener implements TimePicker.OnTimeChangedListener {

    public final TimeRangePickerDialog owner;
    public final int mode;

    public TimeChangedListener(TimeRangePickerDialog owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // Mode 0 routes to the start time. Every other value, not just 1, is treated as the end
        // time.
        switch (mode) {
            case 0: // Start time change  开始时间改变
                TimeRangePickerDialog.setStartTime(owner, hourOfDay, minute);
                break;
            default: // End time change     结束时间改变
                TimeRangePickerDialog.setEndTime(owner, hourOfDay, minute);
                break;
        }
    }
}
