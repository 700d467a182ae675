package com.baidu.location;

/**
 * Stand-in for the map SDK's location result (BDLocation).
 */
public class BDLocation {

    /** {@link #getLocationWhere()} inside the map's home country. */
    public static final int LOCATION_WHERE_IN_CN = 1;

    private double latitude;
    private double longitude;
    private String country;
    private String countryCode;
    private String city;
    private String cityCode;
    private String addrStr;
    private int locationWhere;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /**
     * 1 inside the map's home country, else abroad.
     */
    public int getLocationWhere() {
        return locationWhere;
    }
}
