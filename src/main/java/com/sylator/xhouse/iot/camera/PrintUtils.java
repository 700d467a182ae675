package com.sylator.xhouse.iot.camera;

import android.util.Log;

import java.io.PrintStream;

/**
 * Prints or logs a message made of two parts.
 */
public abstract class PrintUtils {
    public static void printStringAndInt(String str, int num, PrintStream ps) {
        ps.println(new StringBuilder(str).append(num).toString());
    }

    /**
     * The third argument is the log tag.
     */
    public static void logConcatPlain(String msg1, String msg2, String tag) {
        Log.e(tag, msg1 + msg2);
    }
}
