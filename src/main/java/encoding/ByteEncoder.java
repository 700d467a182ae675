package encoding;

import protocol.BleProtocolHelper;

/**
 * Hex text for BLE commands.
 */
public final class ByteEncoder {

    private ByteEncoder() {
    }

    /**
     * Splits hex text into space-separated byte pairs, e.g. "A1B2C3" gives "A1 B2 C3".
     */
    public static String encode(String hex) {
        return BleProtocolHelper.toBleId(hex);
    }
}
