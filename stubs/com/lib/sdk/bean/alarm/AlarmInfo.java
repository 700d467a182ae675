package com.lib.sdk.bean.alarm;

/**
 * Stand-in for the camera SDK's alarm message bean (AlarmInfo).
 */
public class AlarmInfo {

    private String id;
    private String event;
    private String startTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The kind of alarm, e.g. "VideoMotion".
     */
    public String getEvent() {
        return event;
    }

    public String getStartTime() {
        return startTime;
    }
}
