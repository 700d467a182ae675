/*
 * Shows a popup at the bottom of the screen with a two-entry NumberPicker whose labels are the two
 * limit-mode strings. show builds the view, the window and the click listeners, and stores the
 * picker and window in fields. The cancel and confirm listeners receive this instance, and confirm
 * also gets the selection listener and the label array.
 */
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

public final class TimePickerPopup {
    /**
     * Set by show; dismiss clears it only after closing a window that is showing.
     */
    private PopupWindow timePickerPopupWindow;
    private LimitPickerPopupUtil$OnTimeSelectedListener listener;
    private NumberPicker numberPickerTime;

    /**
     * Returns null until show has run on that instance.
     */
    public static NumberPicker getNumberPickerTime(TimePickerPopup timePickerPopup) {
        return timePickerPopup.numberPickerTime;
    }

    /**
     * Does nothing if the window is absent or already hidden, so repeated calls are harmless.
     */
    public final void dismiss() {
        PopupWindow popupWindow = this.timePickerPopupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            this.timePickerPopupWindow.dismiss();
            this.timePickerPopupWindow = null;
        }
    }

    /**
     * i selects the initial entry, 0 for the first label and 1 for the second; each call replaces
     * the stored listener, picker and window.
     */
    public final void show(Activity activity, int i, LimitPickerPopupUtil$OnTimeSelectedListener onTimeSelectedListener) {
        this.listener = onTimeSelectedListener;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_time_selector, null);
        this.numberPickerTime = (NumberPicker) contentView.findViewById(R.id.number_picker_time);
        TextView cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView confirmView = (TextView) contentView.findViewById(R.id.tv_confirm);
        String[] timeValues = {activity.getResources().getString(R.string.parameters_limit_mode1), activity.getResources().getString(R.string.parameters_limit_mode2)};
        // The range 0..1 matches the two labels, and turning wrapping off stops the wheel at
        // either end.
        this.numberPickerTime.setMinValue(0);
        this.numberPickerTime.setMaxValue(1);
        this.numberPickerTime.setDisplayedValues(timeValues);
        this.numberPickerTime.setValue(i);
        this.numberPickerTime.setWrapSelectorWheel(false);
        // The last argument makes the window focusable.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.timePickerPopupWindow = popupWindow;
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_white_round_top));
        // With a background set, a touch outside the popup dismisses it.
        this.timePickerPopupWindow.setOutsideTouchable(true);
        this.timePickerPopupWindow.setFocusable(true);
        this.timePickerPopupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        cancelView.setOnClickListener(new DismissClickListener(this));
        confirmView.setOnClickListener(new TimeConfirmClickListener(this, onTimeSelectedListener, timeValues));
        // Anchoring to the decor view places the popup at the bottom
        // of the activity window.
        this.timePickerPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
