/*
 * Caches the list of phone area codes the SDK supports and hands it to one view at a time. The
 * single instance registers itself with FunSDK as the result receiver and keeps the returned id,
 * which each request must carry. A view calls getSupportAeraCodeList: the first call asks the SDK
 * and the answer arrives later in OnFunSDKResult, while later calls are answered at once from the
 * cache. remove drops the view so that a result arriving later is not delivered to it.
 */
package com.manager.account.countrycode.presenter;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.lib.sdk.bean.CountryFlagBean;
import com.manager.account.countrycode.contract.CountryCodeContract;

import java.util.List;

public class CountryCodeManager implements IFunSDKResult, CountryCodeContract.ICountryCodePresenter {
    public static CountryCodeManager instance;
    public int sdkId;
    public List areaCodeList;
    public CountryCodeContract.ICountryCodeView view;
    public CountryFlagBean defaultCountry;

    /**
     * Built lazily on first use; the SDK id is obtained before the instance is published, so a
     * request never goes out without one.
     */
    public static CountryCodeContract.ICountryCodePresenter getInstance() {
        if (instance == null) {
            CountryCodeManager manager = new CountryCodeManager();
            manager.sdkId = FunSDK.GetId(manager.sdkId, manager);
            instance = manager;
        }
        return instance;
    }

    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        switch (msg.what) {
            // supported area code list result
            case 5081:
                // A negative arg1 is a failure: the view gets null for both values and the cache
                // stays null, so the next call asks the SDK again.
                if (msg.arg1 >= 0) {
                    areaCodeList = JSON.parseArray(msgContent.str, CountryFlagBean.class);
                    // Picks the entry flagged as default; if several are flagged the last wins,
                    // and if none is, defaultCountry stays null.
                    for (Object temp : areaCodeList) {
                        CountryFlagBean countryFlagBean = (CountryFlagBean) temp;
                        if (countryFlagBean.isDefalutCountry()) {
                            defaultCountry = countryFlagBean;
                        }
                    }
                    if (view != null) {
                        view.onSupportAeraCodeList(areaCodeList, defaultCountry);
                    }
                } else {
                    if (view != null) {
                        view.onSupportAeraCodeList(null, null);
                    }
                }
                break;
            default:
                break;
        }
        return 0;
    }

    @Override
    public void getSupportAeraCodeList(CountryCodeContract.ICountryCodeView view) {
        this.view = view;
        // A null list means nothing has been fetched yet.
        if (areaCodeList == null) {
            FunSDK.SysGetPhoneSupportAreaCode(sdkId, 0);
        } else {
            if (view != null) {
                view.onSupportAeraCodeList(areaCodeList, defaultCountry);
            }
        }
    }

    @Override
    public boolean isSupport() {
        return areaCodeList != null;
    }

    @Override
    public void remove() {
        // The cached list is kept.
        view = null;
    }
}
