/*
 * Sets the holiday settings activity's isclicked flag back to false when run, so any check reading
 * that flag passes again once this runnable has been posted and executed.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class SmartSetHolidayClickResetRunnable implements Runnable {
    final SmartSetHolidayActivity smartSetHolidayActivity;

    public SmartSetHolidayClickResetRunnable(SmartSetHolidayActivity smartSetHolidayActivity) {
        this.smartSetHolidayActivity = smartSetHolidayActivity;
    }

    @Override
    public void run() {
        smartSetHolidayActivity.isclicked = false;
    }
}
