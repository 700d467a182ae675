/*
 * Carries the state of a fan as seven strings plus an open flag. Each string field defaults to its
 * own key name and the flag to false. The full constructor replaces all eight values at once.
 * After construction only power and the open flag can change.
 */
package com.sylator.xhouse.iot.common;

public class FanEvent {
    private String MODE = "mode";
    private String TIMER = "timer";
    private String FANSPEED = "fanspeed";
    private String poweroff = "poweroff";
    private String oscillation = "oscillation";
    private String mute = "mute";
    private String power = "power";

    public FanEvent() {
    }

    /**
     * Every argument overwrites its field, so a null passed here replaces the default, including a
     * null isOpen.
     */
    public FanEvent(String MODE, String TIMER, String FANSPEED, String poweroff, String oscillation, String mute, String power, Boolean isOpen) {

        this.MODE = MODE;
        this.TIMER = TIMER;
        this.FANSPEED = FANSPEED;
        this.poweroff = poweroff;
        this.oscillation = oscillation;
        this.mute = mute;
        this.power = power;
        this.isOpen = isOpen;
    }

    /**
     * Although declared after the constructor, this initializer runs before the constructor body,
     * so the full constructor's assignment wins.
     */
    private Boolean isOpen = false;

    public String getMODE() {
        return MODE;
    }


    public String getTIMER() {
        return TIMER;
    }

    public String getFANSPEED() {
        return FANSPEED;
    }

    public String getPoweroff() {
        return poweroff;
    }

    public String getOscillation() {
        return oscillation;
    }

    public String getMute() {
        return mute;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    /**
     * Returns the boxed value, so unboxing it to boolean throws NullPointerException if it was set
     * to null.
     */
    public Boolean getOpen() {
        return isOpen;
    }

    public void setOpen(Boolean open) {
        isOpen = open;
    }

}
