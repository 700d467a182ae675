/*
 * Applies a date picked in the calendar popup. It stores the date on the activity, swaps the
 * shared photo list for the media that match the file path, the current device and that date, and
 * shows the date in the label.
 */
package com.sylator.xhouse.iot.photos;

import android.util.Log;

import com.facebook.appevents.iap.ValueAndMediaSteps;
import com.sylator.xhouse.iot.photos.calendar.CalendarPopupWindow;
import com.sylator.xhouse.iot.photos.calendar.PopCalendar;

public final class DateSelectListener implements PopCalendar.OnItemClick {
    final PhotoActivity activity;
    final CalendarPopupWindow popCalendar;

    public DateSelectListener(final PhotoActivity activity, final CalendarPopupWindow popCalendar) {
        this.activity = activity;
        this.popCalendar = popCalendar;
    }

    @Override
    public void SetOnitemClick(final String date) {
        activity.date = date;
        // On a null result the old list and label stay, but the date is already stored and the
        // popup still closes.
        if (ValueAndMediaSteps.listSavedMedia(activity, activity.filepath, activity.device_id, date) != null) {
            PhotoActivity.getPhotoList().clear();
            Log.e("device_id", activity.device_id);
            PhotoActivity.getPhotoList().addAll(ValueAndMediaSteps.listSavedMedia(activity, activity.filepath, activity.device_id, date));
            activity.tv_date.setText(date);
        }
        activity.adapter.notifyDataSetChanged();
        popCalendar.dismiss();
    }
}
