/*
 * Lists the RF remote device kinds, each holding a type id, a name string resource, a type code
 * string and a mipmap image resource.
 */
package device.types;

import com.sylator.xhouse.iot.R;

public enum RfRemoteDeviceType {
    RF_REMOTE(210, R.string.add_device_txt_rf_remote, "RF_RC",R.mipmap.device_rf_remote),
    RF_LRC(211, R.string.rf_device_txt_lrc, "RF_LRC",R.mipmap.device_learn_rf_remote);

    private int keyTid;
    private int nameId;
    private String deviceType;
    private int img;

    /**
     * The ct argument is stored as the deviceType code, for example "RF_LRC".
     */
    RfRemoteDeviceType(int keyTid, int nameId, String ct,int img) {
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
