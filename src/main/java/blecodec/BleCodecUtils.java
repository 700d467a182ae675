package blecodec;

import protocol.BleProtocolHelper;

/**
 * Fields of the lock's operation records.
 */
public abstract class BleCodecUtils {

    /**
     * A BCD byte as its two decimal digits: "25" gives "25", "09" gives "09".
     */
    public static String decodeBcd(String hex) {
        int value = Integer.parseInt(hex, 16);
        return String.valueOf(value >> 4) + (value & 0x0F);
    }

    /**
     * The spaced bleId without its spaces, as replies carry it after their command byte.
     */
    public static String encodeId(String bleId) {
        return BleProtocolHelper.toBleCode(bleId);
    }
}
