package hexutil;

/**
 * Hex text for BLE frames.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Upper-case hex of every byte, e.g. "QYZN" gives "51595A4E".
     */
    public static String getHexBin(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }

    /**
     * The low two bytes of value, low byte first, e.g. 21002 (0x520A) gives "0A52".
     */
    public static String getHexBin(int value) {
        return String.format("%02X%02X", value & 0xFF, (value >> 8) & 0xFF);
    }
}
