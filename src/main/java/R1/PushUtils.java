package R1;

/**
 * Hex text and byte conversions for the Bluetooth frames.
 */
public final class PushUtils {

    /**
     * The bytes as lower-case hex, two digits each and nothing between.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xFF));
        }
        return builder.toString();
    }

    /**
     * The bytes as upper-case hex, two digits each and nothing between.
     */
    public static String bytesToHexUpper(byte[] bytes) {
        return bytesToHex(bytes).toUpperCase();
    }

    /**
     * Reads hex text in either case, two digits to a byte.
     */
    public static byte[] hexToBytes(String hex) {
        return hexToBytesRaw(hex.toUpperCase());
    }

    /**
     * Reads hex text two digits to a byte.
     */
    public static byte[] hexToBytesRaw(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((Character.digit(hex.charAt(2 * i), 16) << 4) | Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return bytes;
    }

    /**
     * Hex text of UTF-8 bytes back to the text.
     */
    public static String hexToString(String hex) {
        return new String(hexToBytes(hex), java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * A frame code as two little-endian bytes in hex: 21001 (0x5209) gives "0952".
     */
    public static String toLittleEndianHex(int code) {
        return String.format("%02x%02x", code & 0xFF, (code >> 8) & 0xFF);
    }

    /**
     * The frame length field for a payload: its byte count plus the 12 header bytes, as two
     * little-endian bytes in hex ("" gives "0c00").
     */
    public static String getLengthPrefix(String payload) {
        return toLittleEndianHex(payload.getBytes().length + 12);
    }
}
