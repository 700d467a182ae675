package debuglog;

import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Writes the lock id into spaced BLE commands and logs the steps around them. A command is spaced
 * hex byte tokens, e.g. "55 a1 b2 c3 d4 01 ...": the opcode the caller put in the builder, the
 * trimmed bleId, then the values. The log helpers write value after the label or builder text
 * under the tag given.
 */
public abstract class BleCommandIdWriter {

    /**
     * Appends the trimmed id, then suffix, and returns the whole command so far: builder "CA ",
     * id " a1 b2 c3 d4 " and suffix " " give "CA a1 b2 c3 d4 ".
     */
    public static String appendWithSeparator(String bleId, String suffix, StringBuilder builder) {
        builder.append(bleId.trim());
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendId(String bleId, String suffix, StringBuilder builder) {
        return appendWithSeparator(bleId, suffix, builder);
    }

    public static String appendCommandId(String bleId, String suffix, StringBuilder builder) {
        return appendWithSeparator(bleId, suffix, builder);
    }

    public static String appendTo(String bleId, String suffix, StringBuilder builder) {
        return appendWithSeparator(bleId, suffix, builder);
    }

    public static String appendCode(String bleCode, String suffix, StringBuilder builder) {
        return appendWithSeparator(bleCode, suffix, builder);
    }

    /**
     * first, second and third after what the builder holds.
     */
    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendJoin(StringBuilder builder, String first, String second, String third) {
        return appendAll(builder, first, second, third);
    }

    public static String concat(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * The opcode followed by the rest of the command: ("FF", " a1 b2 c3 d4") gives
     * "FF a1 b2 c3 d4".
     */
    public static String concat(String opcode, String rest) {
        return opcode + rest;
    }

    /**
     * first, second and third in order: ("failed(", "42", ")") gives "failed(42)".
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatHex(String opcode, String rest) {
        return concat(opcode, rest);
    }

    public static String buildCommand(String opcode, String rest) {
        return concat(opcode, rest);
    }

    /**
     * The day after the builder's date text, then the time: builder "202501", day "05" and tail
     * "000000" give "20250105000000".
     */
    public static String appendTail(StringBuilder builder, Object day, String tail) {
        builder.append(day);
        builder.append(tail);
        return builder.toString();
    }

    public static FragmentTransaction beginTransaction(FragmentManager manager, FragmentManager unused) {
        return manager.beginTransaction();
    }

    /**
     * Logs the builder's text with value after it under tag.
     */
    public static void appendAndLog(StringBuilder builder, int value, String tag) {
        builder.append(value);
        Log.e(tag, builder.toString());
    }

    public static void appendIntAndLog(StringBuilder builder, int value, String tag) {
        appendAndLog(builder, value, tag);
    }

    public static void appendNumAndLog(StringBuilder builder, int value, String tag) {
        appendAndLog(builder, value, tag);
    }

    public static void log(StringBuilder builder, int value, String tag) {
        appendAndLog(builder, value, tag);
    }

    public static void logWithCount(StringBuilder builder, int value, String tag) {
        appendAndLog(builder, value, tag);
    }

    public static void logWithCounter(StringBuilder builder, int value, String tag) {
        appendAndLog(builder, value, tag);
    }

    public static void logWithNumber(StringBuilder builder, int value, String tag) {
        appendAndLog(builder, value, tag);
    }

    /**
     * Logs value then suffix, after what the builder holds, under tag.
     */
    public static void appendAndLog(StringBuilder builder, int value, String suffix, String tag) {
        builder.append(value);
        builder.append(suffix);
        Log.e(tag, builder.toString());
    }

    public static void appendIntAndLog(StringBuilder builder, int value, String suffix, String tag) {
        appendAndLog(builder, value, suffix, tag);
    }

    public static void logAppendedInt(StringBuilder builder, int value, String suffix, String tag) {
        appendAndLog(builder, value, suffix, tag);
    }

    public static void logIntAppended(StringBuilder builder, int value, String suffix, String tag) {
        appendAndLog(builder, value, suffix, tag);
    }

    public static void logIntValue(StringBuilder builder, int value, String suffix, String tag) {
        appendAndLog(builder, value, suffix, tag);
    }

    public static void logIntWithLabel(StringBuilder builder, int value, String suffix, String tag) {
        appendAndLog(builder, value, suffix, tag);
    }

    public static void logNamedValue(StringBuilder builder, int value, String suffix, String tag) {
        appendAndLog(builder, value, suffix, tag);
    }

    public static void logValue(StringBuilder builder, int value, String suffix, String tag) {
        appendAndLog(builder, value, suffix, tag);
    }

    /**
     * Logs label then value under tag, e.g. "resultCode: 1".
     */
    public static void logInt(String label, int value, String tag) {
        Log.e(tag, label + value);
    }

    public static void logIntValue(String label, int value, String tag) {
        logInt(label, value, tag);
    }

    public static void logValue(String label, int value, String tag) {
        logInt(label, value, tag);
    }

    public static void logCodeValue(String label, int value, String tag) {
        logInt(label, value, tag);
    }

    public static void logLabelAndInt(String label, int value, String tag) {
        logInt(label, value, tag);
    }

    public static void logNumber(String label, int value, String tag) {
        logInt(label, value, tag);
    }

    public static void logResultCode(String label, int value, String tag) {
        logInt(label, value, tag);
    }

    public static void logStringInt(String label, int value, String tag) {
        logInt(label, value, tag);
    }

    public static void logWithValue(String label, int value, String tag) {
        logInt(label, value, tag);
    }
}
