package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Date;

/**
 * Stand-in for the picker library's time picker builder (TimePickerBuilder).
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private Date startDate;
    private Date endDate;
    private int submitColor;
    private int cancelColor;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The first and last day that can be picked.
     */
    public TimePickerBuilder setRangDate(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    /**
     * Unlike the library, build passes on only the range and button colours, to a dialog picker
     * instead of wheels.
     */
    public TimePickerView build() {
        return new TimePickerView(context, listener, startDate, endDate, submitColor, cancelColor);
    }
}
