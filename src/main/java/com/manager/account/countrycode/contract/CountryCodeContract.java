/*
 * Contract between a view that receives the supported phone area codes plus a default country, and
 * a presenter that fetches that list for a view it is given.
 */
package com.manager.account.countrycode.contract;

import com.lib.sdk.bean.CountryFlagBean;

import java.util.List;

/**
 * 手机号支持的国家/地区区号
 */
public interface CountryCodeContract {

    interface ICountryCodeView {

        /**
         * @param areaCodeList   支持的区号，失败为null
         * @param defaultCountry 默认的国家/地区
         */
        void onSupportAeraCodeList(List areaCodeList, CountryFlagBean defaultCountry);
    }

    interface ICountryCodePresenter {

        void getSupportAeraCodeList(ICountryCodeView view);

        boolean isSupport();

        void remove();
    }
}
