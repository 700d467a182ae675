package ble;

import protocol.BleProtocolHelper;

/**
 * Lock id forms, as BleProtocolHelper describes them.
 */
public abstract class BleCodeConverter {

    /**
     * The compact bleCode for a spaced bleId: "a1 b2 c3 d4" gives "a1b2c3d4".
     */
    public static String toBleCode(String bleId) {
        return BleProtocolHelper.toBleCode(bleId);
    }
}
