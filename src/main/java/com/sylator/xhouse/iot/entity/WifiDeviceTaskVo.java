/*
 * Task entry whose id, taskId, isFail and serverCurrentTime are public fields; only content goes
 * through a getter.
 */
package com.sylator.xhouse.iot.entity;

public class WifiDeviceTaskVo {
    public Long id;
    public Integer taskId;
    public Integer isFail;
    public Long serverCurrentTime;
    private WifiDeviceTaskContent content;

    public WifiDeviceTaskContent getContent() {
        return content;
    }
}
