package helper;

import android.util.Log;

/**
 * Lock commands and their log lines.
 */
public abstract class CommandLogUtils {

    /**
     * The opcode followed by the rest of the command: ("FF", " a1 b2 c3 d4") gives
     * "FF a1 b2 c3 d4".
     */
    public static String buildCommand(String opcode, String rest) {
        return opcode + rest;
    }

    /**
     * Logs label then value under tag, e.g. "resultCode: 1".
     */
    public static void logWithInt(String label, int value, String tag) {
        Log.e(tag, label + value);
    }
}
