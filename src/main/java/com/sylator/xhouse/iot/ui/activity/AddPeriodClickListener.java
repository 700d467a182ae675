/*
 * Handles taps on the add-period control of CustomizeTimeActivity. Unless the activity already
 * holds four periods, it opens a TimeRangePickerDialog preset to the current time through one hour
 * later, and a CustomizeTimeConfirmListener bound to the same activity handles the confirmed
 * choice.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.TimeRangePickerDialog;

import text.TextConcat;
import util.DateUtils;

public final class AddPeriodClickListener implements View.OnClickListener {
    final CustomizeTimeActivity owner;

    public AddPeriodClickListener(CustomizeTimeActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {

        // At most 4 time periods can be added
        if (owner.timePeriods != null && owner.timePeriods.size() == 4) {
            owner.showToastShort(owner.getResources().getString(R.string.s6_add_timemax));
            return;
        }

        String customDateTimeString = DateUtils.formatTimestamp(System.currentTimeMillis(), "HH:mm");
        // The default end is one hour ahead (60 * 60 * 1000 ms), so at 23:30 the preset reads
        // 23:30-00:30.
        String customDateTimeString2 = DateUtils.formatTimestamp(System.currentTimeMillis()+60 * 60 * 1000, "HH:mm");
        new TimeRangePickerDialog(owner, TextConcat.concat(customDateTimeString, "-", customDateTimeString2),
                new CustomizeTimeConfirmListener(owner)).show();
    }
}
