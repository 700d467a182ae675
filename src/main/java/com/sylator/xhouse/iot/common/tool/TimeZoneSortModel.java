/*
 * Public-field data for one time zone row, with no behaviour of its own.
 */
package com.sylator.xhouse.iot.common.tool;

public class TimeZoneSortModel {
    public String id;
    public String country;
    public String timezone;
    public String timezoneOffset;
    public String sortLetters;
    public boolean isChoose;
}
