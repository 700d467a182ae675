package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the map SDK's reverse geocode request (ReverseGeoCodeOption).
 */
public class ReverseGeoCodeOption {

    private LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public LatLng getLocation() {
        return location;
    }
}
