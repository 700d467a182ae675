/*
 * Filters the country list as the user types. After each edit it shows the clear button only when
 * the search box is non-empty, feeds the adapter either the filtered countries or the full list,
 * and scrolls back to the first row.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

public final class CountrySearchWatcher implements TextWatcher {
    final CountryActivity countryActivity;

    public CountrySearchWatcher(CountryActivity countryActivity) {
        this.countryActivity = countryActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Reads the search field itself rather than the Editable argument.
        String trim = CountryActivity.getSearchEdit(countryActivity).getText().toString();
        if (trim.equals("")) {
            CountryActivity.getClearButton(countryActivity).setVisibility(View.INVISIBLE);
        } else {
            CountryActivity.getClearButton(countryActivity).setVisibility(View.VISIBLE);
        }
        Log.e("fileterList1", trim.length() + "===" + trim);
        // Empty text restores the whole country list rather than filtering on an empty string.
        if (trim.length() > 0) {
            ArrayList fileterList = CountryActivity.getCountryChangeUtil(countryActivity).filterCountries(trim, CountryActivity.getCountryList(countryActivity));
            Log.e("fileterList", fileterList.size() + "==" +fileterList.toString());
            CountryActivity.getAdapter(countryActivity).updateList(fileterList);
        } else {
            CountryActivity.getAdapter(countryActivity).updateList(CountryActivity.getCountryList(countryActivity));
        }
        // Jumps to the first row because the old scroll position may not exist in the new list.
        CountryActivity.getListView(countryActivity).setSelection(0);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
