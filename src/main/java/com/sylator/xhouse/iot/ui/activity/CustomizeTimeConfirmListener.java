/*
 * Receives the result of a TimeRangePickerDialog. A confirmed, non-empty string is appended to the
 * activity's shared timePeriods list, and the adapter is told to redraw. Cancelling does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.ui.dialog.TimeRangePickerDialog;

// 确认后把选中的时间段加入列表并刷新
public final class CustomizeTimeConfirmListener implements TimeRangePickerDialog.ConfirmAction {
    private final CustomizeTimeActivity this$0;

    public CustomizeTimeConfirmListener(CustomizeTimeActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onRightClick(String s) {
        // Null and empty results are dropped. Duplicates are not checked, so the same range can be
        // added more than once.
        if (s != null && !s.isEmpty()) {
            this$0.timePeriods.add(s);
            CustomizeTimeActivity.getAdapter(this$0).notifyDataSetChanged();
        }
    }

    @Override
    public final void onLeftClick() {
        // no-op
    }
}
