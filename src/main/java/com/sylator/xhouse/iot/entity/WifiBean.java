/*
 * Plain holder of three public strings, ssid, bssid and rssi; rssi is text, not a number.
 */
package com.sylator.xhouse.iot.entity;

public class WifiBean {
    public String ssid;
    public String bssid;
    public String rssi;

}
