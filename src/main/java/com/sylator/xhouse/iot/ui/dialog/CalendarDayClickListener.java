/*
 * Forwards a day tapped in a calendar grid to the owning SingleDateSelectDialog, picking one of
 * its two static handlers by the actionId given at construction.
 */
package com.sylator.xhouse.iot.ui.dialog;

import com.sylator.xhouse.iot.ui.adapter.CalendarSingleSelectAdapter$OnDayClickListener;

// 日历格子点击：actionId 0来自onCreate创建的适配器，其他来自刷新后的适配器
public final class CalendarDayClickListener implements CalendarSingleSelectAdapter$OnDayClickListener {

    public final int actionId;
    public final SingleDateSelectDialog dialog;

    public CalendarDayClickListener(SingleDateSelectDialog singleDateSelectDialog, int i) {
        this.actionId = i;
        this.dialog = singleDateSelectDialog;
    }

    @Override
    public final void onDayClick(int day) {
        // Both branches end in setSelectedDay on the dialog's current adapter field, so the id
        // only records which adapter the listener was attached to.
        switch (this.actionId) {
            case 0:
                SingleDateSelectDialog.selectDayFromCreate(dialog, day);
                break;
            default:
                SingleDateSelectDialog.selectDayFromRefresh(dialog, day);
                break;
        }
    }
}
