/*
 * Wraps one ResponseRegRecord in the field Response_regRecord and prints it through toString.
 */
package com.sylator.xhouse.iot.entity;

public class CameraCardLogBean {

    public ResponseRegRecord Response_regRecord;

    @Override
    public String toString() {
        return "ResponseRegRecord{" +
                "ResponseRegRecord=" + Response_regRecord +
                '}';
    }
}
