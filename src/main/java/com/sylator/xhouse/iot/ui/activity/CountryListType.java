/*
 * Gson type token that captures List<CountrySortModel> as a full generic type, so JSON can be read
 * into a typed list. It also keeps the BindAccountHandler2 it was built with.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.tool.CountrySortModel;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class CountryListType extends TypeToken<List<CountrySortModel>> {
    final BindAccountHandler2 handler;

    public CountryListType(BindAccountHandler2 bindAccountHandler2) {
        super();
        this.handler = bindAccountHandler2;
    }
}
