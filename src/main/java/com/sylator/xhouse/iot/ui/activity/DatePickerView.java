package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

import java.util.Locale;

/**
 * The day picker of the battery voltage screen; getStartTime gives the chosen day as yyyy-MM-dd.
 */
public class DatePickerView extends DatePicker {

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getStartTime() {
        return String.format(Locale.US, "%04d-%02d-%02d", getYear(), getMonth() + 1, getDayOfMonth());
    }
}
