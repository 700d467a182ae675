package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.tool.CountrySortModel;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Lets Gson read the country list as List<CountrySortModel>. The handler is only stored.
 */
class CountrySortModelListTypeToken extends TypeToken<List<CountrySortModel>> {
    final ForgotPasswordHandler handler;

    public CountrySortModelListTypeToken(ForgotPasswordHandler handler) {
        this.handler = handler;
    }
}
