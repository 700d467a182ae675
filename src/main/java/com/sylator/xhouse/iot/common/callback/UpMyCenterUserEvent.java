/*
 * Event carrying one string payload, sendObj, for the user center.
 */
package com.sylator.xhouse.iot.common.callback;

public class UpMyCenterUserEvent {
    public String sendObj;

    public UpMyCenterUserEvent(String sendObj) {
        this.sendObj = sendObj;
    }
}
