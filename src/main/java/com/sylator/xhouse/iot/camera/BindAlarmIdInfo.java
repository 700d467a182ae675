package com.sylator.xhouse.iot.camera;

/**
 * A P2P setting answer posted on the event bus by SettingListener.
 */
public class BindAlarmIdInfo {
    public int type;
    public int isSet;
    public int count;
    public String[] didGroup;

    public BindAlarmIdInfo(int type, int isSet, int count, String[] didGroup) {
        this.type = type;
        this.isSet = isSet;
        this.count = count;
        this.didGroup = didGroup;
    }
}
