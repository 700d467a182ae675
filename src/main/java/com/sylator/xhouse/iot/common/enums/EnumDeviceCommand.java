/*
 * Lists the control commands the app can send to each kind of device, pairing a short label
 * (keyName) with the code string (keyCode) for that action. Only the name prefix groups the
 * constants by device family; neither field records the family. Both fields repeat across groups,
 * so "on" with "01" belongs to many constants. A caller must therefore pick the constant for the
 * right family rather than search by label or code. Both fields are final and are only read
 * through the two getters.
 */
package com.sylator.xhouse.iot.common.enums;

public enum EnumDeviceCommand {

    //button one key
    LIGHT_ONE_1_ON("1_on","02"),
    LIGHT_ONE_1_OFF("1_off","12"),
    //button two key
    LIGHT_TWO_1_ON("1_on","01"),
    LIGHT_TWO_1_OFF("1_off","11"),
    LIGHT_TWO_2_ON("2_on","04"),
    LIGHT_TWO_2_OFF("2_off","14"),
    //button three key
    LIGHT_THREE_1_ON("1_on","01"),
    LIGHT_THREE_1_OFF("1_off","11"),
    LIGHT_THREE_2_ON("2_on","02"),
    LIGHT_THREE_2_OFF("2_off","12"),
    LIGHT_THREE_3_ON("3_on","04"),
    LIGHT_THREE_3_OFF("3_off","14"),

    DIMMING_PANEL_ON("on","01"),
    DIMMING_PANEL_OFF("off","02"),
    /**
     * For these brightness steps and the WINDOW_PAN level steps, keyName is the code followed by
     * "Light" or "control", so "A0" gives "A0Light".
     */
    DIMMING_PANEL_LIGHT_20("20Light","20"),
    DIMMING_PANEL_LIGHT_40("40Light","40"),
    DIMMING_PANEL_LIGHT_60("60Light","60"),
    DIMMING_PANEL_LIGHT_80("80Light","80"),
    DIMMING_PANEL_LIGHT_A0("A0Light","A0"),


    WINDOW_OP_CONTROL_ON("on","01"),
    WINDOW_OP_CONTROL_OFF("off","02"),
    WINDOW_OP_CONTROL_STOP("stop","04"),
    WINDOW_OP_CONTROL_ALL_OFF("all_off","08"),

    /**
     * This group has the same labels and codes as the WINDOW_OP group, so only the constant tells
     * the two apart.
     */
    CURTAIN_CONTROL_ON("on","01"),
    CURTAIN_CONTROL_OFF("off","02"),
    CURTAIN_CONTROL_STOP("stop","04"),
    CURTAIN_CONTROL_ALL_OFF("all_off","08"),

    WINDOW_PAN_CONTROL_ON("on","01"),
    WINDOW_PAN_CONTROL_OFF("off","02"),
    WINDOW_PAN_CONTROL_STOP("stop","04"),
    WINDOW_PAN_CONTROL_LOCK("lock","08"),
    WINDOW_PAN_CONTROL_20("20control","20"),
    WINDOW_PAN_CONTROL_40("40control","40"),
    WINDOW_PAN_CONTROL_60("60control","60"),
    WINDOW_PAN_CONTROL_80("80control","80"),
    WINDOW_PAN_CONTROL_A0("A0control","A0"),

    DOOR_PAN_CONTROL_ON("on","01"),
    DOOR_PAN_CONTROL_OFF("off","02"),
    DOOR_PAN_CONTROL_STOP("stop","04"),
    DOOR_PAN_CONTROL_WALKER("walker","08"),

    DOOR_FLAT_CONTROL_DOUBLE("double","01"),
    DOOR_FLAT_CONTROL_SINGLE("single","02"),
    DOOR_FLAT_CONTROL_WARN("warn","04"),
    DOOR_FLAT_CONTROL_WALKER("walker","08"),

    SMART_SOCKET_CONTROL_OPEN("on","01"),
    SMART_SOCKET_CONTROL_CLOSE("off","02"),
    SMART_SOCKET_CONTROL_LOCK("lock","04"),
    SMART_SOCKET_CONTROL_UNLOCK("unlock","08"),

