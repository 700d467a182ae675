package com.sylator.xhouse.iot.common.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

/**
 * Bottom popup with a number picker for 1 to 120 seconds. Each call to showTimePicker builds a new
 * window.
 */
public final class TimePickerPopupUtil {
    private PopupWindow timePickerPopupWindow;
    private NumberPicker numberPickerTime;
    private OnTimeSelectedListener listener;

    /**
     * Displays a bottom popup window with a number picker for selecting time duration
     * 
     * @param activity The current activity
     * @param initialValue The initial time value (in seconds)
     * @param listener Callback interface to handle the selected time
     */
    public final void showTimePicker(Activity activity, int initialValue, OnTimeSelectedListener listener) {
        // initialValue should lie in 1..120, the picker's range.
        this.listener = listener;
        View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_time_selector, null);
        
        numberPickerTime = popupView.findViewById(R.id.number_picker_time);
        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = popupView.findViewById(R.id.tv_confirm);
        
        // One label per value: index i shows value i + 1, so there are max - min + 1 = 120 labels,
        // e.g. value 1 shows "1S".
        final String[] values = new String[120];
        for (int i = 0; i < 120; i++) {
            values[i] = (i + 1) + "S";
        }
        
        // The range must be set before setValue so the initial value fits inside it.
        numberPickerTime.setMinValue(1);
        numberPickerTime.setMaxValue(120);
        numberPickerTime.setDisplayedValues(values);
        numberPickerTime.setValue(initialValue);
        // Without wrapping, scrolling stops at 1 and 120 and never jumps from 120 back to 1.
        numberPickerTime.setWrapSelectorWheel(false); // Disable circular rolling
        
        // The last argument makes the popup focusable, so back presses go to it.
        timePickerPopupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        timePickerPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_white_round_top));
        timePickerPopupWindow.setOutsideTouchable(true);
        timePickerPopupWindow.setFocusable(true);
        timePickerPopupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        
        // Set Cancel button click listener
        tvCancel.setOnClickListener(new PickerCancelClickListener(this));
        
        // Set Confirm button click listener
        tvConfirm.setOnClickListener(new PickerConfirmClickListener(this, listener));
        
        // Display the popup window at the bottom
        timePickerPopupWindow.showAtLocation(activity.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * Dismiss the time picker popup window
     */
    public final void dismissPopup() {
        // The reference is cleared only after an actual dismiss, so calling this twice, or before
        // showing, does nothing.
        if (timePickerPopupWindow != null && timePickerPopupWindow.isShowing()) {
            timePickerPopupWindow.dismiss();
            timePickerPopupWindow = null;
        }
    }

    /**
     * Returns null until showTimePicker has run on this instance.
     */
    public static NumberPicker getNumberPickerTime(TimePickerPopupUtil timePickerPopupUtil) {
        return timePickerPopupUtil.numberPickerTime;
    }
}
