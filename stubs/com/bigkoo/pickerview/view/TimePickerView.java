/*
 * Unlike the library's TimePickerView, which extends BasePickerView and shows wheels at the bottom
 * of the screen, this stub shows a platform DatePicker in an AlertDialog, so only a day is picked,
 * handed on at midnight.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the picker library's time picker (TimePickerView): a dialog with a date picker
 * inside the given range; confirming hands the picked day to the listener.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Date startDate;
    private final Date endDate;
    private final int submitColor;
    private final int cancelColor;

    public TimePickerView(Context context, OnTimeSelectListener listener, Date startDate, Date endDate,
                          int submitColor, int cancelColor) {
        this.context = context;
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
    }

    public void show() {
        final DatePicker picker = new DatePicker(context);
        if (startDate != null) {
            picker.setMinDate(startDate.getTime());
        }
        if (endDate != null) {
            picker.setMaxDate(endDate.getTime());
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.clear();
                        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        if (listener != null) {
                            listener.onTimeSelect(calendar.getTime(), picker);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        if (submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
        if (cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }
}
