package com.sylator.xhouse.iot.camera;

/**
 * A P2P setting answer posted on the event bus by SettingListener.
 */
public class DenfenceInfo {
    public String contactId;
    public int state;

    public DenfenceInfo(String contactId, int state) {
        this.contactId = contactId;
        this.state = state;
    }
}
