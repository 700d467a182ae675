/*
 * Accepts a picked end date only if it is after the host's start date. It then shows the date as
 * year-month-day and stores its parts on the host.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.DatePicker;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class DateSetListener
    implements android.app.DatePickerDialog.OnDateSetListener
{

    public DateSetListener(final LoraAddCardActivity activity)
    {
        hostActivity = activity;
    }

    public void onDateSet(DatePicker view, final int year, final int month,
            final int dayOfMonth)
    {
         // Picker months run from 0 and the host's months from 1. So startMonth is lowered by one
         // for the check, and month is raised by one when shown and stored: March arrives as 2 and
         // is saved as 3.
         boolean isAfterDate = CommonUtils.isDateAfter(view, hostActivity.startYear, hostActivity.startMonth-1,
          hostActivity.startDay);
        if (isAfterDate)
        {
            TextView tv = LoraAddCardActivity.getTvEndTime(hostActivity);

            String time = year + "-" + (month + 1) + "-" + dayOfMonth;

            tv.setText(time);
            hostActivity.endYear= year;
            hostActivity.endMonth = month+1;
            hostActivity.endDay= dayOfMonth;
        }
        else
        {
            hostActivity.showToastShort(hostActivity.getResources().getString(R.string.ble_choosedata2));
        }

    }
    final LoraAddCardActivity hostActivity;
}
