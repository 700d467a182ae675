package com.lib.sdk.bean;

/**
 * Stand-in for the camera SDK's detect-and-track config bean (DetectTrackBean).
 */
public class DetectTrackBean {

    private int enable;
    private int sensitivity;
    private int returnTime;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public int getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(int returnTime) {
        this.returnTime = returnTime;
    }
}
