package device.types;

import com.sylator.xhouse.iot.R;

/**
 * Bluetooth controls of the add-device list, in its order. The tags are those the add-device item
 * click sends to AddBle4Activity; ids 170 to 174 follow declaration order.
 */
public enum BluetoothType {
    BLUETOOTH_CONTROL(170, R.string.add_device_txt_bluetooth, "BLUETOOTH_CONTROL", R.mipmap.device_bluetooth),
    BLUETOOTH_CONTROL_092(171, R.string.add_device_txt_ble_control_092, "BLUETOOTH_CONTROL_092", R.mipmap.device_ble092),
    BLUETOOTH_092BLE1(172, R.string.add_device_txt_ble092, "BLUETOOTH_092BLE1", R.mipmap.device_ble092),
    BLUETOOTH_SM18BLE(173, R.string.add_device_txt_sm18ble, "BLUETOOTH_SM18BLE", R.mipmap.device_sm18ble),
    BLUETOOTH_RD(174, R.string.door_rd, "BLUETOOTH_RD", R.mipmap.device_bluetooth);

    private int keyTid;
    private int nameId;
    private String deviceType;
    private int img;

    BluetoothType(int keyTid, int nameId, String deviceType, int img) {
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
