package com.sylator.xhouse.iot.photos.calendar;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;

import java.util.List;

/**
 * Accepts a tap only when that date appears in the popup's mlist. Entries are matched as year,
 * month and day run together with no separators.
 */
public final class RecordCalendarItemClickListener implements AdapterView.OnItemClickListener {
    final RecordCalendarPopup popup;

    public RecordCalendarItemClickListener(RecordCalendarPopup recordCalendarPopup) {
        this.popup = recordCalendarPopup;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int firstWeekEnd = RecordCalendarPopup.getCalV(this.popup).getFirstWeekEnd();
        int gridEndIndex = RecordCalendarPopup.getCalV(this.popup).getGridEndIndex();
        // Position rules match the other calendar: ignored when firstWeekEnd exceeds position + 7,
        // or when the position passes gridEndIndex - 7.
        if (firstWeekEnd > i + 7) {
            return;
        }
        int i2 = gridEndIndex - 7;
        if (i > i2) {
            return;
        }
        String dayNumber = RecordCalendarPopup.getCalV(this.popup).getDayNumber(i);
        String showYear = RecordCalendarPopup.getCalV(this.popup).getShowYear();
        String showMonth = RecordCalendarPopup.getCalV(this.popup).getShowMonth();
        // Zero-pad month and day to two digits
        if (10 > com.facebook.appevents.iap.h_2.a(showMonth)) {
            showMonth = "0" + showMonth;
        }
        if (10 > com.facebook.appevents.iap.h_2.a(dayNumber)) {
            dayNumber = "0" + dayNumber;
        }
        Log.e("fanhuishijian", showYear + showMonth + dayNumber);
        // Padded parts (month "3" becomes "03") must match mlist's form exactly. Every equal entry
        // fires onclick again, so duplicate entries fire it several times.
        List<String> list = this.popup.mlist;
        int i3 = 0;
        if (list != null) {
            for (int i4 = 0; i4 < this.popup.mlist.size(); i4++) {
                if (TextUtils.equals(showYear + showMonth + dayNumber, this.popup.mlist.get(i4))) {
                    i3++;
                    this.popup.onclick.SetOnitemClick(showYear + "-" + showMonth + "-" + dayNumber);
                }
            }
        }
        // A null list, which is how the constructor leaves it, or no match at all shows the
        // no-record toast.
        if (i3 == 0) {
            Toast.makeText(RecordCalendarPopup.getHostContext(this.popup), RecordCalendarPopup.getHostContext(this.popup).getResources().getString(R.string.camera_record_norecord), Toast.LENGTH_SHORT).show();
        }
    }
}
