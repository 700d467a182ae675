package com.lib.sdk.bean;

/**
 * Stand-in for the camera SDK's country code bean (CountryFlagBean).
 */
public class CountryFlagBean {

    private boolean defalutCountry;

    public boolean isDefalutCountry() {
        return defalutCountry;
    }
}
