package format;

import codec.HexCodec;

/**
 * Hex text for the camera frames, and the small text joins that the frame senders and their logs
 * build. Each join appends to the builder passed in and, where it returns text, gives the
 * builder's whole content, so a reused builder carries its earlier content along.
 */
public abstract class HexStringUtils {

    public static String bytesToHexUpper(byte[] bytes) {
        return HexCodec.bytesToHexUpper(bytes);
    }

    public static String toLittleEndianHex(int value) {
        return HexCodec.toLittleEndianHex(value);
    }

    public static String getLengthPrefix(String text) {
        return HexCodec.getLengthPrefix(text);
    }

    public static String hexToString(String hex) {
        return HexCodec.hexToString(hex);
    }

    public static byte[] hexStringToByteArray(String hex) {
        return HexCodec.hexToBytes(hex);
    }

    /**
     * first then second: ("ab", "cd") gives "abcd" on an empty builder.
     */
    public static String concat(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String concat(int value, String text) {
        return new StringBuilder().append(value).append(text).toString();
    }

    public static String appendAndGet(String first, String second, StringBuilder builder) {
        return concat(first, second, builder);
    }

    public static String appendSeparated(String first, String second, StringBuilder builder) {
        return concat(first, second, builder);
    }

    public static String appendPair(String first, String second, StringBuilder builder) {
        return concat(first, second, builder);
    }

    public static String appendWithLabel(String first, String second, StringBuilder builder) {
        return concat(first, second, builder);
    }

    public static String joinInto(String first, String second, StringBuilder builder) {
        return concat(first, second, builder);
    }

    public static String format(String first, String second, StringBuilder builder) {
        return concat(first, second, builder);
    }

    public static String formatLog(String first, String second, StringBuilder builder) {
        return concat(first, second, builder);
    }

    public static String formatMessage(String first, String second, StringBuilder builder) {
        return concat(first, second, builder);
    }

    public static String appendIntAndGet(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIndex(int index, String text) {
        return concat(index, text);
    }

    /**
     * A new builder holding value then text, for the caller to extend.
     */
    public static StringBuilder startBuilder(int value, String text) {
        return new StringBuilder().append(value).append(text);
    }

    public static StringBuilder builderOf(int value, String text) {
        return new StringBuilder().append(value).append(text);
    }

    public static StringBuilder buildMessage(int value, String text) {
        return new StringBuilder().append(value).append(text);
    }

    /**
     * label, value, then the next label, for the caller to append the next value.
     */
    public static StringBuilder formatPingPair(long value, String label, String nextLabel) {
        return new StringBuilder(label).append(value).append(nextLabel);
    }

    /**
     * Appends text from start to end (exclusive), then suffix: ("a1b2c3d4", 0, 2, sb, " ") adds
     * "a1 ".
     */
    public static void appendSlice(String text, int start, int end, StringBuilder builder, String suffix) {
        builder.append(text.substring(start, end));
        builder.append(suffix);
    }

    public static void appendSubstring(String text, int start, int end, StringBuilder builder, String suffix) {
        appendSlice(text, start, end, builder, suffix);
    }

    public static void appendSubstringSeparated(String text, int start, int end, StringBuilder builder, String suffix) {
        appendSlice(text, start, end, builder, suffix);
    }

    public static void appendRange(String text, int start, int end, StringBuilder builder, String suffix) {
        appendSlice(text, start, end, builder, suffix);
    }
}
