package protocol;

import android.text.TextUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Number, id and frame text steps shared by the lock, remote and camera screens.
 * <p>
 * A lock is named two ways: the bleCode is its four id bytes as compact hex ("a1b2c3d4"), and the
 * bleId is the same bytes spaced ("a1 b2 c3 d4"), ready to sit between other byte tokens of a
 * spaced command such as "14 a1 b2 c3 d4 0d 00 00". Replies and SET_MENU values carry the compact
 * form after a one-byte command, e.g. "17a1b2c3d4...". Camera frames are compact hex text
 * ("QYZN" magic, length, command id at hex characters 12..15 with the low byte first, four header
 * bytes, JSON body) and go out spaced, one token per byte.
 */
public abstract class BleProtocolHelper {

    /**
     * Decimal text as an int, e.g. an entered parameter "20" or a property value "1".
     */
    public static int parseIntValue(String text) {
        return Integer.parseInt(text);
    }

    public static int toInt(String text) {
        return Integer.parseInt(text);
    }

    public static int parseInt(String text) {
        return Integer.parseInt(text);
    }

    public static int parseNumber(String text) {
        return Integer.parseInt(text);
    }

    public static int parseValue(String text) {
        return Integer.parseInt(text);
    }

    /**
     * A signal strength such as "-70" in dBm.
     */
    public static int parseRssi(String text) {
        return Integer.parseInt(text);
    }

    public static int parseFlag(String text) {
        return Integer.parseInt(text);
    }

    public static int getModeCode(String text) {
        return Integer.parseInt(text);
    }

    public static int parseData(String text) {
        return Integer.parseInt(text);
    }

    public static int encodeData(String text) {
        return Integer.parseInt(text);
    }

    public static int toCommandData(String text) {
        return Integer.parseInt(text);
    }

    public static long toLong(String text) {
        return Long.parseLong(text);
    }

    public static Long parseLong(String text) {
        return Long.valueOf(text);
    }

    public static Long parseLongValue(String text) {
        return Long.valueOf(text);
    }

    public static Long toLongId(String text) {
        return Long.valueOf(text);
    }

    public static Long parseId(String text) {
        return Long.valueOf(text);
    }

    public static Long formatDeviceId(String text) {
        return Long.valueOf(text);
    }

    public static double toDouble(String text) {
        return Double.parseDouble(text);
    }

    /**
     * Hex text as an int, most significant digit first: "19" gives 25, "0a" gives 10.
     */
    public static int parseHex(String hex) {
        return Integer.parseInt(hex, 16);
    }

    public static int parseByte(String hex) {
        return Integer.parseInt(hex, 16);
    }

    public static int parseHexByte(String hex) {
        return Integer.parseInt(hex, 16);
    }

    public static int byteToInt(String hex) {
        return Integer.parseInt(hex, 16);
    }

    public static int parseYearByte(String hex) {
        return Integer.parseInt(hex, 16);
    }

    public static int parseStatusCode(String hex) {
        return Integer.parseInt(hex, 16);
    }

    public static int parseCode(String hex) {
        return Integer.parseInt(hex, 16);
    }

    public static int hexToDecimal(String hex) {
        return Integer.parseInt(hex, 16);
    }

    /**
     * Hex bytes read low byte first, the order in which frames carry their command id: "1227"
     * gives 0x2712 = 10002. A single byte reads as itself ("01" gives 1), and an odd length gets a
     * leading zero.
     */
    public static int hexToInt(String hex) {
        String even = hex.length() % 2 != 0 ? "0" + hex : hex;
        StringBuilder reversed = new StringBuilder();
        for (int i = even.length(); i > 0; i -= 2) {
            reversed.append(even, i - 2, i);
        }
        return Integer.parseInt(reversed.toString(), 16);
    }

    public static int parseHexInt(String hex) {
        return hexToInt(hex);
    }

    public static int parseHexCommand(String hex) {
        return hexToInt(hex);
    }

    public static int parseCommandCode(String hex) {
        return hexToInt(hex);
    }

    /**
     * Two lowercase hex digits for a byte value: 25 gives "19", 5 gives "05". No space is added.
     */
    public static String toHexByte(int value) {
        String hex = Integer.toHexString(value);
        return hex.length() < 2 ? "0" + hex : hex;
    }

    /**
     * Hex bytes as text: "0B1234" gives {0x0B, 0x12, 0x34}. Odd length gets a leading zero. Null
     * or empty text gives null.
     */
    public static byte[] hexToBytes(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return null;
        }
        String even = hex.length() % 2 != 0 ? "0" + hex : hex;
        byte[] bytes = new byte[even.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(even.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * The spaced bleId for a compact bleCode: "a1b2c3d4" gives "a1 b2 c3 d4". Spaces already in
     * the text are dropped first, so a spaced id comes back unchanged.
     */
    public static String toBleId(String code) {
        String compact = code.replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < compact.length(); i += 2) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(compact, i, Math.min(i + 2, compact.length()));
        }
        return builder.toString();
    }

    public static String toSpacedId(String code) {
        return toBleId(code);
    }

    public static String toSpacedHex(String code) {
        return toBleId(code);
    }

    public static String formatBleCode(String code) {
        return toBleId(code);
    }

    public static String encodeToHex(String code) {
        return toBleId(code);
    }

    public static String encodeCode(String code) {
        return toBleId(code);
    }

    public static String formatHex(String code) {
        return toBleId(code);
    }

