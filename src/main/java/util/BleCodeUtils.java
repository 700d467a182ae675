package util;

import protocol.BleProtocolHelper;

/**
 * Lock id forms, as BleProtocolHelper describes them.
 */
public abstract class BleCodeUtils {

    /**
     * The spaced bleId for a compact bleCode property: "a1b2c3d4" gives "a1 b2 c3 d4".
     */
    public static String toBleId(String bleCode) {
        return BleProtocolHelper.toBleId(bleCode);
    }
}
