package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the map SDK's geocoder callback (OnGetGeoCoderResultListener).
 */
public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