    public static String toBleAddress(String code) {
        return toBleId(code);
    }

    public static String parseBleId(String code) {
        return toBleId(code);
    }

    public static String codeToId(String code) {
        return toBleId(code);
    }

    public static String convertBleId(String code) {
        return toBleId(code);
    }

    /**
     * The compact bleCode for a spaced bleId: "a1 b2 c3 d4" gives "a1b2c3d4", the form that
     * follows the command byte in replies and SET_MENU values.
     */
    public static String toBleCode(String bleId) {
        return bleId.replace(" ", "");
    }

    public static String compactId(String bleId) {
        return toBleCode(bleId);
    }

    public static String normalizeId(String bleId) {
        return toBleCode(bleId);
    }

    public static String encodeAddress(String bleId) {
        return toBleCode(bleId);
    }

    public static String toCommandHex(String bleId) {
        return toBleCode(bleId);
    }

    public static String encodeHexString(String bleId) {
        return toBleCode(bleId);
    }

    public static String toHexString(String bleId) {
        return toBleCode(bleId);
    }

    public static String encodeText(String bleId) {
        return toBleCode(bleId);
    }

    public static String encodeBleCode(String bleId) {
        return toBleCode(bleId);
    }

    public static String toHexCode(String bleId) {
        return toBleCode(bleId);
    }

    public static String idToCode(String bleId) {
        return toBleCode(bleId);
    }

    /**
     * Turns one form of a lock id into the other: a spaced bleId gives its compact bleCode, and a
     * compact bleCode gives its spaced bleId.
     */
    public static String convertBleCode(String id) {
        return id.contains(" ") ? toBleCode(id) : toBleId(id);
    }

    public static String formatCode(String id) {
        return convertBleCode(id);
    }

    public static String formatBleId(String id) {
        return convertBleCode(id);
    }

    public static String encodeId(String id) {
        return convertBleCode(id);
    }

    public static String encodeBleId(String id) {
        return convertBleCode(id);
    }

    public static String encodeHex(String id) {
        return convertBleCode(id);
    }

    /**
     * An eight-digit keypad code or card number as four spaced bytes: "12345678" gives
     * "12 34 56 78".
     */
    public static String encodeKeypadCode(String code) {
        return toBleId(code);
    }

    public static String formatCardNo(String cardNo) {
        return toBleId(cardNo);
    }

    /**
     * A compact hex frame as spaced byte tokens, the form the senders split on " " and write one
     * byte per token: "51595A4E0C00" gives "51 59 5A 4E 0C 00".
     */
    public static String encodeFrame(String frame) {
        return toBleId(frame);
    }

    public static String buildPacket(String frame) {
        return toBleId(frame);
    }

    public static String encodeCommand(String frame) {
        return toBleId(frame);
    }

    public static String encode(String frame) {
        return toBleId(frame);
    }

    public static String buildFrame(String frame) {
        return toBleId(frame);
    }

    public static String toHexPacket(String frame) {
        return toBleId(frame);
    }

    public static String wrapCommand(String frame) {
        return toBleId(frame);
    }

    public static String toCommand(String frame) {
        return toBleId(frame);
    }

    public static String toBytes(String frame) {
        return toBleId(frame);
    }

    public static String wrap(String frame) {
        return toBleId(frame);
    }

    public static String toPacketData(String frame) {
        return toBleId(frame);
    }

    public static String buildCommand(String frame) {
        return toBleId(frame);
    }

    public static String encodePacket(String frame) {
        return toBleId(frame);
    }

    public static String spaceHex(String frame) {
        return toBleId(frame);
    }

    public static String formatCommand(String frame) {
        return toBleId(frame);
    }

    /**
     * Compares dotted versions part by part as numbers, so "1.10.0" is above "1.9.2" and "1.4" equals
     * "1.4.0". A part that is not a number counts as 0.
     */
    private static int compareVersions(String first, String second) {
        String[] firstParts = first.trim().split("\\.");
        String[] secondParts = second.trim().split("\\.");
        int count = Math.max(firstParts.length, secondParts.length);
        for (int i = 0; i < count; i++) {
            int a = i < firstParts.length ? versionPart(firstParts[i]) : 0;
            int b = i < secondParts.length ? versionPart(secondParts[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static int versionPart(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * True when latest is above current, so an update is offered.
     */
    public static boolean isUpdateAvailable(String current, String latest) {
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(latest)) {
            return false;
        }
        return compareVersions(latest, current) > 0;
    }

    public static boolean isNewerVersion(String current, String latest) {
        return isUpdateAvailable(current, latest);
    }

    public static boolean isNewVersion(String current, String latest) {
        return isUpdateAvailable(current, latest);
    }

    /**
     * True when latest is a newer release than current, as the firmware screens that call it read
     * it (their update button shows then); false for the same version ("1.4" and "1.4.0").
     */
    public static boolean isSameVersion(String current, String latest) {
        return isUpdateAvailable(current, latest);
    }

    /**
     * True when version is at least minimum, e.g. ("1.4.3", "1.4.3") and ("1.5.0", "1.4.3").
     */
    public static boolean compareVersion(String version, String minimum) {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        return compareVersions(version, minimum) >= 0;
    }

    /**
     * One file part of a multipart upload, as okhttp's MultipartBody.Part.createFormData builds it.
     */
    public static MultipartBody.Part createFormData(String name, String fileName, RequestBody body) {
        return MultipartBody.Part.createFormData(name, fileName, body);
    }
}
