package firmware.update;

import codec.HexCodec;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import protocol.BleProtocolHelper;

/**
 * Hex, number and version steps for the device screens, the firmware checks and the frame
 * senders. Lock ids follow the two forms described in BleProtocolHelper: the compact bleCode
 * ("a1b2c3d4") and the spaced bleId ("a1 b2 c3 d4").
 */
public abstract class HexUtils {

    /**
     * Decimal text as an int, e.g. a property value "1" or a day "05".
     */
    public static int toInt(String text) {
        return Integer.parseInt(text);
    }

    public static int parseInt(String text) {
        return Integer.parseInt(text);
    }

    public static int parseInteger(String text) {
        return Integer.parseInt(text);
    }

    public static int parseValue(String text) {
        return Integer.parseInt(text);
    }

    public static int parseSwitchValue(String text) {
        return Integer.parseInt(text);
    }

    /**
     * A signal strength such as "-70" in dBm.
     */
    public static int parseRssi(String text) {
        return Integer.parseInt(text);
    }

    public static Long toLong(String text) {
        return Long.valueOf(text);
    }

    /**
     * One hex byte, most significant digit first: "1e" gives 30.
     */
    public static int parseHexByte(String hex) {
        return Integer.parseInt(hex, 16);
    }

    /**
     * A frame's command id, read low byte first: "1227" gives 10002.
     */
    public static int parseHexInt(String hex) {
        return BleProtocolHelper.hexToInt(hex);
    }

    /**
     * A decimal value as lowercase hex text: "10" gives "a".
     */
    public static String toHexString(String text) {
        return Integer.toHexString(Integer.parseInt(text));
    }

    public static byte[] hexToBytes(String hex) {
        return HexCodec.hexToBytes(hex);
    }

    public static byte[] hexStringToBytes(String hex) {
        return HexCodec.hexToBytes(hex);
    }

    /**
     * An image sent as hex text back to its bytes.
     */
    public static byte[] toBytes(String hex) {
        return HexCodec.hexToBytes(hex);
    }

    public static String hexToString(String hex) {
        return HexCodec.hexToString(hex);
    }

    /**
     * A space after every two digits, none at the end: "0B1234" gives "0B 12 34". A compact
     * bleCode gives its spaced bleId and a compact frame its spaced byte tokens.
     */
    public static String formatHex(String hex) {
        return BleProtocolHelper.toBleId(hex);
    }

    public static String formatHexSpaced(String hex) {
        return BleProtocolHelper.toBleId(hex);
    }

    public static String toSpacedHex(String code) {
        return BleProtocolHelper.toBleId(code);
    }

    public static String formatBleCode(String code) {
        return BleProtocolHelper.toBleId(code);
    }

    public static String decodeBleId(String code) {
        return BleProtocolHelper.toBleId(code);
    }

    public static String encodePayload(String frame) {
        return BleProtocolHelper.toBleId(frame);
    }

    /**
     * A compact bleCode gives its spaced bleId, and a spaced bleId its compact bleCode.
     */
    public static String encodeBleCode(String id) {
        return BleProtocolHelper.convertBleCode(id);
    }

    /**
     * The spaced bleId without its spaces: "a1 b2 c3 d4" gives "a1b2c3d4".
     */
    public static String stripSpaces(String bleId) {
        return BleProtocolHelper.toBleCode(bleId);
    }

    /**
     * True when latest is above current, so an update is offered.
     */
    public static boolean isNewerVersion(String current, String latest) {
        return BleProtocolHelper.isUpdateAvailable(current, latest);
    }

    public static boolean needsUpdate(String current, String latest) {
        return BleProtocolHelper.isUpdateAvailable(current, latest);
    }

    /**
     * True when version is at least minimum: ("4.1.0", "4.1.0") and ("4.2", "4.1.0") are.
     */
    public static boolean compareVersion(String version, String minimum) {
        return BleProtocolHelper.compareVersion(version, minimum);
    }

    /**
     * True when the device version is at least minimum, e.g. ("4.4.0", "4.4.1"). An empty device
     * version gives false.
     */
    public static boolean isVersionAtLeast(String minimum, String version) {
        return BleProtocolHelper.compareVersion(version, minimum);
    }

    public static boolean isVersionAtMost(String minimum, String version) {
        return BleProtocolHelper.compareVersion(version, minimum);
    }

    public static boolean isVersionSupported(String minimum, String version) {
        return BleProtocolHelper.compareVersion(version, minimum);
    }

    /**
     * One file part of a multipart upload, as okhttp's MultipartBody.Part.createFormData builds it.
     */
    public static MultipartBody.Part createFormPart(String name, String fileName, RequestBody body) {
        return MultipartBody.Part.createFormData(name, fileName, body);
    }
}
