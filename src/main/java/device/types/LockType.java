package device.types;

import com.sylator.xhouse.iot.R;

/**
 * Locks of the add-device list, in its order: the Bluetooth lock (AddLockActivity) and the NB lock
 * (AddNbLockActivity); ids 180 and 181 follow declaration order.
 */
public enum LockType {
    SMART_LOCK(180, R.string.add_lock_txt_title, "SMART_LOCK", R.mipmap.device_lock),
    NB_LOCK(181, R.string.add_device_txt_nb_lock, "NB_LOCK", R.mipmap.device_lock);

    private int keyTid;
    private int nameId;
    private String deviceType;
    private int img;

    LockType(int keyTid, int nameId, String deviceType, int img) {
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
