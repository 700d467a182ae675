/*
 * Carries the country code list as one String, with the inherited HttpResult fields.
 */
package com.cydara.entity;

public class GetCountryCodeListResult extends HttpResult {
    /**
     * Package-private, so classes in com.cydara.entity can read it directly, not only through the
     * getter.
     */
    String CountryCodeList;

    public String getCountryCodeList() {
        return CountryCodeList;
    }

    public void setCountryCodeList(String countryCodeList) {
        CountryCodeList = countryCodeList;
    }

    @Override
    public String toString() {
        return "GetCountryCodeListResult{" +
                super.toString()+
                "CountryCodeList='" + CountryCodeList + '\'' +
                '}';
    }
}
