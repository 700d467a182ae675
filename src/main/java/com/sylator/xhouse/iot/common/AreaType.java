/*
 * Integer codes for world regions, grouped as static constants for use as plain int values.
 */
package com.sylator.xhouse.iot.common;

public class AreaType {
    public static final int AREA_CHINA = 0;
    public static final int AREA_SOUTHEAST_ASIA=1;
    public static final int AREA_ASIA = 2;
    public static final int AREA_AFRICA = 3;      /* 非洲 */
    public static final int AREA_EUROP = 4;      /* 欧洲 */
    public static final int AREA_SOUTH_AMERICA = 5;   /* 南美 */
    public static final int AREA_NORTH_AMERICA = 6;      /* 北美 */
    public static final int AREA_OCEANIA = 7;    /* 大洋州 */
    /**
     * Sits at 100, outside the consecutive 0 to 7 run of regional codes, so a loop over 0..7 never
     * includes it.
     */
    public static final int AREA_GLOBAL = 100;


    }
