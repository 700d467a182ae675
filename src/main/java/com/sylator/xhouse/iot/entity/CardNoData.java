/*
 * Holds one plate entry with its start and end strings and an isChoose flag for selection.
 */
package com.sylator.xhouse.iot.entity;

public class CardNoData {
    public String platenum;

    public String star;

    public String end;
    /**
     * Defaults to false, so new entries start unselected.
     */
    public boolean isChoose;

    @Override
    public String toString() {
        return "CardNoData{" +
                "platenum='" + platenum + '\'' +
                ", star='" + star + '\'' +
                ", end='" + end + '\'' +
                ", isChoose=" + isChoose +
                '}';
    }
}
