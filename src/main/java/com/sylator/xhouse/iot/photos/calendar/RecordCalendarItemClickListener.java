/*
 * Handles a tap on a day cell of RecordCalendarPopup. It ignores cells outside the adapter's
 * bounds, builds the tapped date and checks it against the popup's list of record dates. Only a
 * date found in that list reaches the popup's onclick callback, in hyphenated form. Otherwise a
 * short toast shows the camera_record_norecord string.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;

import java.util.List;

public final class RecordCalendarItemClickListener implements AdapterView.OnItemClickListener {
    final RecordCalendarPopup popup;

    public RecordCalendarItemClickListener(RecordCalendarPopup recordCalendarPopup) {
        this.popup = recordCalendarPopup;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int firstWeekEnd = RecordCalendarPopup.getCalV(this.popup).getFirstWeekEnd();
        int gridEndIndex = RecordCalendarPopup.getCalV(this.popup).getGridEndIndex();
        // These are the same bounds as the other calendar grid: with firstWeekEnd 10, position 2
        // is dropped and position 3 is accepted.
        if (firstWeekEnd > position + 7) {
            return;
        }
        int lastPosition = gridEndIndex - 7;
        if (position > lastPosition) {
            return;
        }
        String dayNumber = RecordCalendarPopup.getCalV(this.popup).getDayNumber(position);
        String showYear = RecordCalendarPopup.getCalV(this.popup).getShowYear();
        String showMonth = RecordCalendarPopup.getCalV(this.popup).getShowMonth();
        // Zero-pad month and day to two digits
        if (10 > com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(showMonth)) {
            showMonth = "0" + showMonth;
        }
        if (10 > com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(dayNumber)) {
            dayNumber = "0" + dayNumber;
        }
        // List entries are matched in compact form with no separators, so a shown month of 3 and
        // day of 5 give the year followed by 0305.
        Log.e("fanhuishijian", showYear + showMonth + dayNumber);
        List<String> list = this.popup.mlist;
        int matchCount = 0;
        if (list != null) {
            // Each equal entry fires the callback, so a date listed twice is delivered twice; a
            // null list skips the loop and ends in the toast.
            for (int i = 0; i < this.popup.mlist.size(); i++) {
                if (TextUtils.equals(showYear + showMonth + dayNumber, this.popup.mlist.get(i))) {
                    matchCount++;
                    this.popup.onclick.SetOnitemClick(showYear + "-" + showMonth + "-" + dayNumber);
                }
            }
        }
        if (matchCount == 0) {
            Toast.makeText(RecordCalendarPopup.getHostContext(this.popup), RecordCalendarPopup.getHostContext(this.popup).getResources().getString(R.string.camera_record_norecord), Toast.LENGTH_SHORT).show();
        }
    }
}
