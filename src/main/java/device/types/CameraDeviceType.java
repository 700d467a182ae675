/*
 * Lists the camera device kinds; each constant carries a numeric type id, a string resource for
 * its name, a short type code string and a mipmap image resource.
 */
package device.types;

import com.sylator.xhouse.iot.R;

public enum CameraDeviceType {
    DEVICE_CAMERA_XM(109, R.string.add_device_txt_camera_device2, "XM", R.mipmap.device_camera_xm),
    DEVICE_CAMERA_JW(110, R.string.add_device_txt_camera_device, "JW", R.mipmap.device_camera_gw),
    DEVICE_CAMERA_JWRF(111, R.string.add_device_txt_camerarf_device, "JW_RF", R.mipmap.device_camera_rf_gw);

    private int keyTid;
    private int nameId;
    private String deviceType;
    private int img;



    /**
     * The ct argument becomes the deviceType code, for example "JW_RF" for DEVICE_CAMERA_JWRF.
     */
    CameraDeviceType(int keyTid, int nameId, String ct,int img) {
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
