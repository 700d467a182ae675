package codec;

import protocol.BleProtocolHelper;

/**
 * Device id and lock id text for the card list screen.
 */
public abstract class DeviceCodec {

    /**
     * The spaced bleId for a compact bleCode property: "a1b2c3d4" gives "a1 b2 c3 d4".
     */
    public static String decode(String bleCode) {
        return BleProtocolHelper.toBleId(bleCode);
    }

    /**
     * A device id held as text, as the cloud requests take it.
     */
    public static Long encode(String deviceId) {
        return Long.valueOf(deviceId);
    }
}
