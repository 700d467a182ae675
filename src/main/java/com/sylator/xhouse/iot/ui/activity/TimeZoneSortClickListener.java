/*
 * Resets the time zone list to its full sorted form. It clears the search box, sorts the
 * activity's full country list in place with its pinyin comparator, reloads the time zones and
 * gives the adapter the sorted list.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import java.util.Collections;

public final class TimeZoneSortClickListener implements View.OnClickListener {
    final TimeZoneActivity timeZoneActivity;

    public TimeZoneSortClickListener(TimeZoneActivity timeZoneActivity) {
        this.timeZoneActivity = timeZoneActivity;
    }

    @Override
    public void onClick(View view) {
        TimeZoneActivity.getSearchEditText(timeZoneActivity).setText("");
        //根据a-z进行排序源数据
        Collections.sort(TimeZoneActivity.getAllCountryList(timeZoneActivity), TimeZoneActivity.getPinyinComparator(timeZoneActivity));
        timeZoneActivity.loadTimezones();
        // The adapter gets the same list object that was just sorted, so its rows follow that
        // order.
        TimeZoneActivity.getAdapter(timeZoneActivity).updateList(TimeZoneActivity.getAllCountryList(timeZoneActivity));
    }
}
