/*
 * Groups a light's brightness, motion-trigger settings, work mode and work period as public
 * fields. toString nests the toString of MoveTrigLight and WorkPeriod, and unset fields print as
 * null.
 */
package com.sylator.xhouse.iot.entity;

public class XmLightEntity {
    public Integer Brightness;
    public MoveTrigLightEven MoveTrigLight;
    public String WorkMode;
    public WorkPeriodEven WorkPeriod;

    @Override
    public String toString() {
        return "XmLightEntity{" +
                "Brightness=" + Brightness +
                ", MoveTrigLight=" + MoveTrigLight +
                ", WorkMode='" + WorkMode + '\'' +
                ", WorkPeriod=" + WorkPeriod +
                '}';
    }
}
