package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.tool.CountrySortModel;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing keeps the List<CountrySortModel> argument readable at runtime. owner is only stored.
 */
class CountrySortTypeToken extends TypeToken<List<CountrySortModel>> {
    final CountryListHandler owner;

    public CountrySortTypeToken(CountryListHandler countryListHandler) {
        this.owner = countryListHandler;
    }
}
