/*
 * Keeps the time zone list in step with the search box. After each edit it reads the box, shows or
 * hides the clear button, and hands the adapter either a new filtered list or the activity's full
 * list itself. It then scrolls to the first row. This watcher only reads the full list and never
 * changes it, so clearing the text brings back every row.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sylator.xhouse.iot.common.tool.TimeZoneSortModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the time zone list as the search text changes: rows whose country or time zone holds
 * the text, ignoring case. Empty text restores the full list; the clear button shows only while
 * there is text.
 */
public final class TimeZoneSearchWatcher implements TextWatcher {
    final TimeZoneActivity activity;

    public TimeZoneSearchWatcher(TimeZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = TimeZoneActivity.getSearchEditText(activity).getText().toString();
        TimeZoneActivity.getClearTextView(activity).setVisibility(text.equals("") ? View.INVISIBLE : View.VISIBLE);
        List<TimeZoneSortModel> allList = TimeZoneActivity.getAllCountryList(activity);
        if (text.length() > 0) {
            // Both sides are lowered once, so the match ignores case: "ber" finds a country or
            // zone whose text holds "Ber" or "BER".
            String lowerText = text.toLowerCase();
            List<TimeZoneSortModel> filterList = new ArrayList<>();
            for (TimeZoneSortModel model : allList) {
                // A null country or timezone only fails its half of the test; the row can still
                // match on the other field.
                if ((model.country != null && model.country.toLowerCase().contains(lowerText))
                        || (model.timezone != null && model.timezone.toLowerCase().contains(lowerText))) {
                    filterList.add(model);
                }
            }
            TimeZoneActivity.getAdapter(activity).updateList(filterList);
        } else {
            TimeZoneActivity.getAdapter(activity).updateList(allList);
        }
        // This runs after every change, filtered or not, so the list always starts from its top
        // row.
        TimeZoneActivity.getCountryListView(activity).setSelection(0);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
