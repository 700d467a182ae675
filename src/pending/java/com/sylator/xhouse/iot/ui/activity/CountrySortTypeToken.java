package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.tool.CountrySortModel;

import java.util.List;

import q4.a_2;

/**
 * Subclassing keeps the List<CountrySortModel> argument readable at runtime. owner is only stored.
 */
class CountrySortTypeToken extends a_2<List<CountrySortModel>> {
    final CountryListHandler owner;

    public CountrySortTypeToken(CountryListHandler countryListHandler) {
        this.owner = countryListHandler;
    }
}
