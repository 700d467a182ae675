/*
 * Event posted on the EventBus that carries a device serial number, an IDR state code such as the
 * IDRWake constants, and a delay value. Each constructor logs the serial and the state.
 */
package com.manager.device.idr;

import com.utils.LogUtils;

public class IDRStateResult {
    /**
     * Defaults to 5 * 1000 = 5000 unless the three-argument constructor supplies a value, as Sleep
     * does with its countdown.
     */
    public int delayUpdateDevStateTimes = 5 * 1000;
    public int state;
    public String sn;

    public IDRStateResult(String sn, int state) {
        this.sn = sn;
        this.state = state;
        LogUtils.debugInfo("[APP_IDR]->", sn + "_IDRStateResult_" + state);
    }

    public IDRStateResult(String sn, int state, int delayUpdateDevStateTimes) {
        this.sn = sn;
        this.state = state;
        this.delayUpdateDevStateTimes = delayUpdateDevStateTimes;
        LogUtils.debugInfo("[APP_IDR]->", sn + "_IDRStateResult_" + state);
    }

    public int getDelayUpdateDevStateTimes() {
        return delayUpdateDevStateTimes;
    }

    public String getSN() {
        return sn;
    }

    public int getState() {
        return state;
    }

    public void setDelayUpdateDevStateTimes(int delayUpdateDevStateTimes) {
        this.delayUpdateDevStateTimes = delayUpdateDevStateTimes;
    }

    public void setSN(String sn) {
        this.sn = sn;
    }

    public void setState(int state) {
        this.state = state;
    }
}
