/*
 * Item-click handler for CountryActivity's country list that returns the chosen country to the
 * caller and closes the screen. With text in the search box it rebuilds the filtered list from
 * that text and indexes it by the clicked position; with an empty box it indexes the full country
 * list. It puts name, code and ISO code into a result intent and sets RESULT_OK before finish.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.sylator.xhouse.iot.common.tool.CountrySortModel;

import java.util.ArrayList;
import java.util.List;

public final class CountryItemClickListener implements AdapterView.OnItemClickListener {

    final CountryActivity activity;

    public CountryItemClickListener(CountryActivity countryActivity) {
        this.activity = countryActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        String countryName;
        String countryCode;
        String searchText = CountryActivity.getSearchEditText(this.activity).getText().toString();
        if (searchText.length() > 0) {
            // While searching, the position refers to the filtered list
            List list = CountryActivity.getCountryList(this.activity);
            // The filter runs again on every click, so its order must match the shown list; for
            // example, with search text ch, position 0 reads filtered.get(0), not the first entry
            // of the full list.
            ArrayList filtered = CountryActivity.getCountryChangeUtil(this.activity).filterCountries(searchText, list);
            countryName = ((CountrySortModel) filtered.get(position)).countryName;
            countryCode = ((CountrySortModel) filtered.get(position)).countryCode;
        } else {
            countryName = ((CountrySortModel) CountryActivity.getCountryList(this.activity).get(position)).countryName;
            countryCode = ((CountrySortModel) CountryActivity.getCountryList(this.activity).get(position)).countryCode;
        }
        Intent intent = new Intent();
        intent.putExtra("countryName", countryName);
        intent.putExtra("countryNumber", countryCode);
        // The ISO code comes from the AdapterView's own item at this position, not from the list
        // chosen above.
        intent.putExtra("isoCode", ((CountrySortModel) adapterView.getItemAtPosition(position)).isoCode);
        // The caller reads the keys countryName, countryNumber and
        // isoCode.
        this.activity.setResult(Activity.RESULT_OK, intent);
        Log.e(this.activity.TAG, "countryName: + " + countryName + "countryNumber: " + countryCode);
        // finish follows setResult so the caller receives the intent when this screen closes.
        this.activity.finish();
    }
}
