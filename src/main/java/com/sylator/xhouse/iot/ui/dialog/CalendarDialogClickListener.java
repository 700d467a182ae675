/*
 * Maps one click on a SingleDateSelectDialog control to a dialog action chosen by actionId, so a
 * single class serves the previous, next, cancel and confirm controls.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.view.View;

// 日期选择对话框的按钮点击：actionId 0上个月，1下个月，2取消，其他为确认
public final class CalendarDialogClickListener implements View.OnClickListener {

    public final int actionId;
    public final SingleDateSelectDialog dialog;

    public CalendarDialogClickListener(SingleDateSelectDialog singleDateSelectDialog, int i) {
        this.actionId = i;
        this.dialog = singleDateSelectDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        SingleDateSelectDialog owner = dialog;
        switch (i) {
            case 0:
                SingleDateSelectDialog.showPrevMonth(owner);
                break;
            case 1:
                SingleDateSelectDialog.showNextMonth(owner);
                break;
            case 2:
                owner.dismiss();
                break;
            // Any id above 2 confirms; the dialog registers 3 for its confirm control, and
            // confirming may leave the dialog open when no day is selected.
            default:
                SingleDateSelectDialog.confirmSelection(owner);
                break;
        }
    }
}
