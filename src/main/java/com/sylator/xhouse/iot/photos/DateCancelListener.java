/*
 * Handles the cancel button of the date calendar popup. It clears the activity's date, reloads the
 * shared photo list for the current file path and device, resets the date label to its default
 * string, then refreshes the grid and closes the popup.
 */
package com.sylator.xhouse.iot.photos;

import android.util.Log;

import com.facebook.appevents.iap.ValueAndMediaSteps;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.photos.calendar.CalendarPopupWindow;
import com.sylator.xhouse.iot.photos.calendar.PopCalendar;

public final class DateCancelListener implements PopCalendar.OnCancleClick {
    final PhotoActivity activity;
    final CalendarPopupWindow popCalendar;

    public DateCancelListener(final PhotoActivity activity, final CalendarPopupWindow popCalendar) {
        this.activity = activity;
        this.popCalendar = popCalendar;
    }

    @Override
    public void SetOnCancleClick() {
        // The date is cleared first, so both queries below and any later device change pass the
        // empty date.
        activity.date = "";
        if (ValueAndMediaSteps.listSavedMedia(activity, activity.filepath, activity.device_id, "") != null) {
            PhotoActivity.getPhotoList().clear();
            Log.e("device_id", activity.device_id);
            PhotoActivity.getPhotoList().addAll(ValueAndMediaSteps.listSavedMedia(activity, activity.filepath, activity.device_id, activity.date));
            activity.tv_date.setText(activity.getResources().getString(R.string.camera_nolintdate));
        }
        activity.adapter.notifyDataSetChanged();
        popCalendar.dismiss();
    }
}
