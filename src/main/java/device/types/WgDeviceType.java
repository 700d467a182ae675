package device.types;

import com.sylator.xhouse.iot.R;

/**
 * Gateways and hosts of the add-device list, in its order. The tags are those the add-device item
 * click routes (AddRFGatewayActivity, AddLoraDeviceActivity, AddLoraGsmDeviceActivity); ids 101 to
 * 105 follow declaration order.
 */
public enum WgDeviceType {
    RF_GH(101, R.string.rf_gateway_txt_title_wg, "RF_GH", R.mipmap.device_rf_gateway),
    RF_RGH(102, R.string.rf_rgh, "RF_RGH", R.mipmap.device_rf_rgh),
    XH_LR005(103, R.string.device_xh005, "XH_LR005", R.mipmap.device_xh005),
    LORA_HOST(104, R.string.add_device_txt_lora_host, "LORA_HOST", R.mipmap.device_wifi_host),
    LORA_GSM_HOST(105, R.string.add_device_txt_gsm_lora, "LORA_GSM_HOST", R.mipmap.device_lorahostgsm);

    private int keyTid;
    private int nameId;
    private String deviceType;
    private int img;

    WgDeviceType(int keyTid, int nameId, String deviceType, int img) {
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
