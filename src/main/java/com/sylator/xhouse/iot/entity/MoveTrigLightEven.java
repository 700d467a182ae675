/*
 * Holds public Level and Duration values; toString prints them under the label MoveTrigLight.
 */
package com.sylator.xhouse.iot.entity;

public class MoveTrigLightEven {
    public int Level;
    public int Duration;

    @Override
    public String toString() {
        return "MoveTrigLight{" +
                "Level=" + Level +
                ", Duration=" + Duration +
                '}';
    }
}
