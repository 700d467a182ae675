package com.lib.sdk.bean;

/**
 * Stand-in for the camera SDK's motion alarm config bean (AlarmInfoBean).
 */
public class AlarmInfoBean {

    public boolean Enable;

    public int Level;

    public EventHandler EventHandler = new EventHandler();

    /**
     * What the device does on an alarm.
     */
    public static class EventHandler {
        public boolean MessageEnable;
        public boolean RecordEnable;
        public boolean SnapEnable;
        public boolean VoiceEnable;
        public int VoiceType;
        /** Per weekday, the alarm time ranges ("1 00:00:00-24:00:00", first digit 1 = on). */
        public String[][] TimeSection;
    }
}
