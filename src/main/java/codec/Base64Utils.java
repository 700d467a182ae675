package codec;

import protocol.BleProtocolHelper;

/**
 * Device id and lock id text for the copy card screen.
 */
public abstract class Base64Utils {

    /**
     * A device id held as text, as the cloud requests take it.
     */
    public static Long toLong(String deviceId) {
        return Long.valueOf(deviceId);
    }

    /**
     * The spaced bleId for a compact bleCode property: "a1b2c3d4" gives "a1 b2 c3 d4".
     */
    public static String decodeBleCode(String bleCode) {
        return BleProtocolHelper.toBleId(bleCode);
    }
}
