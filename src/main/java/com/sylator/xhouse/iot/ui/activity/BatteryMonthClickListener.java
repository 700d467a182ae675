/*
 * Switches the owner activity to a whole-month range when clicked: it sets the owner's mode and
 * button backgrounds, stores the start and end of the current month as strings from formatUtc,
 * shows the year and month, and reloads via initData only after all these fields are set.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class BatteryMonthClickListener implements View.OnClickListener {

    final BatteryVoltageActivity owner;

    public BatteryMonthClickListener(BatteryVoltageActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.type = 1;
        owner.btn_day.setBackground(owner.getResources().getDrawable(R.drawable.smart_circle_gray2));
        owner.btn_week.setBackground(owner.getResources().getDrawable(R.drawable.smart_circle_orange));
        owner.startTime = com.facebook.appevents.codeless.DateAndToastSteps.formatUtc(com.facebook.appevents.codeless.DateAndToastSteps.startOfMonth());
        // 本月最后一天 23:59:59.999
        Calendar ca = Calendar.getInstance();
        // Mid-month trace: the 15th of March moves to the 15th of April, then to the 1st of April,
        // then back one day to the 31st of March.
        ca.add(Calendar.MONTH, 1);
        ca.set(Calendar.DAY_OF_MONTH, 1);
        ca.add(Calendar.DAY_OF_MONTH, -1);
        ca.set(Calendar.HOUR_OF_DAY, 23);
        ca.set(Calendar.MINUTE, 59);
        ca.set(Calendar.SECOND, 59);
        ca.set(Calendar.MILLISECOND, 999);
        owner.endTime = com.facebook.appevents.codeless.DateAndToastSteps.formatUtc(ca.getTime());
        // The label formats the month's start rather than the end, using the device's default
        // locale.
        owner.tv_time.setText(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(com.facebook.appevents.codeless.DateAndToastSteps.startOfMonth()));
        owner.initData();
    }
}
