package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.sylator.xhouse.iot.common.utils.ApiRequests;
import util.PrefsUtils;

/**
 * OnItemClickListener for the time zone list.
 *
 * <p>When a time zone entry is selected, marks it as chosen (updating the adapter),
 * stores the selected timezone and timezone offset, and either sends them to the server
 * or saves them as preferences, depending on setTimeZone.</p>
 */
public final class TimeZoneItemClickListener implements AdapterView.OnItemClickListener {
    final TimeZoneActivity activity;

    public TimeZoneItemClickListener(TimeZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        TimeZoneActivity.getSearchEditText(activity).getText().toString();
        // While searching, the list shows the filtered rows: find the tapped one in the full list.
        position = TimeZoneActivity.getAllCountryList(activity).indexOf(parent.getItemAtPosition(position));

        // Entries are matched by id, not position. Every entry sharing the clicked id is marked
        // chosen and all others are cleared.
        for (int i = 0; i < TimeZoneActivity.getAllCountryList(activity).size(); i++) {
            if (TextUtils.equals(TimeZoneActivity.getAllCountryList(activity).get(i).id,
                    TimeZoneActivity.getAllCountryList(activity).get(position).id)) {
                TimeZoneActivity.getAllCountryList(activity).get(i).isChoose = true;
            } else {
                TimeZoneActivity.getAllCountryList(activity).get(i).isChoose = false;
            }
        }
        // position indexes getAllCountryList directly, and this same list is the one handed to the
        // adapter.
        TimeZoneActivity.getAdapter(activity).updateList(TimeZoneActivity.getAllCountryList(activity));

        // Both fields are set on the activity before either the server or the preference path
        // runs.
        activity.timeZone = TimeZoneActivity.getAllCountryList(activity).get(position).timezone;
        activity.timezoneOffset = TimeZoneActivity.getAllCountryList(activity).get(position).timezoneOffset;

        // With setTimeZone, the choice is sent through ApiRequests.setTimezone. Otherwise it is
        // only saved as preferences, together with the country.
        if (activity.setTimeZone) {
            String token = TimeZoneActivity.getToken(activity);
            Long userId = TimeZoneActivity.getUserId(activity);
            String timezone = TimeZoneActivity.getAllCountryList(activity).get(position).timezone;
            String timezoneOffset = TimeZoneActivity.getAllCountryList(activity).get(position).timezoneOffset;
            ApiRequests.setTimezone(12,
                    activity, TimeZoneActivity.getHandler(activity), userId, token, timezone, timezoneOffset, activity.TAG);
        } else {
            // putPreference takes the value first and the key second. The keys are
            // "timezoneOffset", "timeZone" and "country".
            PrefsUtils.putPreference(activity, activity.timezoneOffset, "timezoneOffset");
            PrefsUtils.putPreference(activity, activity.timeZone, "timeZone");
            PrefsUtils.putPreference(activity, TimeZoneActivity.getAllCountryList(activity).get(position).country, "country");
        }
    }
}
