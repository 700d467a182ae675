/*
 * Holds one plate record: plate number, registration time, in/out value, plate color, an integer
 * confidence, an id and a card number that can only be set.
 */
package com.sylator.xhouse.iot.entity;

public class CardLogData {
    public String platenum;
    public String regTime;

    public String inout;
    public String plateColor;
    public int confidence;

    public String id;

    private String cardNo;

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Prints only the plate fields; id and cardNo are not included.
     */
    @Override
    public String toString() {
        return "CardLogData{" +
                "platenum='" + platenum + '\'' +
                ", regTime='" + regTime + '\'' +
                ", inout='" + inout + '\'' +
                ", plateColor='" + plateColor + '\'' +
                ", confidence=" + confidence +
                '}';
    }
}
