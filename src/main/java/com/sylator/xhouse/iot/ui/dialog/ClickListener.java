package com.sylator.xhouse.iot.ui.dialog;

import android.view.View;

/**
 * @Description Click listener for start and end time pickers
 *              开始和结束时间选择器的点击监听器
 */
public final class ClickListener implements View.OnClickListener {

    public final TimeRangePickerDialog owner;
    public final int mode;

    public ClickListener(TimeRangePickerDialog owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Only mode 0 takes the start picker path. Any other mode value falls through to the end
        // picker.
        switch (mode) {
            case 0: // Start time picker clicked    开始时间选择器点击
                TimeRangePickerDialog.onStartClicked(owner);
                break;
            default: // End time picker clicked      结束时间选择器点击
                TimeRangePickerDialog.onEndClicked(owner);
                break;
        }
    }
}
