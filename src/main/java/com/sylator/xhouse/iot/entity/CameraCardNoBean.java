/*
 * Wraps one ResponseWhiteList in the field Response_whiteList and prints it through toString.
 */
package com.sylator.xhouse.iot.entity;

public class CameraCardNoBean {
    public ResponseWhiteList Response_whiteList;

    @Override
    public String toString() {
        return "CameraCardNoBean{" +
                "Response_whiteList=" + Response_whiteList +
                '}';
    }
}
