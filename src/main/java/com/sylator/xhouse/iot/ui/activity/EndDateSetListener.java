/*
 * Takes the end date picked for a sub-user and accepts it only when a start date exists and
 * CommonUtils.isDateAfter approves it against that start. An accepted date is shown in the
 * activity's date label and stored in endYear, endMonth and endDay. Otherwise a toast explains why
 * and nothing changes.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class EndDateSetListener
    implements DatePickerDialog.OnDateSetListener
{

    public EndDateSetListener(Ble092SubUserDetailActivity ble092subuserdetailactivity)
    {
        activity = ble092subuserdetailactivity;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        TextView textview;
        // A user with no period has no start date yet to compare with, so dates are asked for.
        if (activity.startDay == null)
        {
            activity.showToastShort(activity.getString(R.string.limite_time_txt_time_not_null));
            return;
        }
        // startMonth is kept 1-based, so it is lowered by one to match the picker's 0-based month
        // before comparing.
        if (CommonUtils.isDateAfter(datepicker, activity.startYear, activity.startMonth.intValue() - 1, activity.startDay))
        {
            textview = Ble092SubUserDetailActivity.getDateTextView(activity);
            // The picker month is 0-based: picking March gives j=2 and stores endMonth 3. The
            // label reads year-3-day with no zero padding.
            int month = j + 1;
            StringBuilder builder = (new StringBuilder()).append(i).append("-").append(month).append("-").append(k);
            textview.setText(builder.toString());
            activity.endYear = i;
            activity.endMonth = month;
            activity.endDay = k;
            return;
        } else
        {
            // The end date was not after the start, so the previous end date is kept.
            activity.showToastShort(activity.getResources().getString(R.string.ble_choosedata2));
            return;
        }
    }

    final Ble092SubUserDetailActivity activity;
}
