package com.sylator.xhouse.iot.camera;

/**
 * A P2P setting answer posted on the event bus by SettingListener.
 */
public class AlarmImageInfo {
    public int result;
    public String srcPath;
    public int position;

    public AlarmImageInfo(int result, String srcPath, int position) {
        this.result = result;
        this.srcPath = srcPath;
        this.position = position;
    }
}
