/*
 * Fan remote commands (power, speed, mode, timer, oscillation), each with a fixed keyName and a
 * mutable keyCode that starts empty; initEnumFan resets all five codes to empty.
 */
package com.sylator.xhouse.iot.common.enums;

public enum EnumCommandFan {
    POWER("power", ""), //电源
    FANSPEED("fanspeed", ""),//风速
    MODE("mode", ""), //模式
    TIMER("timer", ""),//定时
    OSCILLATION("oscillation", ""),//左右摆头

    ;

    private String keyName;
    private String keyCode;

    private EnumCommandFan(String keyName, String keyCode) {
        this.keyName = keyName;
        this.keyCode = keyCode;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getKeyCode() {
        return keyCode;
    }

    /**
     * The constants are shared singletons, so a code set here affects every caller.
     */
    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public static void initEnumCommandFan() {

        POWER.setKeyCode("");
        FANSPEED.setKeyCode("");
        MODE.setKeyCode("");
        TIMER.setKeyCode("");
        OSCILLATION.setKeyCode("");

    }
}
