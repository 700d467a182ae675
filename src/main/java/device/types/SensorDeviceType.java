/*
 * Lists the sensor device kinds, each holding a type id, a name string resource, a type code
 * string and an image resource.
 */
package device.types;

import com.sylator.xhouse.iot.R;

public enum SensorDeviceType {
    LORA_PROBE_SENSOR(230, R.string.add_device_txt_lora_probe_sensor, "LORA_BD",R.mipmap.deviced_lora_ir_sensor),
    /**
     * The ids are not in declaration order (230, then 162), so ordinal() tells nothing about
     * keyTid.
     */
    RF_WS(162, R.string.rf_ws, "RF_WS",R.mipmap.device_rf_ws);

    private int keyTid;
    private int nameId;
    private String deviceType;
    private int img;

    SensorDeviceType(int keyTid, int nameId, String ct,int img) {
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
