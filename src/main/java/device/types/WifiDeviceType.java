/*
 * Lists the Wi-Fi device kinds; each constant fixes a numeric type id, a name string resource, a
 * type code string and a mipmap image. The type codes do not always match the constant names:
 * WIFI_GSM_CONTROL maps to "GSM_CONTROL", WIFI_GSM_ROLLING_DOOR to "WIFIANDGSM" and WIFI_BLE_PART
 * to "PARK". So a lookup by code must compare getDeviceType() and not name().
 */
package device.types;

import com.sylator.xhouse.iot.R;

public enum WifiDeviceType {
    /**
     * The ids run 155 and then 157 to 162, so 156 is not used here.
     */
    WIFI_CONTROL(155, R.string.add_wifi_control_txt_title_garate, "WIFI_CONTROL", R.mipmap.device_wifi_control),
    WIFI_GSM_CONTROL(157, R.string.add_gsm_device, "GSM_CONTROL", R.mipmap.device_4g01),
    WIFI_RC_MINI(158, R.string.add_wifi_control_txt_title_rc_mini, "WIFI_RC_MINI", R.mipmap.device_wifi_rc_mini),
    WIFI_RF_CONTROL(159, R.string.add_wifi_control_txt_title_wifi_rf, "WIFI_RF_CONTROL", R.mipmap.device_wifi_rf_control),
    WIFI_ROLLING_DOOR(160, R.string.add_wifi_control_txt_title_wifi_roller_door, "WIFI_ROLLING_DOOR", R.mipmap.device_wifi_rolling_door),
    WIFI_GSM_ROLLING_DOOR(161, R.string.add_device_txt_gate_curtain1, "WIFIANDGSM", R.mipmap.device_gsm_rolling_door),
    WIFI_BLE_PART(162, R.string.part_devicetype, "PARK", R.mipmap.device_park);

    private int keyTid;
    private int nameId;
    private String deviceType;
    private int img;



    WifiDeviceType(int keyTid, int nameId, String ct,int img) {
        this.keyTid = keyTid;
        this.nameId = nameId;
        this.deviceType = ct;
        this.img = img;
    }

    public final int getImg(){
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
