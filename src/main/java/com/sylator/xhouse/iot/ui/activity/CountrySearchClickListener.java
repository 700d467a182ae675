/*
 * Clears the country search box, re-sorts the activity's list with its comparator and hands that
 * list to the adapter.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import java.util.Collections;

public final class CountrySearchClickListener implements View.OnClickListener {
    final CountryActivity activity;

    public CountrySearchClickListener(CountryActivity countryActivity) {
        this.activity = countryActivity;
    }

    @Override
    public final void onClick(View view) {
        CountryActivity.getEtSearch(this.activity).setText("");
        // The list is sorted in place, so the activity's own list order changes as well.
        Collections.sort(CountryActivity.getList(this.activity), CountryActivity.getComparator(this.activity));
        CountryActivity.getMAdapter(this.activity).updateList(CountryActivity.getList(this.activity));
    }
}
