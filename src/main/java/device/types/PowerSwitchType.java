/*
 * Each constant pairs a numeric id with a name string resource, a tag and an icon resource, all
 * fixed at declaration, and the getters only read them back. The tag text matches the constant's
 * own name in every entry. Icons repeat across radio families, so neither the icon nor the name
 * resource alone tells the family apart.
 */
package device.types;

import com.sylator.xhouse.iot.R;

/**
 * Sockets and light switches of the add-device list, in its order. The tags are those the add-
 * device item click routes; ids 120 to 134 follow declaration order.
 */
public enum PowerSwitchType {
    /**
     * Ids 120 to 124 are the RF group: the socket, the one- to three-gang light panels, then the
     * dimmer.
     */
    RF_SS(120, R.string.add_device_txt_smart_socket, "RF_SS", R.mipmap.device_smart_socket),
    RF_ONE_LCP(121, R.string.add_device_txt_light_control_1, "RF_ONE_LCP", R.mipmap.device_light_1),
    RF_TWO_LCP(122, R.string.add_device_txt_light_control_2, "RF_TWO_LCP", R.mipmap.device_light_2),
    RF_THREE_LCP(123, R.string.add_device_txt_light_control_3, "RF_THREE_LCP", R.mipmap.device_light_3),
    RF_DP(124, R.string.add_device_txt_dimming_panel, "RF_DP", R.mipmap.device_smart_lamp),
    /**
     * Ids 125 to 128 repeat the socket and the three light panels over Zigbee, reusing the RF
     * icons.
     */
    ZIGBEE_SS(125, R.string.add_device_txt_ss_zb, "ZIGBEE_SS", R.mipmap.device_smart_socket),
    ZIGBEE_ONE_LCP(126, R.string.add_device_txt_light_1_zb, "ZIGBEE_ONE_LCP", R.mipmap.device_light_1),
    ZIGBEE_TWO_LCP(127, R.string.add_device_txt_light_2_zb, "ZIGBEE_TWO_LCP", R.mipmap.device_light_2),
    ZIGBEE_THREE_LCP(128, R.string.add_device_txt_light_3_zb, "ZIGBEE_THREE_LCP", R.mipmap.device_light_3),
    /**
     * Ids 129 to 134 are Wi-Fi: three socket variants with their own icons, then the light panels.
     */
    WIFI_SS(129, R.string.add_device_txt_wifi_socket, "WIFI_SS", R.mipmap.device_wifi_smart),
    WIFI_SS86(130, R.string.add_device_txt_wifi_socket86, "WIFI_SS86", R.mipmap.device_wifi_wall_socket86),
    WIFI_SSUS(131, R.string.add_device_txt_wifi_socket_us, "WIFI_SSUS", R.mipmap.device_wifi_wall_socket_us),
    WIFI_ONE_LCP(132, R.string.add_device_txt_light_control_wifi1, "WIFI_ONE_LCP", R.mipmap.device_light_1),
    WIFI_TWO_LCP(133, R.string.add_device_txt_light_control_wifi2, "WIFI_TWO_LCP", R.mipmap.device_light_2),
    WIFI_THREE_LCP(134, R.string.add_device_txt_light_control_wifi3, "WIFI_THREE_LCP", R.mipmap.device_light_3);

    private int keyTid;
    private int nameId;
    private String deviceType;
    private int img;

    PowerSwitchType(int keyTid, int nameId, String deviceType, int img) {
        this.keyTid = keyTid;
        this.nameId = nameId;
        this.deviceType = deviceType;
        this.img = img;
    }

    public final int getImg() {
        return img;
    }

    public final int getKeyTid() {
        return keyTid;
    }

    public final int getNameId() {
        return this.nameId;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }
}
