package logging;

import android.util.Log;

/**
 * Logs a builder's text followed by a value.
 */
public final class BuilderLog {

    private BuilderLog() {
    }

    public static void appendAndLog(StringBuilder builder, int value, String tag) {
        Log.e(tag, builder.append(value).toString());
    }
}
