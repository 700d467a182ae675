/*
 * Air-conditioner commands, each pairing a fixed keyName with a keyCode that starts empty. The
 * constants cover power on and off, three modes, and cooling (r) and heating (h) setpoints from 16
 * to 30 inclusive, fifteen of each. keyCode is mutable state on shared singletons, so a value
 * stored through setKeyCode is seen by every caller until initEnumCommandAir clears it.
 */
package com.sylator.xhouse.iot.common.enums;

public enum EnumCommandAir {
    ON("on", ""), //开
    OFF("off", ""),//关
    D("d", ""), //除湿
    W("w", ""), //通风
    A("a", ""),//制冷
    /**
     * Cooling keyNames are "r" followed by the setpoint, so 22 maps to R22 and "r22".
     */
    R16("r16", ""), //冷16
    R17("r17", ""),//冷17
    R18("r18", ""),//冷18
    R19("r19", ""),//冷19
    R20("r20", ""),//冷20
    R21("r21", ""),//冷21
    R22("r22", ""),//冷22
    R23("r23", ""),//冷23
    R24("r24", ""),//冷24
    R25("r25", ""),//冷25
    R26("r26", ""),//冷26
    R27("r27", ""),//冷27
    R28("r28", ""),//冷28
    R29("r29", ""),//冷29
    R30("r30", ""),//冷30
    /**
     * Heating keyNames follow the same pattern with "h", so 25 maps to H25 and "h25".
     */
    H16("h16", ""), //热16
    H17("h17", ""),//热17
    H18("h18", ""),//热18
    H19("h19", ""),//热19
    H20("h20", ""),//热20
    H21("h21", ""),//热21
    H22("h22", ""),//热22
    H23("h23", ""),//热23
    H24("h24", ""),//热24
    H25("h25", ""),//热25
    H26("h26", ""),//热26
    H27("h27", ""),//热27
    H28("h28", ""),//热28
    H29("h29", ""),//热29
    H30("h30", ""),//热30
    ;

    private String keyName;
    private String keyCode;

    private EnumCommandAir(String keyName, String keyCode) {
        this.keyName = keyName;
        this.keyCode = keyCode;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    /**
     * Covers all 35 constants, returning every keyCode to the empty value the constructors set.
     */
    public static void initEnumCommandAir() {

        ON.setKeyCode("");
        OFF.setKeyCode("");
        D.setKeyCode("");
        W.setKeyCode("");
        A.setKeyCode("");
        R16.setKeyCode("");
        R17.setKeyCode("");
        R18.setKeyCode("");
        R19.setKeyCode("");
        R20.setKeyCode("");
        R21.setKeyCode("");
        R22.setKeyCode("");
        R23.setKeyCode("");
        R24.setKeyCode("");
        R25.setKeyCode("");
        R26.setKeyCode("");
        R27.setKeyCode("");
        R28.setKeyCode("");
        R29.setKeyCode("");
        R30.setKeyCode("");
        H16.setKeyCode("");
        H17.setKeyCode("");
        H18.setKeyCode("");
        H19.setKeyCode("");
        H20.setKeyCode("");
        H21.setKeyCode("");
        H22.setKeyCode("");
        H23.setKeyCode("");
        H24.setKeyCode("");
        H25.setKeyCode("");
        H26.setKeyCode("");
        H27.setKeyCode("");
        H28.setKeyCode("");
        H29.setKeyCode("");
        H30.setKeyCode("");

    }
}
