/*
 * Pairs each control action with a text label and a hex code string, grouped by device family
 * through the constant-name prefix. The labels repeat across families ("on" alone appears in many
 * groups), so the label by itself does not identify a constant, and neither does the code.
 */
package device.types;

public enum ControlCommand {
    /**
     * In each light group an off code differs from its on code only in the first hex digit, for
     * example 02 and 12, or 04 and 14.
     */
    LIGHT_ONE_1_ON("1_on", "02"),
    LIGHT_ONE_1_OFF("1_off", "12"),
    LIGHT_TWO_1_ON("1_on", "01"),
    LIGHT_TWO_1_OFF("1_off", "11"),
    LIGHT_TWO_2_ON("2_on", "04"),
    LIGHT_TWO_2_OFF("2_off", "14"),
    LIGHT_THREE_1_ON("1_on", "01"),
    LIGHT_THREE_1_OFF("1_off", "11"),
    LIGHT_THREE_2_ON("2_on", "02"),
    LIGHT_THREE_2_OFF("2_off", "12"),
    LIGHT_THREE_3_ON("3_on", "04"),
    LIGHT_THREE_3_OFF("3_off", "14"),
    /**
     * The brightness levels rise in even hex steps of 0x20, from 20 up to A0, and each label is
     * its code followed by "Light".
     */
    DIMMING_PANEL_ON("on", "01"),
    DIMMING_PANEL_OFF("off", "02"),
    DIMMING_PANEL_LIGHT_20("20Light", "20"),
    DIMMING_PANEL_LIGHT_40("40Light", "40"),
    DIMMING_PANEL_LIGHT_60("60Light", "60"),
    DIMMING_PANEL_LIGHT_80("80Light", "80"),
    DIMMING_PANEL_LIGHT_A0("A0Light", "A0"),
    /**
     * Within each family the first four codes 01, 02, 04 and 08 each have exactly one bit set.
     */
    WINDOW_OP_CONTROL_ON("on", "01"),
    WINDOW_OP_CONTROL_OFF("off", "02"),
    WINDOW_OP_CONTROL_STOP("stop", "04"),
    WINDOW_OP_CONTROL_ALL_OFF("all_off", "08"),
    CURTAIN_CONTROL_ON("on", "01"),
    CURTAIN_CONTROL_OFF("off", "02"),
    CURTAIN_CONTROL_STOP("stop", "04"),
    CURTAIN_CONTROL_ALL_OFF("all_off", "08"),
    WINDOW_PAN_CONTROL_ON("on", "01"),
    WINDOW_PAN_CONTROL_OFF("off", "02"),
    WINDOW_PAN_CONTROL_STOP("stop", "04"),
    WINDOW_PAN_CONTROL_LOCK("lock", "08"),
    WINDOW_PAN_CONTROL_20("20control", "20"),
    WINDOW_PAN_CONTROL_40("40control", "40"),
    WINDOW_PAN_CONTROL_60("60control", "60"),
    WINDOW_PAN_CONTROL_80("80control", "80"),
    WINDOW_PAN_CONTROL_A0("A0control", "A0"),
    DOOR_PAN_CONTROL_ON("on", "01"),
    DOOR_PAN_CONTROL_OFF("off", "02"),
    DOOR_PAN_CONTROL_STOP("stop", "04"),
    DOOR_PAN_CONTROL_WALKER("walker", "08"),
    DOOR_FLAT_CONTROL_DOUBLE("double", "01"),
    DOOR_FLAT_CONTROL_SINGLE("single", "02"),
    DOOR_FLAT_CONTROL_WARN("warn", "04"),
    DOOR_FLAT_CONTROL_WALKER("walker", "08"),
    SMART_SOCKET_CONTROL_OPEN("on", "01"),
    SMART_SOCKET_CONTROL_CLOSE("off", "02"),
    SMART_SOCKET_CONTROL_LOCK("lock", "04"),
    SMART_SOCKET_CONTROL_UNLOCK("unlock", "08"),
    /**
     * Unlike the groups above, these codes simply count 01 to 08, and each label is the same
     * number without the leading zero.
     */
    LEARN_CODE_1("1", "01"),
    LEARN_CODE_2("2", "02"),
    LEARN_CODE_3("3", "03"),
    LEARN_CODE_4("4", "04"),
    LEARN_CODE_5("5", "05"),
    LEARN_CODE_6("6", "06"),
    LEARN_CODE_7("7", "07"),
    LEARN_CODE_8("8", "08"),
    /**
     * These follow the off-code rule of the plain light groups, but the second channel of the
     * two-way group uses 03 where LIGHT_TWO_2_ON uses 04.
     */
    ZIGBEE_LIGHT_ONE_1_ON("1_on", "02"),
    ZIGBEE_LIGHT_ONE_1_OFF("1_off", "12"),
    ZIGBEE_LIGHT_TWO_1_ON("1_on", "01"),
    ZIGBEE_LIGHT_TWO_1_OFF("1_off", "11"),
    ZIGBEE_LIGHT_TWO_2_ON("2_on", "03"),
    ZIGBEE_LIGHT_TWO_2_OFF("2_off", "13"),
    ZIGBEE_LIGHT_THREE_1_ON("1_on", "01"),
    ZIGBEE_LIGHT_THREE_1_OFF("1_off", "11"),
    ZIGBEE_LIGHT_THREE_2_ON("2_on", "02"),
    ZIGBEE_LIGHT_THREE_2_OFF("2_off", "12"),
    ZIGBEE_LIGHT_THREE_3_ON("3_on", "03"),
    ZIGBEE_LIGHT_THREE_3_OFF("3_off", "13"),
    ZIGBEE_SOCKET_CONTROL_OPEN("on", "01"),
    ZIGBEE_SOCKET_CONTROL_CLOSE("off", "02"),
    ZIGBEE_SOCKET_CONTROL_LOCK("lock", "03"),
    ZIGBEE_SOCKET_CONTROL_UNLOCK("unlock", "06"),
    /**
     * The codes from here on have four hex digits instead of two.
     */
    WIFI_SOCKET_CONTROL_OPEN("on", "0101"),
    WIFI_SOCKET_CONTROL_CLOSE("off", "0102"),
    WIFI_SOCKET_CONTROL_LOCK("lock", "0103"),
    WIFI_SOCKET_CONTROL_UNLOCK("unlock", "0104"),
    WIFI_LIGHT_ONE_1_ON("1_on", "0201"),
    WIFI_LIGHT_ONE_1_OFF("1_off", "0202"),
    WIFI_LIGHT_TWO_1_ON("1_on", "0101"),
    WIFI_LIGHT_TWO_1_OFF("1_off", "0102"),
    WIFI_LIGHT_TWO_2_ON("2_on", "0301"),
    WIFI_LIGHT_TWO_2_OFF("2_off", "0302"),
    WIFI_LIGHT_THREE_1_ON("1_on", "0101"),
    WIFI_LIGHT_THREE_1_OFF("1_off", "0102"),
    WIFI_LIGHT_THREE_2_ON("2_on", "0201"),
    WIFI_LIGHT_THREE_2_OFF("2_off", "0202"),
    WIFI_LIGHT_THREE_3_ON("3_on", "0301"),
    WIFI_LIGHT_THREE_3_OFF("3_off", "0302"),
    WIFI_CONTROL_ON("on", "0101"),
    WIFI_CONTROL_OFF("off", "0202"),
    GSM_CONTROL_ON("on", "0101"),
    GSM_CONTROL_OFF("off", "0102"),
    GSM_CONTROL_LATCH("latch", "0103"),
    GSM_CONTROL_DOT("dot", "0104");

    /**
     * Both fields are final and set only by the constructor, so each constant's label and code are
     * fixed.
     */
    private final String keyCode;

    private final String keyName;

    /**
     * The arguments come in the order label then code, which is the reverse of the field
     * declarations above.
     */
    ControlCommand(String name, String code) {
        this.keyName = name;
        this.keyCode = code;
    }

    /**
     * This returns the label, not the code, so code that branches on it must also know the family,
     * because "on" or "1_on" alone fits many constants.
     */
    public final String getKeyName() {
        return this.keyName;
    }

}
