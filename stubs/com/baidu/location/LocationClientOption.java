package com.baidu.location;

/**
 * Stand-in for the map SDK's location request options (LocationClientOption).
 */
public class LocationClientOption {

    private String coorType;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
