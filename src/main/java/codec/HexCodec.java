package codec;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Hex text for the camera and lock frames. A frame is hex text: "QYZN" as hex, a two-byte length
 * (body bytes plus the 12 header bytes) with the low byte first, the two-byte command id written by
 * toLittleEndianHex, four more header bytes, then the JSON body as hex. Replies carry the command
 * id at hex characters 12..15 and the body from character 24.
 */
public abstract class HexCodec {
    private static final String HEX_DIGITS_UPPER = "0123456789ABCDEF";

    /**
     * Odd length gets a leading zero and lowercase digits decode the same, so "a" gives {0x0A}.
     * Null or empty text gives null.
     */
    public static byte[] hexToBytes(String hexStr) {
        if (hexStr == null || hexStr.equals("")) {
            return null;
        }
        String displayStr = hexStr.length() % 2 != 0 ? "0" + hexStr : hexStr;
        String newStr = displayStr.toUpperCase();
        byte[] bytes = new byte[newStr.length() / 2];
        char[] hexs = newStr.toCharArray();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((HEX_DIGITS_UPPER.indexOf(hexs[i * 2]) << 4) | HEX_DIGITS_UPPER.indexOf(hexs[i * 2 + 1]));
        }
        return bytes;
    }

    public static byte[] parseHexBytes(String hexStr) {
        return hexToBytes(hexStr);
    }

    public static byte[] toByteArray(String hexStr) {
        return hexToBytes(hexStr);
    }

    public static byte[] hexStringToBytes(String hexStr) {
        return hexToBytes(hexStr);
    }

    /**
     * Uppercase digits only, and a trailing odd character is ignored: "ABC" gives {0xAB}.
     */
    public static byte[] hexToBytesRaw(String input) {
        if (input == null) {
            return null;
        }
        byte[] result = new byte[input.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int high = HEX_DIGITS_UPPER.indexOf(input.charAt(i * 2));
            int low = HEX_DIGITS_UPPER.indexOf(input.charAt(i * 2 + 1));
            result[i] = (byte) ((high << 4) | low);
        }
        return result;
    }

    /**
     * Lowercase, two digits per byte: {0x0A, (byte) 0xFF} gives "0aff". An empty array gives null.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public static String toHexString(byte[] bytes) {
        return bytesToHex(bytes);
    }

    /**
     * Uppercase, two digits per byte: "QYZN".getBytes() gives "51595A4E". An empty array gives "".
     */
    public static String bytesToHexUpper(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    public static String HexUpper(byte[] bytes) {
        return bytesToHexUpper(bytes);
    }

    public static String hexUpper(byte[] bytes) {
        return bytesToHexUpper(bytes);
    }

    /**
     * Decodes hex text to UTF-8 text. Odd length gets a leading zero and pairs with a non-hex digit
     * are dropped, so "4869" gives "Hi". Null or empty text gives "".
     */
    public static String hexToString(String hex) {
        if (hex == null || hex.isEmpty()) {
            return "";
        }
        String realHex = hex.length() % 2 == 0 ? hex : "0" + hex;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(realHex.length() / 2);
        String digits = "0123456789abcdef";
        for (int i = 0; i < realHex.length(); i += 2) {
            int high = digits.indexOf(Character.toLowerCase(realHex.charAt(i)));
            int low = digits.indexOf(Character.toLowerCase(realHex.charAt(i + 1)));
            if (high != -1 && low != -1) {
                buffer.write((high << 4) | low);
            }
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    public static String decodeHex(String hex) {
        return hexToString(hex);
    }

    public static String decode(String hex) {
        return hexToString(hex);
    }

    /**
     * The command id of a frame, low byte first for ids of three or four hex digits: 20001 (0x4e21)
     * gives "214e". Ids below 0x100 are only zero-padded, so 0xf gives "000f".
     */
    public static String toLittleEndianHex(int value) {
        String hexString = Integer.toHexString(value);
        switch (hexString.length()) {
            case 1:
                return "000" + hexString;
            case 2:
                return "00" + hexString;
            case 3:
                return hexString.substring(1, 3) + "0" + hexString.substring(0, 1);
            default:
                return hexString.substring(2, 4) + hexString.substring(0, 2);
        }
    }

    public static String intToHex(int value) {
        return toLittleEndianHex(value);
    }

    public static String commandHex(int value) {
        return toLittleEndianHex(value);
    }

    public static String cmdHex(int value) {
        return toLittleEndianHex(value);
    }

    public static String littleEndianHex(int value) {
        return toLittleEndianHex(value);
    }

    /**
     * The length field of a frame: the body's byte count plus 12, low byte first. Empty text gives
     * "0c00", a 3-byte body gives "0f00" and a 300-byte body (312 = 0x138) gives "3801".
     */
    public static String getLengthPrefix(String text) {
        if (TextUtils.isEmpty(text)) {
            return "0" + Integer.toHexString(12) + "00";
        }
        String length = Integer.toHexString(text.getBytes().length + 12);
        if (length.length() == 1) {
            return "0" + length + "00";
        } else if (length.length() == 2) {
            return length + "00";
        } else if (length.length() == 3) {
            return length.substring(1, 3) + "0" + length.substring(0, 1);
        } else {
            return length.substring(2, 4) + length.substring(0, 2);
        }
    }

    public static String lengthHex(String text) {
        return getLengthPrefix(text);
    }

    public static String lengthToHex(String text) {
        return getLengthPrefix(text);
    }

    public static String toLengthHex(String text) {
        return getLengthPrefix(text);
    }

    public static String lengthPrefix(String text) {
        return getLengthPrefix(text);
    }
}
