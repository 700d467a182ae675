package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the map SDK's reverse geocode result (ReverseGeoCodeResult).
 */
public class ReverseGeoCodeResult extends SearchResult {

    /**
     * Parts of the found address.
     */
    public static class AddressComponent {
        public String street;
        public String countryName;
        public int countryCode;
    }

    private String address;
    private int cityCode;
    private AddressComponent addressDetail;

    public String getAddress() {
        return address;
    }

    public int getCityCode() {
        return cityCode;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
