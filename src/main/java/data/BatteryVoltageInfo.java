/*
 * Holds a battery voltage reading in one public float field.
 */
package data;

public class BatteryVoltageInfo {
    public float value;
}