    /**
     * keyName is the slot digit and keyCode is the same number zero-padded to two characters, so
     * "5" gives "05".
     */
    LEARN_CODE_1("1","01"),
    LEARN_CODE_2("2","02"),
    LEARN_CODE_3("3","03"),
    LEARN_CODE_4("4","04"),
    LEARN_CODE_5("5","05"),
    LEARN_CODE_6("6","06"),
    LEARN_CODE_7("7","07"),
    LEARN_CODE_8("8","08"),

    //Zigbee Light
    //button one key
    ZIGBEE_LIGHT_ONE_1_ON("1_on","02"),
    ZIGBEE_LIGHT_ONE_1_OFF("1_off","12"),
    //button two key
    ZIGBEE_LIGHT_TWO_1_ON("1_on","01"),
    ZIGBEE_LIGHT_TWO_1_OFF("1_off","11"),
    /**
     * Key 2 of the two-key Zigbee light uses "03"/"13", not the "04"/"14" of LIGHT_TWO_2 above.
     */
    ZIGBEE_LIGHT_TWO_2_ON("2_on","03"),
    ZIGBEE_LIGHT_TWO_2_OFF("2_off","13"),
    //button three key
    ZIGBEE_LIGHT_THREE_1_ON("1_on","01"),
    ZIGBEE_LIGHT_THREE_1_OFF("1_off","11"),
    ZIGBEE_LIGHT_THREE_2_ON("2_on","02"),
    ZIGBEE_LIGHT_THREE_2_OFF("2_off","12"),
    ZIGBEE_LIGHT_THREE_3_ON("3_on","03"),
    ZIGBEE_LIGHT_THREE_3_OFF("3_off","13"),

    //Zigbee Socket
    ZIGBEE_SOCKET_CONTROL_OPEN("on","01"),
    ZIGBEE_SOCKET_CONTROL_CLOSE("off","02"),
    ZIGBEE_SOCKET_CONTROL_LOCK("lock","03"),
    ZIGBEE_SOCKET_CONTROL_UNLOCK("unlock","06"),

    //WiFi Socket
    WIFI_SOCKET_CONTROL_OPEN("on","0101"),
    WIFI_SOCKET_CONTROL_CLOSE("off","0102"),
    WIFI_SOCKET_CONTROL_LOCK("lock","0103"),
    WIFI_SOCKET_CONTROL_UNLOCK("unlock","0104"),

    //WiFi Light
    //button one key
    WIFI_LIGHT_ONE_1_ON("1_on","0201"),
    WIFI_LIGHT_ONE_1_OFF("1_off","0202"),
    //button two key
    WIFI_LIGHT_TWO_1_ON("1_on","0101"),
    WIFI_LIGHT_TWO_1_OFF("1_off","0102"),
    WIFI_LIGHT_TWO_2_ON("2_on","0301"),
    WIFI_LIGHT_TWO_2_OFF("2_off","0302"),
    //button three key
    WIFI_LIGHT_THREE_1_ON("1_on","0101"),
    WIFI_LIGHT_THREE_1_OFF("1_off","0102"),
    WIFI_LIGHT_THREE_2_ON("2_on","0201"),
    WIFI_LIGHT_THREE_2_OFF("2_off","0202"),
    WIFI_LIGHT_THREE_3_ON("3_on","0301"),
    WIFI_LIGHT_THREE_3_OFF("3_off","0302"),

    //WiFi Control Device
    WIFI_CONTROL_ON("on","0101"),
    WIFI_CONTROL_OFF("off","0202"),

    //GSM Control Device
    GSM_CONTROL_ON("on","0101"),
    GSM_CONTROL_OFF("off","0102"),
    GSM_CONTROL_LATCH("latch","0103"),
    GSM_CONTROL_DOT("dot","0104"),

    ;

    // 成员变量
    private final String keyName;
    private final String keyCode;

    private EnumDeviceCommand(String keyName, String keyCode) {
        this.keyName = keyName;
        this.keyCode = keyCode;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getKeyCode() {
        return keyCode;
    }
}
