/*
 * TV remote commands, each with a fixed keyName such as "vol+" or "5" and a mutable keyCode that
 * starts empty. The constants cover power, navigation, volume, channel stepping and the digit keys
 * CH0 to CH9. keyCode lives on shared enum singletons, so a value set through setKeyCode is seen
 * by every caller until it is reset.
 */
package com.sylator.xhouse.iot.common.enums;

public enum EnumCommandTv {
    POWER("power", ""), //power
    BOOT("boot", ""),//BOOT
    SIGNAL("signal", ""), //信号源
    /**
     * The text keys use "+" and "-", so lookups by text must use getKeyName; name() returns "CHA"
     * or "CHR".
     */
    CHA("ch+", ""), //频道上
    CHR("ch-", ""), //频道下
    MUTE("mute", ""), //静音
    EXIT("exit", ""), //EXIT
    VOLA("vol+", ""), //音量加
    VOLR("vol-", ""), //音量减
    MENU("menu", ""), //menu
    OK("ok", ""), //ok
    BACK("back", ""), //back
    UP("up", ""), //上
    DOWN("down", ""), //下
    LEFT("left", ""), //左
    RIGHT("right", ""), //右
    INFO("info", ""),
    INPUT_NEXT("input_next", ""),
    /**
     * Digit constants have the digit itself as keyName, so CH7 is "7".
     */
    CH0("0", ""),//0
    CH1("1", ""),//1
    CH2("2", ""),//2
    CH3("3", ""),//3
    CH4("4", ""),//4
    CH5("5", ""),//5
    CH6("6", ""),//6
    CH7("7", ""),//7
    CH8("8", ""),//8
    CH9("9", ""),//9

    ;

    private String keyName;
    private String keyCode;

    private EnumCommandTv(String keyName, String keyCode) {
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
     * Resets keyCode to the empty string only for the constants listed below; any constant not
     * listed keeps a code set earlier.
     */
    public static void initEnumCommandTv() {

        POWER.setKeyCode("");
        BOOT.setKeyCode("");
        SIGNAL.setKeyCode("");
        CHA.setKeyCode("");
        CHR.setKeyCode("");
        MUTE.setKeyCode("");
        EXIT.setKeyCode("");
        VOLA.setKeyCode("");
        VOLR.setKeyCode("");
        MENU.setKeyCode("");
        BACK.setKeyCode("");
        UP.setKeyCode("");
        LEFT.setKeyCode("");
        RIGHT.setKeyCode("");
        INFO.setKeyCode("");
        CH0.setKeyCode("");
        CH1.setKeyCode("");
        CH2.setKeyCode("");
        CH3.setKeyCode("");
        CH4.setKeyCode("");
        CH5.setKeyCode("");
        CH6.setKeyCode("");
        CH7.setKeyCode("");
        CH8.setKeyCode("");
        CH9.setKeyCode("");

    }
}
